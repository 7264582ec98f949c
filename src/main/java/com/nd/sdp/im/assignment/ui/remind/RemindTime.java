/*
 * Reminder choices, each pairing a label resource with a number of minutes before the deadline.
 * getRemindTimeFrom maps a stored minute count back to a constant. Counts that match no fixed
 * choice become CUSTOMTIME with its minutes set by setDefaultTime, and the two label methods then
 * build CUSTOMTIME's text from that value.
 */
package com.nd.sdp.im.assignment.ui.remind;

import android.content.Context;

import com.nd.app.factory.xftapp.R;

import java.io.Serializable;

/**
 * 提醒时间,CUSTOMTIME自定义，
 * INFINITETIME为不提醒
 * FIFTEENMIN 指定提醒时间为15分钟
 * THIRTYMIN 指定提醒时间为30分钟
 * ONEHOUR 指定提醒时间为1小时
 * ThreeHOUR 指定提醒时间为3小时
 * ONEDAY 指定提醒时间为1天
 */
public enum RemindTime implements Serializable{

    /**
     * -2 is only the starting value; setDefaultTime replaces CUSTOMTIME's minutes with the real
     * count.
     */
    CUSTOMTIME(R.string.im_assignment_remind_time_customtime, -2),
    INFINITETIME(R.string.im_assignment_remind_time_infinitetime, 0),
    FIFTEENMIN(R.string.im_assignment_remind_time_fifteenmin, 15),
    THIRTYMIN(R.string.im_assignment_remind_time_thirtymin, 30),
    ONEHOUR(R.string.im_assignment_remind_time_onehour, 60),
    ThreeHOUR(R.string.im_assignment_remind_time_threehour, 180),
    ONEDAY(R.string.im_assignment_remind_time_oneday, 60*24);


    private int mLabel;
    private int mDefaultTime;
    /**
     * mMinute and mDefaultTime can change, and each enum constant is a single shared instance. So
     * setDefaultTime on CUSTOMTIME changes it for every holder of that constant.
     */
    private int mMinute;

    RemindTime(int label, int minute) {
        this.mLabel = label;
        this.mMinute = minute;
    }
    public int getLabel() {
        return mLabel;
    }
    public int getMinute() {
        return mMinute;
    }
    public int getDefaultTime() {
        return mDefaultTime;
    }
    public void setDefaultTime(int mDefaultTime) {
        this.mDefaultTime = mDefaultTime;
        mMinute = mDefaultTime;
    }
    public String getLabelString(Context context) {
        if (this == RemindTime.CUSTOMTIME) {
            // Example: 120 minutes gives the hour text with 2, and 2880 gives the day text with 2.
            // 90 gives the hour text with 1 because of truncation, and 60 or less gives the minute
            // text with the raw count.
            if (getDefaultTime() > 60 && getDefaultTime() <= 60 * 24) {
                return context.getString(R.string.im_assignment_remind_time_before_hour, getDefaultTime() / 60);
            } else if (getDefaultTime() > 60) {
                return context.getString(R.string.im_assignment_remind_time_before_day, getDefaultTime() / 60 / 24);
            }
            return context.getString(R.string.im_assignment_remind_time_before_minute, getDefaultTime());
        } else {
            return context.getString(getLabel());
        }

    }

    /**
     * Custom text is built as in getLabelString, the fixed choices use their "_remind" string
     * variants, and INFINITETIME falls back to its plain label.
     */
    public String getLabelRemindString(Context context) {
        if (this == RemindTime.CUSTOMTIME) {
            if (getDefaultTime() > 60 && getDefaultTime() <= 60 * 24) {
                return context.getString(R.string.im_assignment_remind_time_before_hour, getDefaultTime() / 60);
            } else if (getDefaultTime() > 60) {
                return context.getString(R.string.im_assignment_remind_time_before_day, getDefaultTime() / 60 / 24);
            }
            return context.getString(R.string.im_assignment_remind_time_before_minute, getDefaultTime());
        } else if (this == RemindTime.FIFTEENMIN) {
            return context.getString(R.string.im_assignment_remind_time_fifteenmin_remind);
        } else if (this == RemindTime.THIRTYMIN) {
            return context.getString(R.string.im_assignment_remind_time_thirtymin_remind);
        } else if (this == RemindTime.ONEHOUR) {
            return context.getString(R.string.im_assignment_remind_time_onehour_remind);
        } else if (this == RemindTime.ThreeHOUR) {
            return context.getString(R.string.im_assignment_remind_time_threehour_remind);
        } else if (this == RemindTime.ONEDAY) {
            return context.getString(R.string.im_assignment_remind_time_oneday_remind);
        } else {
            return context.getString(getLabel());
        }

    }

    public static RemindTime getRemindTimeFrom(int minute) {
        // Zero is handled before the loop so it always means INFINITETIME.
        if (minute == 0) {
            return RemindTime.INFINITETIME;
        }
        RemindTime[] values = values();
        // Example: 60 matches ONEHOUR, while 45 matches no fixed choice and returns CUSTOMTIME set
        // to 45. The loop also checks CUSTOMTIME's current minutes, so a count set by an earlier
        // call matches it here directly.
        for (RemindTime time : values) {
            if (time.getMinute() == minute) {
                return time;
            }
        }
        RemindTime remindTime = RemindTime.CUSTOMTIME;
        remindTime.setDefaultTime(minute);
        return remindTime;
    }
}
