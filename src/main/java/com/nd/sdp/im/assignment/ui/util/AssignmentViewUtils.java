/*
 * Static helpers for the assignment screens. They turn timestamps into relative or absolute date
 * labels, map priority levels to icons and measure screen, status bar and navigation bar heights.
 * They also build photo picker configs, open the audio recorder dialog and the org/group chooser
 * page, and join lists into display strings. The date helpers first compare a timestamp with a
 * fixed no-deadline time parsed by TimeUtils, then read local Calendar fields, and formatDeadline
 * calls isDayOffset to pick a tomorrow, today or yesterday label. getNavigationBarHeight subtracts
 * getScreenHeight from getScreenRealHeight, and no state is kept between calls.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.android.social.audiorecorder.view.AudioRecordDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.constant.PriorityLevel;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AssignmentViewUtils {

    /**
     * 格式化日期
     */
    public static String formatDeadline(@NonNull Context context,
                                        long timeStamp,
                                        boolean showHour) {
        // The no-deadline marker is the same string that TimeUtils.formatIsoTime writes for
        // negative input, so a deadline stored that way parses back to this exact millisecond
        // value and gets the no-deadline label.
        long noDeadlineTime = TimeUtils.parseIsoTime("2222-01-01T00:00:00.000+0800");
        if (timeStamp == noDeadlineTime ) {
            return context.getResources().getString(R.string.im_assignment_no_deadline);
        } else {
            StringBuilder builder = new StringBuilder();
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(currentTime);

            // HOUR_OF_DAY runs from 0 to 23, so a time of 9:05 pm passes 21 and 5 to the hhmm
            // format string; both fields are read in the device's default time zone.
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            String timeFormat = context.getString(R.string.im_assignment_time_hhmm, hours, minutes);
            String timeStr = "";
            // With showHour false the time part stays an empty string, so every branch below ends
            // with just the day or date label; with it true a leading space separates label and
            // time.
            if (showHour) {
                timeStr = " " + timeFormat;
            }
            // Example: a deadline at 09:05 tomorrow with showHour true yields the tomorrow label,
            // a space and the hhmm text built from 9 and 5. The three day windows do not overlap,
            // so the order of these checks does not change the result.
            if (isDayOffset(calendar, 1)) {
                builder.append(context.getString(R.string.im_assignment_time_tomorrow)).append(timeStr);
                return builder.toString();
            } else if (isDayOffset(calendar, 0)) {
                builder.append(context.getString(R.string.im_assignment_time_today)).append(timeStr);
                return builder.toString();
            } else if (isDayOffset(calendar, -1)) {
                builder.append(context.getString(R.string.im_assignment_time_yesterday)).append(timeStr);
                return builder.toString();
            } else {
                    // 如果是同一年，显示月日
                    if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                        // Calendar.MONTH counts from 0, hence the +1: the fifth of March in the
                        // current year passes 3 and 5 to the month-day format. Every time outside
                        // yesterday to tomorrow lands in this branch, past or future.
                        builder.append(context.getString(R.string.im_assignment_time_mmdd,
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    } else {
                        // 是其他年份显示年月日
                        builder.append(context.getString(R.string.im_assignment_time_yymmdd,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    }
                    return builder.append(timeStr).toString();
            }
        }
    }

    /**
     * Unlike formatDeadline, this returns an absolute yyyy-MM-dd HH:mm string in the default
     * locale and time zone for every time except the no-deadline marker, so 9:05 pm shows as its
     * date followed by 21:05.
     */
    public static String formatDateTime(@NonNull Context context,
                                        long timeStamp,
                                        boolean showHour) {
        long noDeadlineTime = TimeUtils.parseIsoTime("2222-01-01T00:00:00.000+0800");
        if (timeStamp == noDeadlineTime ) {
            return context.getResources().getString(R.string.im_assignment_no_deadline);
        } else {
            StringBuilder builder = new StringBuilder();
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(currentTime);

            // A new SimpleDateFormat is created on each call, so no formatter instance is shared
            // between callers here.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeStamp));
        }
    }

    /**
     * True when the time lies in the local day offset days from today. The window runs from
     * 00:00:00 to 23:59:59 inclusive, compared in whole seconds.
     */
    private static boolean isDayOffset(Calendar calendar, int offset) {
        // Both window ends start from this one reading of now, so a clock tick across midnight
        // cannot move one end to a different day than the other.
        long currentTime = System.currentTimeMillis();
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(currentTime);
        // Only hour, minute and second are reset, so the millisecond part of now stays on
        // dayStart; the division by 1000 in the comparison drops it.
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        // Adding to DAY_OF_YEAR rolls over month and year ends, so offset 1 on the last day of a
        // year moves into the next year.
        dayStart.add(Calendar.DAY_OF_YEAR, offset);

        Calendar dayEnd = Calendar.getInstance();
        dayEnd.setTimeInMillis(currentTime);
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);
        dayEnd.set(Calendar.SECOND, 59);
        dayEnd.add(Calendar.DAY_OF_YEAR, offset);

        // Example: with offset -1, a time of 23:59:59.700 yesterday truncates to the same second
        // as dayEnd and still counts, while a time of 00:00:00 today fails the upper bound.
        return (calendar.getTimeInMillis() / 1000L >= dayStart.getTimeInMillis() / 1000L
                && calendar.getTimeInMillis() / 1000L <= dayEnd.getTimeInMillis() / 1000L);
    }

    /**
     * 获取优先级等级对应的icon
     */
    public static int getPriorityIcon(int level) {
        // Any level that matches none of the three PriorityLevel values returns 0, which is not a
        // valid resource id, so callers must check for it before loading a drawable.
        if (level == PriorityLevel.Normal.getValue()) {
            return R.drawable.im_assignment_priority_one;
        } else if (level == PriorityLevel.Important.getValue()) {
            return R.drawable.im_assignment_priority_two;
        } else if (level == PriorityLevel.VeryImportant.getValue()) {
            return R.drawable.im_assignment_priority_three;
        } else {
            return 0;
        }
    }

    // 获取手机屏幕原始高度
    public static int getScreenRealHeight(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics is looked up by reflection and invoked on the default display; it reports
        // the full display size including system decorations, while getMetrics in getScreenHeight
        // reports only the area available to the app. Any failure is logged and gives 0.
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            result = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static int getNavigationBarHeight(Context context) {
        // Real height minus usable height, e.g. 2340 - 2210 = 130 pixels. If getScreenRealHeight
        // fails it returns 0, so a negative result here means the real height could not be read.
        return getScreenRealHeight(context) - getScreenHeight(context);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int resourceId;
        // Stays -1 when any reflective step fails, so -1 marks an unknown height.
        int statusBarHeight = -1;
        try {
            // 通过反射读取系统状态栏高度资源
            c = Class.forName("com.android.internal.R$dimen");
            // The dimen class is instantiated only to have an object for field.get; the field
            // value is read as text and parsed into the int resource id of the status bar height.
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            // getDimensionPixelSize converts the dimension to whole pixels for the current display
            // density.
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 启动图片选择器页面
     * @param activity 当前Activity
     * @param requestCode 请求码
     * @param config 参数
     */
    public static void startPhotoPicker(Activity activity, int requestCode, PickerConfig config) {
        PhotoPickerActivity.startWithConfig(activity, requestCode, config);
    }

    public static PickerConfig buildPickerConfig(int maxSelectCount,
                                                 boolean showOriginalImageMenu,
                                                 boolean selectOriginalImage,
                                                 ArrayList<String> chooseImages) {
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setVideo(false)   //不能选择视频
                .setMaxCount(maxSelectCount)
                .setNeedOriginal(showOriginalImageMenu)
                .setSelectImagesOriginal(selectOriginalImage)
                .setChooseImages(chooseImages);
        return builder.build();
    }

    public static PickerConfig buildPickerConfigWithDone(int maxSelectCount,
                                                         boolean showOriginalImageMenu,
                                                         boolean selectOriginalImage,
                                                         ArrayList<String> chooseImages) {
        // Same options as buildPickerConfig, plus the done button text taken from the
        // picker_choose resource; video selection is off in both.
        PickerConfig config = new PickerConfig.Builder()
                .setMaxCount(maxSelectCount)
                .setChooseImages(chooseImages)
                .setNeedOriginal(showOriginalImageMenu)
                .setSelectImagesOriginal(selectOriginalImage)
                .setDoneTextRes(R.string.picker_choose)
                .setVideo(false).build();
        return config;
    }

    public static AudioRecordDialog showAudioRecordDialog(
            Activity act, AudioInfo info, AudioRecordDialog.IOnRecordDialogResultListener listener) {
        // 180 is handed unchanged to setMaxAudioDuration as the recording limit.
        return showAudioRecordDialogWithDuration(act, info, 180, listener);
    }
    /**
     * 弹出录音框，最长录音时长为duration
     */
    public static AudioRecordDialog showAudioRecordDialogWithDuration(
            Activity act, AudioInfo info, int duration, AudioRecordDialog.IOnRecordDialogResultListener listener) {
        // The listener and the duration limit are set before show, and the dialog is returned so
        // the caller can keep or dismiss it.
        AudioRecordDialog dialog = new AudioRecordDialog(act);
        dialog.setOnRecordDialogResultListener(listener);
        dialog.setMaxAudioDuration(duration);
        dialog.show(info);
        return dialog;
    }

    public static void pickOrgGroups(final Activity activity, final int requestCode, List<String> selectedUids, List<String> selectedGroups, int maxSelectUser) {
        final PageUri uri = new PageUri("cmp://com.nd.social.im/chose_org_groups");
        Map<String, String> params = new HashMap<>();
        // Null or empty selections add no seluids or selGids parameter at all, because joinStrings
        // returns null for them and TextUtils.isEmpty treats null as empty.
        String seluids = joinStrings(selectedUids);
        if(!TextUtils.isEmpty(seluids)) {
            params.put("seluids", seluids);
        }
        String selGids = joinStrings(selectedGroups);
        if(!TextUtils.isEmpty(selGids)) {
            params.put("selGids", selGids);
        }

        // The chooser page always receives the fixed limits 50 for users and 5 for groups.
        params.put("selectUserSize", "50");
        params.put("selectGroupSize", "5");
        uri.setParam(params);

        // The listener only supplies the request code and the calling activity, which AppFactory
        // reads to open the page for a result.
        AppFactory.instance().goPageForResult(uri, new ICallBackListener() {
            @Override
            public int getRequestCode() {
                return requestCode;
            }

            @Override
            public Activity getActivityContext() {
                return activity;
            }
        });
    }

    private static String joinStrings(List<String> strs) {
        String strRet = null;

        // A list that ParamUtils reports as empty yields null, not an empty string.
        if (ParamUtils.isListEmpty(strs)) {
            strRet = null;
        } else {
            int nSize = strs.size();
            strRet = "";
            // Commas go only between items: a, b and c give a,b,c, and a single item gives just
            // itself. A null element is appended as the text null by string concatenation.
            for (int i = 0; i < nSize; ++i) {
                strRet += strs.get(i);
                if (i != nSize - 1) {
                    strRet += ",";
                }
            }
        }

        return strRet;
    }


    /**
     * Joins each RemindTime's getLabelRemindString with a slash, so two reminders give
     * first/second. An empty list gives an empty string, so unlike joinStrings the result is never
     * null.
     */
    public static String joinLabelRemindStrings(Context context, List<RemindTime> remindTimes) {
        String strRet = "";

        if (ParamUtils.isListEmpty(remindTimes)) {
            strRet = "";
        } else {
            int nSize = remindTimes.size();
            RemindTime remindTime;

            for (int i = 0; i < nSize; ++i) {
                remindTime = remindTimes.get(i);
                strRet += remindTime.getLabelRemindString(context);

                if (i < nSize -1) {
                    strRet += "/";
                }
            }
        }

        return strRet;
    }

    public static String getMimeType(String url) {
        // The extension is read from the URL text; the MIME lookup returns null when the extension
        // is empty or unknown, so callers must handle null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
