package com.nd.ent;

import android.content.Context;

/** Stand-in for the maker's screen helpers. */
public final class EntUiUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
