/*
 * items is the list the adapter shows, and getItemCount is its size. setData replaces it with a
 * copy and redraws everything. getData returns the live list, so edits through it show only after
 * a notify.
 */
package com.nd.sdp.im.assignment.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected List items = new ArrayList();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** The items shown. */
    public List getData() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // The list is copied, so later changes to the caller's list do not reach the adapter. A
        // null list throws here.
        items = new ArrayList(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
