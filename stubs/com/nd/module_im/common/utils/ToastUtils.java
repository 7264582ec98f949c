package com.nd.module_im.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Stand-in for the IM module's toast helper: a short toast; an empty text shows nothing. */
public final class ToastUtils {

    public static void display(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void display(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
