/*
 * Drives the create flow's deadline and reminder picker screens with Robolectric. List item 0
 * opens a MaterialDialog of wheels, and its positive button either warns with a toast or sets the
 * activity's result intent with the chosen option enum. The deadline tests check that a past time
 * is refused, that the day, hour and minute wheels give the expected time, and that a stored
 * custom deadline survives a daylight-saving change in a temporary default zone. The reminder test
 * checks the unit and value wheels, including the value kept when the unit changes.
 */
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
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The create screen's deadline and reminder screens with their custom dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TimePickersTest {

    @Test
    public void customDeadlineIsPickedOnTheWheelsAndNotInThePast() {
        // The page starts on the one-day option; position 0 is the entry that opens the wheel
        // dialog.
        AssignmentEndTimeActivity page = Robolectric.buildActivity(AssignmentEndTimeActivity.class,
                new Intent().putExtra("ENUMENDTIME", EndTimeOption.ONEDAY)).setup().get();
        ListView options = (ListView) page.findViewById(R.id.lv_end_time);
        options.performItemClick(null, 0, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        WheelView day = (WheelView) dialog.findViewById(R.id.wheel_view_day);
        WheelView hour = (WheelView) dialog.findViewById(R.id.wheel_view_hour);
        WheelView minute = (WheelView) dialog.findViewById(R.id.wheel_view_min);
        // Today at 00:00 is already past, so confirming is refused and the page stays open.
        day.setCurrentItem(0);
        hour.setCurrentItem(0);
        minute.setCurrentItem(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("The deadline cannot be earlier than now", toast());
        assertTrue(!page.isFinishing());

        // From the assertions below, day index 2 means two days from today, and hour 9 with minute
        // 45 means 09:45.
        day.setCurrentItem(2);
        hour.setCurrentItem(9);
        minute.setCurrentItem(45);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        EndTimeOption chosen = (EndTimeOption) shadowOf(page).getResultIntent().getSerializableExtra("ENUMENDTIME");
        assertEquals(EndTimeOption.CUSTOMTIME, chosen);
        // Only day of year, hour and minute are compared, with the expected day taken from now.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 2);
        Calendar deadline = Calendar.getInstance();
        deadline.setTimeInMillis(chosen.getFinalTime());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), deadline.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, deadline.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, deadline.get(Calendar.MINUTE));
    }

    @Test
    public void customDeadlineAcrossAClockChangeKeepsItsDay() {
        // a zone whose clocks go forward an hour ten days from now
        Calendar change = Calendar.getInstance();
        change.add(Calendar.DAY_OF_YEAR, 10);
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_YEAR, 200);
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone(0, "Test", change.get(Calendar.MONTH), change.get(Calendar.DAY_OF_MONTH),
                0, 3600000, back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH), 0, 3600000));
        // The default zone is restored in finally, so a failed assertion still leaves other tests
        // on the real zone.
        try {
            // The stored deadline is 30 days ahead at 10:00:00.000, past the forward change.
            Calendar stored = Calendar.getInstance();
            stored.add(Calendar.DAY_OF_YEAR, 30);
            stored.set(Calendar.HOUR_OF_DAY, 10);
            stored.set(Calendar.MINUTE, 0);
            stored.set(Calendar.SECOND, 0);
            stored.set(Calendar.MILLISECOND, 0);
            EndTimeOption custom = EndTimeOption.CUSTOMTIME;
            // The stored time is set on the CUSTOMTIME constant before the page receives it
            // through the intent.
            custom.setDefaultTime(stored.getTimeInMillis());
            AssignmentEndTimeActivity page = Robolectric.buildActivity(AssignmentEndTimeActivity.class,
                    new Intent().putExtra("ENUMENDTIME", custom)).setup().get();
            ((ListView) page.findViewById(R.id.lv_end_time)).performItemClick(null, 0, 0);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            EndTimeOption chosen = (EndTimeOption) shadowOf(page).getResultIntent().getSerializableExtra("ENUMENDTIME");
            // Confirming the untouched wheels must give back exactly the stored time, with no hour
            // lost to the change.
            assertEquals(stored.getTimeInMillis(), chosen.getFinalTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void customReminderIsPickedInHours() {
        // From the assertions, unit index 1 with value index 2 means 3 hours, which is 180
        // minutes.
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

        // 30 minutes, then hours: the value wheel shows 07, and 7 hours it is
        options.performItemClick(null, 0, 0);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view_dimension)).setCurrentItem(0);
        WheelView value = (WheelView) dialog.findViewById(R.id.wheel_view_value);
        value.setCurrentItem(29);
        ((WheelView) dialog.findViewById(R.id.wheel_view_dimension)).setCurrentItem(1);
        assertEquals("07", ((android.widget.TextView) value.getChildAt(1)).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(420, ((RemindTime) shadowOf(page).getResultIntent().getSerializableExtra("ENUM_REMIND_TIME")).getMinute());
    }
}
