/*
 * Builds download addresses and uploads files on the calling thread. getUrlByDentryId gives null
 * for a null or empty id, and size 0 when no size is given. An upload first gets a token from the
 * auth provider, then POSTs the raw bytes. It reports progress after each chunk with speed 0 and
 * sends any failure to onNotifyFail.
 */
package com.nd.social3.cshelper;

import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.listener.IUploadProcessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Stand-in for the content helper: picture addresses on the content server of the settings, and
 * an upload with a token the auth provider gets; the listener hears the stored file or the failure.
 */
public final class CSHelper {

    public enum CS_IMAGE_SIZE {
        SIZE_80(80),
        SIZE_160(160),
        SIZE_640(640);

        private final int size;

        CS_IMAGE_SIZE(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    /** Gets an upload token for a file in a folder. */
    public interface IAuthProvider {
        String getUploadToken(String path, String fileName) throws Exception;
    }

    /** Where an upload goes. */
    public interface IPropertyProvider {
        String getServiceName();

        String getPath();

        String getFileName();
    }

    private static String server() {
        return AppFactory.instance().getContext().getString(R.string.settings_server_url);
    }

    public static String getUrlByDentryId(String serviceName, String dentryId, CS_IMAGE_SIZE size) {
        if (dentryId == null || dentryId.isEmpty()) {
            return null;
        }
        return Uri.parse(server() + "/cs/download").buildUpon().appendQueryParameter("service", serviceName)
                .appendQueryParameter("dentryId", dentryId)
                .appendQueryParameter("size", String.valueOf(size == null ? 0 : size.getSize())).build().toString();
    }

    /** Runs on the calling thread (a worker); the result goes to the listener. */
    public static void uploadFileByToken(String localPath, IUploadProcessListener listener, IAuthProvider auth,
                                         IPropertyProvider property) {
        try {
            String token = auth.getUploadToken(property.getPath(), property.getFileName());
            File file = new File(localPath);
            String url = Uri.parse(server() + "/cs/upload").buildUpon().appendQueryParameter("token", token)
                    .appendQueryParameter("service", property.getServiceName())
                    .appendQueryParameter("path", property.getPath())
                    .appendQueryParameter("name", property.getFileName()).build().toString();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            long sent = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                sent += n;
                listener.onNotifyProgress(localPath, sent, file.length(), 0);
            }
            in.close();
            out.close();
            if (conn.getResponseCode() != 200) {
                throw new IOException("upload failed: HTTP " + conn.getResponseCode());
            }
            String dentryId = new ObjectMapper().readTree(conn.getInputStream()).path("dentryId").asText();
            listener.onNotifySuccess(localPath, new Dentry(UUID.fromString(dentryId)));
        } catch (Exception e) {
            listener.onNotifyFail(localPath, e);
        }
    }
}
