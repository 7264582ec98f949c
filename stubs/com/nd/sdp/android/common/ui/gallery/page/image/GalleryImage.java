package com.nd.sdp.android.common.ui.gallery.page.image;

import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

/** Stand-in for the gallery library's picture page: an original (may be null) and a preview. */
public class GalleryImage extends GalleryData {
    private final String original;
    private final String preview;

    private GalleryImage(String original, String preview) {
        this.original = original;
        this.preview = preview;
    }

    public static GalleryImage newImage(Uri original, Uri preview) {
        return new GalleryImage(original == null ? null : original.toString(), preview.toString());
    }

    public String getOriginal() {
        return original;
    }

    public String getPreview() {
        return preview;
    }

    @Override
    public String getShowUrl() {
        return original != null ? original : preview;
    }
}
