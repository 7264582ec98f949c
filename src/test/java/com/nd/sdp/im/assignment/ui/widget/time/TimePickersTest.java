package com.nd.sdp.im.assignment.ui.widget.time;

import static com.nd.app.factory.xftapp.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.social.wheelview.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** J3's deadline and reminder screens with their custom dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TimePickersTest {

    @Test
    public void customDeadlineIsPickedOnTheWheelsAndNotInThePast() {
        AssignmentEndTimeActivity page = Robolectric.buildActivity(AssignmentEndTimeActivity.class,
                new Intent().putExtra("ENUMENDTIME", EndTimeOption.ONEDAY)).setup().get();
        ListView options = (ListView) page.findViewById(R.id.lv_end_time);
        options.performItemClick(null, 0, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        WheelView day = (WheelView) dialog.findViewById(R.id.wheel_view_day);
        WheelView hour = (WheelView) dialog.findViewById(R.id.wheel_view_hour);
        WheelView minute = (WheelView) dialog.findViewById(R.id.wheel_view_min);
        day.setCurrentItem(0);
        hour.setCurrentItem(0);
        minute.setCurrentItem(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("The deadline cannot be earlier than now", toast());
        assertTrue(!page.isFinishing());

        day.setCurrentItem(2);
        hour.setCurrentItem(9);
        minute.setCurrentItem(45);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        EndTimeOption chosen = (EndTimeOption) shadowOf(page).getResultIntent().getSerializableExtra("ENUMENDTIME");
        assertEquals(EndTimeOption.CUSTOMTIME, chosen);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 2);
        Calendar deadline = Calendar.getInstance();
        deadline.setTimeInMillis(chosen.getFinalTime());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), deadline.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, deadline.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, deadline.get(Calendar.MINUTE));
    }

    @Test
    public void customReminderIsPickedInHours() {
        AssignmentRemindTimeActivity page = Robolectric.buildActivity(AssignmentRemindTimeActivity.class,
                new Intent().putExtra("ENUM_REMIND_TIME", RemindTime.FIFTEENMIN)).setup().get();
        ListView options = (ListView) page.findViewById(R.id.lv_remind_time);
        options.performItemClick(null, 0, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view_dimension)).setCurrentItem(1);
        ((WheelView) dialog.findViewById(R.id.wheel_view_value)).setCurrentItem(2);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        RemindTime chosen = (RemindTime) shadowOf(page).getResultIntent().getSerializableExtra("ENUM_REMIND_TIME");
        assertEquals(RemindTime.CUSTOMTIME, chosen);
        assertEquals(180, chosen.getMinute());
        assertEquals("3 hours before", chosen.getLabelRemindString(AppDriver.app()));
    }
}
