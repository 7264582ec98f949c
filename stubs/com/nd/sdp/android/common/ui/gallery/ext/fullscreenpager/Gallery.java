package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the gallery library's full-screen viewer: pictures, the first one shown, the loader. */
public class Gallery {
    private final Context context;
    private ArrayList<GalleryData> data = new ArrayList<>();
    private int position;
    private Loader loader;

    private Gallery(Context context) {
        this.context = context;
    }

    public static Gallery with(Context context) {
        return new Gallery(context);
    }

    public Gallery data(List<GalleryData> data) {
        this.data = new ArrayList<>(data);
        return this;
    }

    public Gallery position(int position) {
        this.position = position;
        return this;
    }

    public Gallery loader(Loader loader) {
        this.loader = loader;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, GalleryActivity.class)
                .putExtra(GalleryActivity.EXTRA_DATA, data)
                .putExtra(GalleryActivity.EXTRA_POSITION, position)
                .putExtra(GalleryActivity.EXTRA_LOADER, loader);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
