package com.nd.smartcan.commons.util.logger;

import android.util.Log;

/** Stand-in for the maker's logger: passes through to android.util.Log. */
public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
