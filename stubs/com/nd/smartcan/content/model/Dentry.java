/*
 * Uploads run on the calling thread as one POST of the raw file bytes to {server}/cs/upload, with
 * session, folder, name, scope and expiry days in the query. Any failure, including a status other
 * than 200, goes to listener.onFail and is not thrown.
 */
package com.nd.smartcan.content.model;

import android.content.Context;
import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Stand-in for the content service's file description: name, scope and folder; upload sends a
 * local file there with a session, on the calling thread, and tells the listener.
 */
public class Dentry {
    private String name;
    private int scope;
    private String path;

    public void upload(String localPath, ExtendUploadData data, Context context, UUID session,
                       IDataProcessListener listener) {
        try {
            String url = Uri.parse(context.getString(R.string.settings_server_url) + "/cs/upload").buildUpon()
                    .appendQueryParameter("session", session.toString()).appendQueryParameter("path", path)
                    .appendQueryParameter("name", name).appendQueryParameter("scope", String.valueOf(scope))
                    .appendQueryParameter("expireDays", String.valueOf(data.getExpireDays())).build().toString();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(localPath);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            if (conn.getResponseCode() != 200) {
                throw new IOException("upload failed: HTTP " + conn.getResponseCode());
            }
            listener.onSuccess(localPath, new ObjectMapper().readTree(conn.getInputStream()).path("dentryId").asText());
        } catch (Exception e) {
            listener.onFail(localPath, e);
        }
    }

    public static class DentryBuilder {
        private final Dentry dentry = new Dentry();

        public DentryBuilder setName(String name) {
            dentry.name = name;
            return this;
        }

        public DentryBuilder setScope(int scope) {
            dentry.scope = scope;
            return this;
        }

        public DentryBuilder setPath(String path) {
            dentry.path = path;
            return this;
        }

        public Dentry build() {
            return dentry;
        }
    }
}
