/*
 * Lazily builds one mail-plugin holder per process, whose account manager talks to the server
 * address read from the app's settings string through the host app's context.
 */
package com.nd.android.im.im_email.core;

import com.nd.android.im.im_email.core.account.AccountManager;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * The mail plugin's services, on the mail server of the settings.
 */
public final class EmailManager {
    private static EmailManager instance;

    private final AccountManager accountManager;

    private EmailManager(String server) {
        accountManager = new AccountManager(server);
    }

    public static synchronized EmailManager getInstance() {
        if (instance == null) {
            // The method is synchronized, so concurrent first calls still build one instance; the
            // server address is read only here and kept for the process.
            instance = new EmailManager(AppFactory.instance().getContext().getString(R.string.settings_server_url));
        }
        return instance;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }
}
