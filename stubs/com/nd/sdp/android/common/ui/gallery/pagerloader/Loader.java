package com.nd.sdp.android.common.ui.gallery.pagerloader;

import android.app.Activity;

import java.io.Serializable;

/**
 * Stand-in for the gallery library's page loader settings: a plugin that titles each page, and a
 * gesture that answers a long press on a page.
 */
public class Loader implements Serializable {
    public interface Plugin extends Serializable {
        String title(int position, int count);
    }

    public interface Gesture extends Serializable {
        void onLongPress(Activity activity, String url);
    }

    private Plugin plugin;
    private Gesture gesture;

    public static Loader with(Activity activity) {
        return new Loader();
    }

    public Loader plugin(Plugin plugin) {
        this.plugin = plugin;
        return this;
    }

    public Loader gesture(Gesture gesture) {
        this.gesture = gesture;
        return this;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public Gesture getGesture() {
        return gesture;
    }
}
