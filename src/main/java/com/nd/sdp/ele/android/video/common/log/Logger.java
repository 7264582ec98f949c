package com.nd.sdp.ele.android.video.common.log;

import android.util.Log;

/**
 * The video player's error log.
 */
public final class Logger {

    public static void printStackTrace(Throwable e) {
        Log.e("VideoLog", Log.getStackTraceString(e));
    }
}
