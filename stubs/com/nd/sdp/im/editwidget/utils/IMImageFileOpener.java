package com.nd.sdp.im.editwidget.utils;

import android.content.Context;

import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.Gallery;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import java.util.Collections;

/** Stand-in for the edit-widget library's picture opener: the full-screen viewer with one picture. */
public final class IMImageFileOpener {

    public static void openImageViewer(Context context, GalleryImage image) {
        Gallery.with(context).data(Collections.<GalleryData>singletonList(image)).position(0).start();
    }
}
