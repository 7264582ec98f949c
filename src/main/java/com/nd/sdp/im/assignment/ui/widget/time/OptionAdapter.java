/*
 * Holds the option list and the index of the chosen option that subclasses read when they bind
 * rows. Subclasses supply only getView.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of time options with one marked as chosen.
 */
public abstract class OptionAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> options;
    /**
     * The default of 0 marks the first option until setSelectedIndex runs. An index outside the
     * list marks no row.
     */
    protected int selectedIndex;

    protected OptionAdapter(Context context, List<T> options) {
        this.context = context;
        // The caller's list is kept without a copy, so changes to it show after the next redraw.
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public T getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
