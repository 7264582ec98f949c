/*
 * Lists the deadline choices; each constant holds a label resource and a day offset in
 * milliseconds, with -2 and -1 marking custom and no deadline. getFinalTime turns a constant into
 * an absolute epoch time: presets land on 18:30 local time N days from now, and CUSTOMTIME returns
 * its stored default time. That default time is a mutable field on a singleton constant, so a
 * value set by one screen is seen everywhere the constant is used.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;

import java.io.Serializable;
import java.util.Date;

public enum EndTimeOption implements Serializable {
    CUSTOMTIME(R.string.im_assignment_end_time_customtime, -2),
    INFINITETIME(R.string.im_assignment_end_time_infinitetime, -1),
    TODAY(R.string.im_assignment_end_time_today, 0),
    ONEDAY(R.string.im_assignment_end_time_oneday, EndTimeOption.DAY_MILLS),
    TWODAY(R.string.im_assignment_end_time_twoday, 2 * EndTimeOption.DAY_MILLS),
    THREEDAY(R.string.im_assignment_end_time_threeday, 3 * EndTimeOption.DAY_MILLS),
    ONEWEEK(R.string.im_assignment_end_time_oneweek, 7 * EndTimeOption.DAY_MILLS),
    TWOWEEK(R.string.im_assignment_end_time_twoweek, 14 * EndTimeOption.DAY_MILLS),
    ONEMONTH(R.string.im_assignment_end_time_onemonth, 30 * EndTimeOption.DAY_MILLS),
    TWOMONTH(R.string.im_assignment_end_time_twomonth, 60 * EndTimeOption.DAY_MILLS);

    /**
     * 24*60*60*1000 = 86,400,000; the trailing L makes the product a long.
     */
    public static final long DAY_MILLS = 24 * 60 * 60 * 1000L;

    private int mLabel;
    private long mMilliseconds;
    /**
     * In getFinalTime only CUSTOMTIME reads this. Java serializes enums by name, so intent extras
     * do not carry it.
     */
    private long mDefaultTime;

    EndTimeOption(int label, long millisecond) {
        this.mLabel = label;
        this.mMilliseconds = millisecond;
    }

    public int getLabel(){
        return mLabel;
    }

    public long getMilliseconds() {
        return mMilliseconds;
    }

    public void setDefaultTime(long milliseconds) {
        mDefaultTime = milliseconds;
    }

    public long getFinalTime() {
        if (this == EndTimeOption.INFINITETIME) {
            return mMilliseconds;
        } else if (this == EndTimeOption.CUSTOMTIME) {
            return mDefaultTime;
        } else if (this == EndTimeOption.TODAY) {
            return getDeadlineMillis(0);
        } else if (this == EndTimeOption.ONEDAY) {
            return getDeadlineMillis(1);
        } else if (this == EndTimeOption.TWODAY) {
            return getDeadlineMillis(2);
        } else if (this == EndTimeOption.THREEDAY) {
            return getDeadlineMillis(3);
        } else if (this == EndTimeOption.ONEWEEK) {
            return getDeadlineMillis(7);
        } else if (this == EndTimeOption.TWOWEEK) {
            return getDeadlineMillis(14);
        } else if (this == EndTimeOption.ONEMONTH) {
            return getDeadlineMillis(30);
        } else if (this == EndTimeOption.TWOMONTH) {
            return getDeadlineMillis(60);
        }
        return mDefaultTime + mMilliseconds;
    }

    /**
     * Adds the day count to now, keeps only the calendar date, and sets 18:30 in the device time
     * zone. For example, ONEDAY at 10:00 gives 18:30 tomorrow, while TODAY at 20:00 gives 18:30
     * today, which has already passed. getYear and this Date constructor both count years from
     * 1900, so the two match.
     */
    private long getDeadlineMillis(int countDays) {
        long current = System.currentTimeMillis();
        // countDays * DAY_MILLS is a long product, so 60 days (5,184,000,000 ms) does not overflow
        // an int.
        Date deadlineDate = new Date(current + countDays * DAY_MILLS);
        int year = deadlineDate.getYear();
        int month = deadlineDate.getMonth();
        int day = deadlineDate.getDate();
        Date finalDate = new Date(year, month, day, 18, 30);
        return finalDate.getTime();
    }

    public String getFinalTimeString(Context context) {
        String labelString;
        if (this == EndTimeOption.INFINITETIME) {
            labelString = context.getString(R.string.im_assignment_no_deadline);
        } else {
            long finalTime = getFinalTime();
            labelString = AssignmentViewUtils.formatDateTime(context, finalTime, true);
        }
        return labelString;
    }

    /**
     * Whole days from the offset; for example, ONEWEEK gives 604,800,000 / 86,400,000 = 7 and
     * TODAY gives 0.
     */
    public long getDays() {
        if (this == EndTimeOption.CUSTOMTIME) {
            return -2;
        } else if (this == EndTimeOption.INFINITETIME) {
            return -1;
        } else {
            return mMilliseconds / DAY_MILLS;
        }
    }

    public static EndTimeOption getEndEnumFromDays(int days) {
        if (days == -1) {
            return INFINITETIME;
        } else {
            // Matches on the offset: 7 gives ONEWEEK and 0 gives TODAY. A value with no match,
            // such as 5 or -2 (-172,800,000 ms), falls through to INFINITETIME. A match also
            // stores the current time as the constant's default time.
            long milliseconds = days * DAY_MILLS;
            for (EndTimeOption endEnum : EndTimeOption.values()) {
                if (endEnum.getMilliseconds() == milliseconds) {
                    endEnum.setDefaultTime(System.currentTimeMillis());
                    return endEnum;
                }
            }
        }
        return INFINITETIME;
    }
}
