/*
 * Binds each row to a holder made by the subclass and sends a tap on the row to the click
 * listener. setItems replaces the rows wholesale, addItems merges a refreshed first page into
 * them, and updateItem swaps rows by id. Every change redraws the whole list through
 * notifyDataSetChanged.
 */
package com.nd.sdp.im.assignment.ui.main.list.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a task list. Items are matched by id; a tap on a row goes to the click listener.
 * A subclass makes its row holder in createViewHolder(parent).
 */
public abstract class AssignmentListAdapter<T extends AssignmentInfo2> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public interface OnItemClickListener {
        void onItemClick(AssignmentInfo2 item);
    }

    protected final Context context;
    private final OnItemClickListener listener;
    /**
     * Always a list the adapter made itself: setItems copies its argument and merge builds a new
     * list.
     */
    private List<T> items = new ArrayList<>();

    public AssignmentListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract BaseViewHolder<T> createViewHolder(ViewGroup parent);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // Captured as final so the click reports the item bound at this moment, even if the rows
        // change before the tap.
        final T item = items.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and a tap then does nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Null outside the rows. */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<T> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** A refreshed first page: see AssignmentListPresenter.merge. */
    public void addItems(List<T> list) {
        items = AssignmentListPresenter.merge(items, list);
        notifyDataSetChanged();
    }

    public void updateItem(T item) {
        for (int i = 0; i < items.size(); i++) {
            // Every row with a matching id is replaced, not only the first one. An item whose id
            // is absent leaves the rows unchanged, but the list is still redrawn.
            if (items.get(i).getId().equals(item.getId())) {
                items.set(i, item);
            }
        }
        notifyDataSetChanged();
    }

    public void updateItems(List<T> list) {
        for (T item : list) {
            updateItem(item);
        }
    }
}
