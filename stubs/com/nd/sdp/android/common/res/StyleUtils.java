package com.nd.sdp.android.common.res;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the maker's style helper: finds the Activity behind wrapped contexts (null if none). */
public final class StyleUtils {

    public static Activity contextThemeWrapperToActivity(Context context) {
        return contextWrapperToActivity(context);
    }

    public static Activity contextWrapperToActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
