package com.nd.sdp.im.editwidget.tilePlatter.tile.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;

/**
 * Stand-in for the edit-widget library's tile: one cell of a platter. The platter asks it for its
 * view, and tells it when the user removed it.
 */
public abstract class BaseTile {
    protected final Context context;
    protected final IPlatter platter;

    protected BaseTile(Context context, IPlatter platter) {
        this.context = context;
        this.platter = platter;
    }

    public abstract View createView(ViewGroup parent);

    /** Whether an editable platter shows a remove button on it. */
    public boolean isRemovable() {
        return true;
    }

    /** After the user removed it from the platter. */
    public void onRemoved() {
    }

    public void onDestroy() {
    }
}
