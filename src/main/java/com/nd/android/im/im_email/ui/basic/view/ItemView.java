package com.nd.android.im.im_email.ui.basic.view;

import android.content.Context;

/**
 * A mail screen part that can show progress.
 */
public interface ItemView {
    Context getContext();

    void showProgress(String title, String message);

    void dismissProgress();
}
