package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatter
 */
public class TimeUtils {

    /**
     * Shared pattern with a fixed locale, so the output does not depend on the device language.
     * Offsets use the form +0800. The methods that use it are synchronized, as the format is not
     * thread-safe.
     */
    private static final SimpleDateFormat isoFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);

    /**
     * 格式化时间
     */
    public static String formatDate(Context context, Date targetDate) {
        if (targetDate == null) {
            return "";
        } else {
            // The pattern comes from a string resource and the locale from the device.
            SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.im_assignment_time_yyyyMMddHHmm),
                    (Locale.getDefault()));
            return dateFormat.format(targetDate);
        }
    }

    /**
     * 格式化日期
     */
    public static String formatCalendar(Context context, Calendar c) {
        if (c == null) {
            return "";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.im_assignment_time_mmddE),
                    (Locale.getDefault()));
            return dateFormat.format(c.getTime());
        }
    }

    /**
     * 解析分钟
     */
    public static Date parseDate(Context context, Date targetDate) {
        String strDate = formatDate(context, targetDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.im_assignment_time_yyyyMMddHHmm),
                (Locale.getDefault()));
        Date date = null;
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 解析ISO时间为毫秒时间戳
     */
    public static synchronized long parseIsoTime(String isoTime) {
        long time = 0;
        if (!TextUtils.isEmpty(isoTime)) {
            try {
                time = isoFormat.parse(isoTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * 格式化日期
     */
    public static synchronized String formatIsoTime(long millisec) {
        // Any negative value yields the fixed sentinel string that AssignmentViewUtils treats as
        // "no deadline".
        if(millisec <=-1) {
            return "2222-01-01T00:00:00.000+0800";
        } else{
            return isoFormat.format(new Date(millisec));
        }

    }

    /**
     * The task service's clock is taken to be the device's.
     */
    public static long toServerTime(long localMillis) {
        return localMillis;
    }

    /**
     * True for "no deadline": a negative time or the time that formatIsoTime(-1) stands for.
     */
    public static boolean isInfiniteTime(long millisec) {
        return millisec < 0 || millisec == parseIsoTime(formatIsoTime(-1));
    }

    /**
     * 是否晚上
     */
    public static boolean isLateHour(long millisec){
        Date d = new Date(millisec);
        // Uses the default time zone. 18:29 gives false, 18:30 through 23:59 give true, 00:00
        // gives false.
        return d.getHours() > 18 || (d.getHours() == 18 && d.getMinutes() >= 30);
    }
}
