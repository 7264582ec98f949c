/*
 * Builds MaterialDialog instances with the project's strings: indeterminate progress dialogs,
 * optionally cancelable, and a two-button confirmation dialog that reports the user's choice
 * through ConfirmCallback.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;

public final class DialogUtils {

    public static MaterialDialog createProgressDialog(@NonNull Context context, String title, String content) {
        // Progress dialogs from this overload pass cancelable false, so the back key and outside
        // touches do not close them.
        return createCancelableProgressDialog(context, title, content, false);
    }
    /**
     * 创建一个不确定进度的弹窗
     */
    public static MaterialDialog createCancelableProgressDialog(@NonNull Context context, String title, String content, boolean cancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Empty or null title and content are left unset on the builder rather than set to empty
        // text.
        if (!TextUtils.isEmpty(title)) {
            builder = builder.title(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder = builder.content(content);
        }

        // progress(true, 0) makes the bar indeterminate; the dialog is built but not shown, so the
        // caller must call show and later dismiss it.
        return builder.progress(true, 0)
                .cancelable(cancelable)
                .build();
    }

    /**
     * 显示确认对话框
     */
    public static void showConfirmDialog(Context context,
                                         String title,
                                         String content,
                                         final ConfirmCallback confirmCallback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.im_assignment_task_info_ok)
                .negativeText(R.string.im_assignment_task_info_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Each button cancels the dialog before calling back, so it is already
                        // closing when onConfirm or onCancel runs. confirmCallback must not be
                        // null, or the click throws. No cancel listener is set, so closing the
                        // dialog without a button calls neither method.
                        dialog.cancel();
                        confirmCallback.onConfirm();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                        confirmCallback.onCancel();
                    }
                })
                .show();
    }

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
