/*
 * Builds the two hooks the shared picture-gallery loader takes for mail pictures: one names each
 * page and one acts on a long press.
 */
package com.nd.android.im.im_email.ui.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;

/**
 * The mail pictures' viewer: pages titled "n/N"; a long press copies the picture's address.
 */
public final class GalleryConfig {

    public static Loader.Plugin createPlugin() {
        return new Loader.Plugin() {
            @Override
            public String title(int position, int count) {
                // The position is zero-based, so the first of five pages reads "1/5".
                return (position + 1) + "/" + count;
            }
        };
    }

    /**
     * A long press replaces the system clipboard's primary clip with the picture's url as plain
     * text labelled "picture".
     */
    public static Loader.Gesture createGesture() {
        return new Loader.Gesture() {
            @Override
            public void onLongPress(Activity activity, String url) {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("picture", url));
            }
        };
    }
}
