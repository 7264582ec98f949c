/*
 * Thin wrappers that pass a string resource or a text straight to ToastUtils.display.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;

import com.nd.module_im.common.utils.ToastUtils;

/**
 * Short toasts; the same as ToastUtils.display.
 */
public final class ToastHelper {

    public static void show(Context context, int resId) {
        ToastUtils.display(context, resId);
    }

    public static void show(Context context, String text) {
        ToastUtils.display(context, text);
    }
}
