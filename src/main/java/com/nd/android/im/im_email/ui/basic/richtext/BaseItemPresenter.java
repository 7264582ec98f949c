/*
 * Base for item presenters that hold an ItemView and show a standard prompt and progress dialog on
 * it; showProgress and hideProgress do nothing once release() has cleared the view.
 */
package com.nd.android.im.im_email.ui.basic.richtext;

import android.support.annotation.NonNull;

import com.nd.android.im.im_email.ui.basic.presenter.ItemPresenter;
import com.nd.android.im.im_email.ui.basic.view.ItemView;
import com.nd.app.factory.xftapp.R;

public abstract class BaseItemPresenter implements ItemPresenter
{
    private ItemView view;

    public BaseItemPresenter(@NonNull ItemView view)
    {
        this.view = view;
    }

    protected void showProgress()
    {
        if (view != null)
        {
            view.showProgress(view.getContext().getString(R.string.email_dialog_title_prompt), view.getContext().getString(R.string.email_progress_dlg_requesting));
        }
    }

    protected void hideProgress()
    {
        if (view != null)
        {
            view.dismissProgress();
        }
    }

    @Override
    public void release()
    {
        // Subclasses that override release should call this so progress calls stop touching the
        // view.
        view = null;
    }
}
