package com.nd.sdp.im.assignment.ui.widget.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Base of the time dialogs: a material dialog builder with a custom view.
 */
public class BaseDialog extends MaterialDialog.Builder {

    public BaseDialog(Context context) {
        super(context);
    }
}
