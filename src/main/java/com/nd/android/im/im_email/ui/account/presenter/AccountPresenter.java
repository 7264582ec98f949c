package com.nd.android.im.im_email.ui.account.presenter;

/**
 * Shows the mail account in a view.
 */
public interface AccountPresenter {
    void refreshAccount(boolean showProgress);

    void release();
}
