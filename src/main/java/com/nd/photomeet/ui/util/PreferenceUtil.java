/*
 * Reads and writes string values in the private "photomeet" shared-preferences file.
 */
package com.nd.photomeet.ui.util;

import android.content.Context;

/**
 * The photomeet component's stored values.
 */
public final class PreferenceUtil {
    private static final String FILE = "photomeet";

    public static String read(Context context, String key, String def) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void write(Context context, String key, String value) {
        // commit writes synchronously before returning and blocks the calling thread on disk.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
