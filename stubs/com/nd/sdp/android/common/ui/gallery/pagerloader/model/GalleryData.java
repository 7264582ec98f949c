package com.nd.sdp.android.common.ui.gallery.pagerloader.model;

import java.io.Serializable;

/** Stand-in for the gallery library's page data: what a page shows (a picture address). */
public abstract class GalleryData implements Serializable {
    /** The address to show: the original when there is one, else the preview. */
    public abstract String getShowUrl();
}
