/*
 * Only builds the address. Path and session are added only when present, and each extra entry
 * becomes one more query parameter.
 */
package com.nd.smartcan.content.obj;

import android.net.Uri;

import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.Map;

/**
 * Stand-in for the content service client: builds the download address of a stored file on the
 * content server of the settings ({server}/cs/download).
 */
public final class CSClient {

    public static String getDownloadUrlByDentryId(String serviceName, String dentryId, String path,
                                                  SessionProvider session, Map<String, String> extra) {
        Uri.Builder url = Uri.parse(AppFactory.instance().getContext().getString(R.string.settings_server_url)
                + "/cs/download").buildUpon()
                .appendQueryParameter("service", serviceName)
                .appendQueryParameter("dentryId", dentryId);
        if (path != null && !path.isEmpty()) {
            url.appendQueryParameter("path", path);
        }
        if (session != null && session.getSession() != null) {
            url.appendQueryParameter("session", session.getSession());
        }
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                url.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return url.build().toString();
    }
}
