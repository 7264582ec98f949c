/*
 * Takes either the loaded mail account or the failure from loading it, besides ItemView's progress
 * display.
 */
package com.nd.android.im.im_email.ui.account.view;

import com.nd.android.im.im_email.core.model.account.AccountInfo;
import com.nd.android.im.im_email.ui.basic.view.ItemView;

/**
 * Where the mail account shows.
 */
public interface AccountView extends ItemView {
    void showError(Throwable e);

    void showAccountInfo(AccountInfo account);
}
