/*
 * Positions below the wrapped adapter's count are passed to it unchanged. The one position after
 * them is the footer, while a footer is set. For example, with 3 wrapped items and a footer the
 * count is 4, and position 3 is built from the footer view and not bound. Only whole-set changes
 * from the wrapped adapter are forwarded. setFooter and removeFooter do not notify, so the caller
 * must.
 */
package com.nd.sdp.im.assignment.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and adds a "loading more" footer as the last row. Rows keep the positions
 * of the wrapped adapter; its changes are passed on.
 */
public class FeedbackRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter must not use Integer.MAX_VALUE as a view type, or its rows would be
     * built as the footer.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final RecyclerView.Adapter dataAdapter;
    private View footer;

    public FeedbackRecyclerAdapter(RecyclerView.Adapter adapter) {
        dataAdapter = adapter;
        // Only onChanged is overridden, so a notifyDataSetChanged on the wrapped adapter redraws
        // this one. Range notifications such as notifyItemInserted are not forwarded.
        dataAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getDataAdapter() {
        return dataAdapter;
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    public void removeFooter() {
        footer = null;
    }

    @Override
    public int getItemCount() {
        return dataAdapter.getItemCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataAdapter.getItemCount() ? dataAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return dataAdapter.onCreateViewHolder(parent, viewType);
        }
        // The same footer view is reused each time a footer holder is built. A view can have only
        // one parent, so it is detached from its old one first.
        if (footer.getParent() != null) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        // RecyclerView needs its own LayoutParams type on its children. The footer spans the full
        // width.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the footer.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind.
        if (position < dataAdapter.getItemCount()) {
            dataAdapter.onBindViewHolder(holder, position);
        }
    }
}
