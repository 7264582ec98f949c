package com.nd.android.im.im_email.core.account;

import com.nd.android.im.im_email.core.model.account.AccountInfo;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.dao.RestDao;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The signed-in user's mail account on the mail server, and the news that it changed.
 */
public class AccountManager extends RestDao<AccountInfo> {
    private final String server;
    private final PublishSubject<Void> changes = PublishSubject.create();

    public AccountManager(String server) {
        this.server = server;
    }

    @Override
    protected String getResourceUri() {
        return server + "/mail/account";
    }

    /** One request, on subscription; it fails when the user has no account. */
    public Observable<AccountInfo> requestAccountInfo() {
        return Observable.fromCallable(new Callable<AccountInfo>() {
            @Override
            public AccountInfo call() throws Exception {
                Map<String, Object> params = Collections.<String, Object>singletonMap("uid", AppFactory.instance().getCurrentUid());
                return get(getResourceUri(), params, AccountInfo.class);
            }
        });
    }

    /** Fires, never ends, each time the account was bound, unbound or changed. */
    public Observable<Void> observeAccountChanged() {
        return changes.asObservable();
    }

    /** Tells the observers that the account changed (a push from the mail server). */
    public void notifyAccountChanged() {
        changes.onNext(null);
    }
}
