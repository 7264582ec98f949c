package com.nd.sdp.im.assignment.ui.widget.dialog;

import android.app.Dialog;

/**
 * The value a dialog was closed with.
 */
public interface DialogResultListener<T> {
    void onResult(Dialog dialog, T result);
}
