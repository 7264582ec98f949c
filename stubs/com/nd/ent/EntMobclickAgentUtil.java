package com.nd.ent;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics service (not rebuilt): the event is only logged. */
public final class EntMobclickAgentUtil {

    public static void triggerEventValue(Context context, String eventId, Map<String, String> values) {
        Log.i("EntMobclickAgentUtil", eventId + " " + values);
    }
}
