package com.nd.sdp.ele.android.video.tools;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timers by key: start one, then end it for the milliseconds it ran (0 when it was not started).
 */
public final class RecordTimeUtil {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    public static void recordTimeStart(String key) {
        STARTS.put(key, SystemClock.elapsedRealtime());
    }

    public static long recordTimeEnd(String key) {
        Long start = STARTS.remove(key);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }
}
