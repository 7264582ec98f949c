/*
 * Static logging helper for video URL checks, buffering and playback errors, whose output is
 * controlled by the enable flag and output type that init stores in static fields. Almost every
 * helper formats a localized string resource, passes it to outputLog(String), and sends any
 * exception to the common logger's printStackTrace instead of throwing. A "check" timer and a
 * "buffer" timer in RecordTimeUtil connect the start and end helpers, so each start call must be
 * paired with its end call. The first check time in a cycle is kept and added to each buffer time,
 * and checkVideoFinish starts a new cycle.
 */
package com.nd.sdp.ele.android.video.tools;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.nd.app.factory.xftapp.R;
import com.nd.hy.android.logger.core.Logger;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.engine.model.ErrorInfo;

import java.util.List;
import java.util.Map;

public class LogUtil {

    /**
     * Shared tag for every Log.d call made by both outputLog overloads.
     */
    public static final String TAG = "VideoLog";

    /**
     * 输出日志至Android Log
     */
    public static final int ANDROID_LOG = 0;

    /**
     * 日志同时输出至Android Log和日志文件
     */
    public static final int ANDROID_LOG_AND_WRITE = 1;
    /**
     * 日志输出至控制台
     */
    public static final int SYSTEM_OUT_LOG = 2;

    /**
     * 日志同时输出至控制台和日志文件
     */
    public static final int SYSTEM_OUT_LOG_AND_WRITE = 3;

    /**
     * 日志输出形式，默认打印至Android Log
     */
    private static int mLogOutputType = ANDROID_LOG;

    /**
     * 是否打印日志
     */
    private static boolean mEnableOutputLog = false;

    /**
     * 第一条视频检测耗时，用以计算视频检测总时长
     */
    private static long mFirstCheckTime = 0;

    /**
     * 视频检测累计次数
     */
    private static int mCheckCount = 0;

    public LogUtil() {
    }

    /**
     * Each call overwrites both settings. Logger.init runs only when logging is enabled, and
     * outputLog(String) writes nothing while it is disabled, whatever logType is.
     */
    public static void init(Context context, boolean enableLog, int logType) {
        mEnableOutputLog = enableLog;
        mLogOutputType = logType;
        if (enableLog) {
            Logger.init(context);
        }
    }

    /**
     * Delegates with the application context, which lives as long as the process rather than as
     * long as one activity.
     */
    public static void init(Application app, boolean enableLog, int logType) {
        LogUtil.init(app.getApplicationContext(), enableLog, logType);
    }

    /**
     * 输出调试日志，以对象的类名作为标签
     *
     * @param obj
     * @param str
     */
    public static void showDebugLog(Object obj, String str) {
        // Not gated by the enable flag or output type. obj must be non-null because getClass is
        // called on it; for an instance of MainActivity the tag is "MainActivity".
        Log.d(obj.getClass().getSimpleName(), str);
    }

    /**
     * 视频检测日志统一由这里输出
     *
     * @param log 日志
     */
    public static void outputLog(String log) {
        // Logging is off until init is called with enableLog true, so by default every message is
        // dropped here.
        if (mEnableOutputLog) {
            // A logType outside 0–3 matches no case, so the message is dropped. Types 1 and 3 also
            // send it to the root Logger at debug level.
            switch (mLogOutputType) {
                case ANDROID_LOG:
                    Log.d(TAG, log);
                    break;
                case ANDROID_LOG_AND_WRITE:
                    Log.d(TAG, log);
                    Logger.getRootLogger().debug(log);
                    break;
                case SYSTEM_OUT_LOG:
                    System.out.println(log);
                    break;
                case SYSTEM_OUT_LOG_AND_WRITE:
                    System.out.println(log);
                    Logger.getRootLogger().debug(log);
                    break;
            }
        }
    }

    /**
     * 强制输出日志
     *
     * @param log     日志
     * @param enabled true输出，false不输出
     */
    public static void outputLog(String log, boolean enabled) {
        // Ignores the stored enable flag and output type: when enabled is true it always writes to
        // both the Android log and the root Logger.
        if (enabled) {
            Log.d(TAG, log);
            Logger.getRootLogger().debug(log);
        }
    }

    /**
     * 视频检测日志枚举,所有的字符串需要放在String.xml中,
     * 格式:
     * plt_vd_log_xxx,
     * 日志类型_模块_动作,
     * <string name="plt_vd_log_xxx">内容</string>
     */

