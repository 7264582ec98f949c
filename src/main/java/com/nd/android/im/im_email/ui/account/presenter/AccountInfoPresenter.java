/*
 * Keeps an AccountView showing the current account info. The constructor subscribes to
 * account-change events, and each event calls refreshAccount(false) for a silent reload. A refresh
 * cancels any request still in flight, can show a progress dialog, then loads the account info on
 * the default schedulers and hands the result or error to the view. release() drops both
 * subscriptions and clears the view, so callbacks still in flight only reach null checks.
 */
package com.nd.android.im.im_email.ui.account.presenter;

import android.support.annotation.NonNull;

import com.nd.android.im.im_email.core.EmailManager;
import com.nd.android.im.im_email.core.model.account.AccountInfo;
import com.nd.android.im.im_email.ui.account.presenter.AccountPresenter;
import com.nd.android.im.im_email.ui.account.view.AccountView;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;

import rx.Subscriber;
import rx.Subscription;

public class AccountInfoPresenter implements AccountPresenter
{
    private Subscription requestSubscription;
    private Subscription changeSubscription;

    private AccountView view;

    public AccountInfoPresenter(@NonNull AccountView view)
    {
        this.view = view;
        subscribeToChanges();
    }

    private void subscribeToChanges()
    {
        // Subscribes only if not already subscribed, so each account change triggers one refresh,
        // not several.
        if (!RxJavaUtils.isSubscribed(changeSubscription))
        {
            changeSubscription = EmailManager.getInstance().getAccountManager().observeAccountChanged().subscribe(new Subscriber<Void>()
            {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(Void aVoid)
                {
                    onAccountChanged(aVoid);
                }

                public void onAccountChanged(Void aVoid)
                {
                    // Refreshes caused by change events never show a progress dialog.
                    refreshAccount(false);
                }
            });
        }
    }

    @Override
    public void refreshAccount(boolean showProgress)
    {
        // Cancelling the earlier request means only the latest request's result or error reaches
        // the view.
        if (RxJavaUtils.isSubscribed(requestSubscription))
        {
            requestSubscription.unsubscribe();
        }

        if (view != null && showProgress)
        {
            view.showProgress(view.getContext().getString(R.string.email_dialog_title_prompt), view.getContext().getString(R.string.email_progress_dlg_requesting));
        }
        requestSubscription = EmailManager.getInstance().getAccountManager().requestAccountInfo()
                .compose(RxJavaUtils.<AccountInfo>applyDefaultSchedulers())
                .subscribe(new Subscriber<AccountInfo>()
        {
            @Override
            public void onNext(AccountInfo accountInfo)
            {
                onAccountLoaded(accountInfo);
            }

            @Override
            public void onCompleted()
            {
                // Progress is also dismissed here, so a stream that completes without emitting
                // still closes the dialog.
                if (view != null)
                {
                    view.dismissProgress();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                if (view != null)
                {
                    view.dismissProgress();
                    view.showError(e);
                }
            }

            public void onAccountLoaded(AccountInfo account)
            {
                if (view != null)
                {
                    view.dismissProgress();
                    view.showAccountInfo(account);
                }
            }
        });
    }

    @Override
    public void release()
    {
        RxJavaUtils.doUnsubscribe(requestSubscription);
        RxJavaUtils.doUnsubscribe(changeSubscription);

        // Clearing the view turns every later callback into a no-op through the null checks.
        view = null;
    }
}
