/*
 * Gives an activity one progress dialog at a time. showProgressDialog cancels any dialog still
 * showing, then builds a new one with the text from getProgressMessage and shows it.
 * dismissProgressDialog cancels whatever dialog the field last held.
 */
package com.nd.sdp.im.assignment.ui.common;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.util.DialogUtils;

public abstract class AbsProgressDialogActivity extends AssignmentBaseActivity {

    protected MaterialDialog progressDialog;

    public AbsProgressDialogActivity() {
    }

    public void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        progressDialog = DialogUtils.createProgressDialog(
                this,
                null,
                getProgressMessage());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Subclasses override this to change the dialog text; the default is the wait-while-submitting
     * string.
     */
    protected String getProgressMessage() {
        return getString(R.string.im_assignment_edit_task_submiting_please_wait);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