    /**
     * 打印从获取到视频地址列表
     *
     * @param context        上下文
     * @param qualityVideos  视频地址列表
     */
    public static void checkVideosInfo(Context context, Map<String, List<Video>> qualityVideos) {
        try {
            // The video list is inserted into the resource's format. formatInfo returns "" on its
            // own failure, so the header line is still logged.
            String videoInfoLog = context.getString(R.string.plt_vd_log_check_videos_info,
                    formatInfo(context, qualityVideos));
            outputLog(videoInfoLog);
        } catch (Exception e) {
            // Failures such as a missing resource or a null argument are reported here and not
            // rethrown, so logging never interrupts the check; the helpers below follow the same
            // pattern.
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 开始检测一条URL视频
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void checkVideoStart(Context context, Video video) {
        try {
            // video must be non-null; a null one throws here and is caught below before the timer
            // starts.
            String checkVideoStartLog = context.getString(R.string.plt_vd_log_check_video_start, video.getVideoUrl());
            // Starts the "check" timer that checkVideoEnd reads back under the same key.
            RecordTimeUtil.recordTimeStart("check");
            outputLog(checkVideoStartLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void responseCode(int responsecode) {
        try {
            // Plain text, not a localized resource, unlike the Context-based helpers.
            String responseCodeLog = "response code --> " + responsecode;
            outputLog(responseCodeLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void contentType(String type) {
        try {
            String contentTypeLog = "content type --> " + type;
            outputLog(contentTypeLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void readByteSuccess() {
        try {
            String readByteSuccessLog = "read byte success";
            outputLog(readByteSuccessLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void checkFormatError(Context context, Video video) {
        try {
            String checkFormatErrorLog = context.getString(R.string.plt_vd_log_url_format_error);
            outputLog(checkFormatErrorLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void checkConnectTimeout(Context context, Video video) {
        try {
            String checkConnectTimeoutLog = context.getString(R.string.plt_vd_log_url_connect_timeout);
            outputLog(checkConnectTimeoutLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    public static void checkReadTimeout(Context context, Video video) {
        try {
            String checkReadTimeoutLog = context.getString(R.string.plt_vd_log_url_read_timeout);
            outputLog(checkReadTimeoutLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }


    /**
     * 一条URL视频检测结束
     *
     * @param context 上下文
     * @param video   视频信息
     * @param isEffectivity  视频地址有效性
     */
    public static void checkVideoEnd(Context context, Video video, boolean isEffectivity) {
        try {
            // Elapsed time since the matching checkVideoStart; the same key must be used at both
            // ends.
            long checkTime = RecordTimeUtil.recordTimeEnd("check");

            // Only the first check to end after a reset is recorded, because mCheckCount stays at
            // 1 until checkVideoFinish. For checks of 120 ms and then 300 ms, mFirstCheckTime is
            // 120.
            if (mCheckCount == 0) {
                mFirstCheckTime = checkTime;
                mCheckCount++;
            }

            String checkVideoEndLog = context.getString(R.string.plt_vd_log_check_video_end, checkTime);
            // The success or failure text is appended to the same log line as the elapsed time.
            if (isEffectivity) {
                checkVideoEndLog += context.getString(R.string.plt_vd_log_check_video_success);
            } else {
                checkVideoEndLog += context.getString(R.string.plt_vd_log_check_video_fail);
            }
            outputLog(checkVideoEndLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 一条url缓存开始
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void bufferVideoStart(Context context, Video video) {
        try {
            String bufferVideoStartLog = context.getString(R.string.plt_vd_log_buffer_video_start, video.getVideoUrl());
            // Uses a "buffer" key separate from "check", so both timers can run at once.
            RecordTimeUtil.recordTimeStart("buffer");
            outputLog(bufferVideoStartLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 一条url缓存结束
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void bufferVideoEnd(Context context, Video video) {
        try {
            long bufferTime = RecordTimeUtil.recordTimeEnd("buffer");
            String bufferVideoEndLog = context.getString(R.string.plt_vd_log_buffer_video_end, bufferTime);
            outputLog(bufferVideoEndLog);
            // Each buffer end also logs the combined first-check-plus-buffer total.
            firstVideoInfo(context, bufferTime);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 一次检测自己所花费的总时长
     *
     * @param context 上下文
     */
    private static void firstVideoInfo(Context context, long bufferTime) {
        try {
            // Example: a first check of 120 ms and a buffer time of 500 ms log 620. If no check
            // has ended since the last reset, the previous cycle's first check time is used.
            String firstVideoInfoLog = context.getString(R.string.plt_vd_log_first_video_info, mFirstCheckTime + bufferTime);
            outputLog(firstVideoInfoLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 视频检测结束
     */
    public static void checkVideoFinish() {
        // Only the counter is reset. mFirstCheckTime keeps its value until the next checkVideoEnd,
        // which becomes the first of the new cycle and overwrites it.
        mCheckCount = 0;
    }

    /**
     * 播放出错信息
     *
     * @param context 上下文
     * @param info    视频错误信息
     */
    public static void onPlayError(Context context, ErrorInfo info) {
        try {
            // info must be non-null; its extra info is the only detail in the message.
            String playErrorLog = context.getString(R.string.plt_vd_log_play_error, info.getExtraInfo());
            outputLog(playErrorLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 网络问题播放出错，尝试重新播放
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void retryPlay(Context context, Video video) {
        try {
            String retryPlayLog = context.getString(R.string.plt_vd_log_play_error_retry, video.getVideoUrl());
            outputLog(retryPlayLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 不支持的媒体播放出错，尝试重新播放
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void unsupportedMedia(Context context, Video video) {
        try {
            String unsupportedMediaLog = context.getString(R.string.plt_vd_log_play_error_unsupported_type, video.getVideoUrl());
            outputLog(unsupportedMediaLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 码流解码出错播放出错，尝试重新播放
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void undecode(Context context, Video video) {
        try {
            String undecodeLog = context.getString(R.string.plt_vd_log_play_error_undecode, video.getVideoUrl());
            outputLog(undecodeLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 未知播放出错，尝试重新播放
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void unknown(Context context, Video video) {
        try {
            String unknownLog = context.getString(R.string.plt_vd_log_play_error_unkonwn, video.getVideoUrl());
            outputLog(unknownLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 播放过程中多次出错，移除视频地址
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void removeVideo(Context context, Video video) {
        try {
            String removeVideoLog = context.getString(R.string.plt_vd_log_play_error_remove_video, video.getVideoUrl());
            outputLog(removeVideoLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 重新加载播放资源
     *
     * @param context 上下文
     * @param video   视频信息
     */
    public static void reLoadPlay(Context context, Video video) {
        try {
            // Unlike the other play-error helpers, this message carries no URL.
            String reLoadPlayLog = context.getString(R.string.plt_vd_log_play_error_remove_reload);
            outputLog(reLoadPlayLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }

    /**
     * 能支持的视频类型
     *
     * @param context 上下文
     * @param types   视频类型
     */
    public static void supportVideoType(Context context, String types) {
        try {
            // The types string is inserted into the resource unchanged.
            String supportVideoTypeLog = context.getString(R.string.plt_vd_log_support_video_type, types);
            outputLog(supportVideoTypeLog);
        } catch (Exception e) {
            com.nd.sdp.ele.android.video.common.log.Logger.printStackTrace(e);
        }
    }


    /**
     * 拼接视频信息
     *
     * @param context  上下文
     * @param videosMap 视频信息
     *
     * @return 视频信息字符串
     */
    public static String formatInfo(Context context, Map<String, List<Video>> videosMap) {
        // Example: {"hd": [a, b]} gives "\n" plus the hd quality line, "\n", then "url: a\n" and
        // "url: b\n". The returned value is "" if anything fails.
        String videoInfos = "";
        try {
            StringBuilder infoBuilder = new StringBuilder();
            // The leading newline makes the list start on a new line below the caller's header
            // text.
            infoBuilder.append("\n");

            // Quality blocks appear in the map's key iteration order.
            for (String key : videosMap.keySet()) {
                infoBuilder.append(context.getString(R.string.plt_vd_log_check_video_quality, key));
                infoBuilder.append("\n");
                // A null list for a key, or a null map, throws and is caught below.
                for (Video info : videosMap.get(key)) {
                    infoBuilder.append("url: ");
                    infoBuilder.append(info.getVideoUrl());
                    infoBuilder.append("\n");
                }
            }

            videoInfos = infoBuilder.toString();
        } catch (Exception e) {
            // Any failure discards the text built so far, not only the faulty entry.
            e.printStackTrace();
            videoInfos = "";
        }

        return videoInfos;
    }
}
