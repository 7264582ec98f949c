package com.nd.sdp.im.assignment.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row holder that keeps the item it shows.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T data) {
        item = data;
    }
}
