package com.nd.android.im.im_email.ui.util;

import android.net.Uri;
import android.text.TextUtils;

import com.nd.android.im.im_email.ui.basic.constant.ImagePaths;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * The address of a mail picture: an http(s) source is used as it is; otherwise the source is a
 * content-service dentry id, fetched whole (original, or a gif's preview) or at preview size.
 */
public final class ImageUrlHelper {
    static final int PREVIEW_SIZE = 320;

    public static String getImageUrl(String src, ImagePaths kind) {
        return getImageUrl(src, kind, false);
    }

    public static String getImageUrl(String src, ImagePaths kind, boolean isGif) {
        if (TextUtils.isEmpty(src) || src.startsWith("http://") || src.startsWith("https://")) {
            return src;
        }
        Uri.Builder url = Uri.parse(AppFactory.instance().getContext().getString(R.string.settings_server_url)
                + "/cs/download").buildUpon().appendQueryParameter("dentryId", src);
        if (kind == ImagePaths.PREVIEW && !isGif) {
            url.appendQueryParameter("size", String.valueOf(PREVIEW_SIZE));
        }
        return url.build().toString();
    }
}
