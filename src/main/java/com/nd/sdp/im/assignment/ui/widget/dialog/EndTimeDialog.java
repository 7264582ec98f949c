/*
 * Lets the user pick an end date and time on three wheels (a day offset from the start day, an
 * hour and a minute) and hands the chosen Date to a listener on confirm. The constructor turns
 * both dates into Calendars, then binds views, fills the wheels and attaches listeners in that
 * order, since each step reads what the previous one set. The day wheel's index is the number of
 * days after startTime, and both DayAdapter's labels and getSelectedDate depend on that. The day
 * list grows by 30 whenever the user scrolls near its end.
 */
package com.nd.sdp.im.assignment.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.adapter.NumericWheelAdapter;
import com.nd.social.wheelview.wheel.adapter.TextWheelAdapter;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EndTimeDialog extends BaseDialog {
    private DialogResultListener timeListener;

    /**
     * Base day for the day wheel and for the result; its seconds and milliseconds carry into the
     * picked Date.
     */
    private Calendar startTime;
    /**
     * Used only for the initial selection; replaced by a copy of startTime if it is earlier.
     */
    private Calendar endTime;

    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    public EndTimeDialog(Context context, Date startTime, Date endTime) {
        super(context);
        // Both calendars must be set before init(), because setupWheels reads them.
        this.startTime = toLocalCalendar(startTime);
        this.endTime = toLocalCalendar(endTime);
        init();
    }

    /**
     * 设置时间选定后的回调接口
     *
     * @param timeListener
     */
    public void setOnTimeSelectedListener(DialogResultListener timeListener) {
        // The listener receives the dialog itself, which stays open after confirm because
        // auto-dismiss is off, unless the listener dismisses it.
        this.timeListener = timeListener;
    }

    private void init() {
        bindViews();
        setupWheels();
        setupButtons();
    }

    private void bindViews() {
        // Inflates the layout into customView, which the three lookups below read, so this call
        // must come first.
        customView(R.layout.im_assignment_dialog_end_time, false);

        dayWheel = (WheelView) customView.findViewById(R.id.wheel_view_day);
        hourWheel = (WheelView) customView.findViewById(R.id.wheel_view_hour);
        minuteWheel = (WheelView) customView.findViewById(R.id.wheel_view_min);

        negativeText(R.string.im_assignment_button_cancel);
        positiveText(R.string.im_assignment_button_confirm);

        // With auto-dismiss off, the buttons do not close the dialog on their own, which is why
        // the negative callback dismisses explicitly.
        autoDismiss(false);
    }

    private void setupWheels() {
        // 防止endTime < startTime
        if (endTime.before(startTime)) {
            endTime = (Calendar)startTime.clone();
        }

        // Because of the clamp above, daysToEnd is never negative; it is the day wheel index of the
        // end day.
        int daysToEnd = daysBetween(startTime, endTime);
        // 日期
        DayAdapter dayAdapter = new DayAdapter(context, startTime, daysToEnd + 60);
        // The list covers 60 days past the end day, so the end day is always in range; e.g. an end
        // two days after start gives 62 items with index 2 selected.
        dayWheel.setViewAdapter(dayAdapter);
        hourWheel.setCyclic(false);
        dayWheel.setCurrentItem(daysToEnd);

        // 小时
        int hour = endTime.get(Calendar.HOUR_OF_DAY);
        // Values run 0 to 23, so the item index equals the hour, which lets setup and
        // getSelectedDate use the index directly.
        hourWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 23, "%02d"));
        hourWheel.setCyclic(true);
        hourWheel.setCurrentItem(hour);

        // 分钟
        int minute = endTime.get(Calendar.MINUTE);
        // Likewise the index 0 to 59 is the minute itself.
        minuteWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d"));
        minuteWheel.setCyclic(true);
        minuteWheel.setCurrentItem(minute);
    }

    private void setupButtons() {
        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                DayAdapter adapter = (DayAdapter) wheel.getViewAdapter();
                // Extends when fewer than 30 items lie at or after the selection; e.g. with 60
                // items, reaching index 31 leaves 29, so the list grows to 90.
                if (adapter.getItemsCount() - wheel.getCurrentItem() < 30) {
                    // Labels are rebuilt from the same base day, so existing indices keep their
                    // dates.
                    adapter.extendDays(30);
                }
            }
        });

        onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });

        onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                if (timeListener != null) {
                    // The time is read from the wheels at click time, not when they change.
                    timeListener.onResult(materialDialog, getSelectedDate());
                }
            }
        });
    }

    private Calendar toLocalCalendar(Date date) {
        // Uses the default time zone, so the hour and minute read later are local clock values of
        // the Date from TimeUtils.parseDate.
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtils.parseDate(context, date));
        return c;
    }

    /**
     * Counts calendar days: hour and minute are zeroed first, so 10:00 on day 1 to 08:00 on day 3
     * gives 2, not 1. The interval is rounded to whole days, so seconds and a clock change of an
     * hour between the two days do not take a day off.
     */
    private int daysBetween(Calendar start, Calendar end) {
        Calendar cs = (Calendar)start.clone();
        Calendar ce = (Calendar)end.clone();

        cs.set(Calendar.HOUR_OF_DAY, 0);
        cs.set(Calendar.MINUTE, 0);
        ce.set(Calendar.HOUR_OF_DAY, 0);
        ce.set(Calendar.MINUTE, 0);

        long interval = ce.getTimeInMillis() - cs.getTimeInMillis();
        int day = (int) Math.round(interval / (1000.0 * 60 * 60 * 24));
        return day;
    }

    private Date getSelectedDate() {
        // Adds the day index to startTime, then overwrites hour and minute; e.g. start at day D
        // 14:30 with index 2 and wheels at 09 and 00 gives day D+2 09:00.
        Calendar selected = (Calendar)startTime.clone();
        selected.add(Calendar.DATE, dayWheel.getCurrentItem());
        selected.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        selected.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        return selected.getTime();
    }

    class DayAdapter extends TextWheelAdapter {
        /**
         * Label i shows this day plus i days; cloned so later changes to the caller's Calendar do
         * not shift the labels.
         */
        private Calendar baseDay;
        private int dayCount;

        public DayAdapter(Context context, Calendar baseday, int maxDays) {
            super(context);
            this.baseDay = (Calendar)baseday.clone();
            this.dayCount = maxDays;
            loadDays();
        }

        public void extendDays(int days) {
            dayCount += days;
            loadDays();
        }

        private void loadDays() {
            List<String> days = new ArrayList<String>();

            Calendar workingDay = (Calendar)baseDay.clone();
            // Index 0 always uses the today string, and a dayCount below 2 still yields this
            // single entry.
            days.add(EndTimeDialog.this.context.getString(R.string.im_assignment_time_today));
            for (int i = 1; i < dayCount; i++) {
                // Advancing before formatting makes label i equal baseDay plus i days, matching
                // the offset getSelectedDate adds.
                workingDay.add(Calendar.DATE, 1);
                days.add(TimeUtils.formatCalendar(EndTimeDialog.this.context, workingDay));
            }

            super.setData(days);
        }
    }
}
