package com.nd.android.im.im_email.ui.basic.presenter;

/**
 * A presenter of a mail screen part; release drops its view.
 */
public interface ItemPresenter {
    void release();
}
