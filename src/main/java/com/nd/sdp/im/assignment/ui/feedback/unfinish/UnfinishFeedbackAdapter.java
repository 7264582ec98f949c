/*
 * Binds unfinished feedback rows and tracks which rows are picked in batch-select mode.
 * setSelectMode switches the mode and empties both the candidate list and the selection, so
 * setAllItems has to be called after it. selectAll copies the candidates into the selection. Row
 * checkboxes add or remove single entries. Every change to the selection is reported to the
 * optional OnSelectedCountListener as the new size. The selection and checked states are read back
 * at bind time, so recycled rows show the right checkbox.
 */
package com.nd.sdp.im.assignment.ui.feedback.unfinish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.common.BaseRecyclerAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 未反馈列表适配器
 */
public class UnfinishFeedbackAdapter extends BaseRecyclerAdapter {
    protected boolean selectMode = false;
    /**
     * Candidates for selectAll; these are kept apart from the displayed items in the base class
     * and filled only through setAllItems.
     */
    protected List<FeedbackInfo> allItems = new LinkedList<FeedbackInfo>();
    /**
     * Membership is tested with contains and remove, so it relies on FeedbackInfo equality;
     * selectItem keeps each entry here at most once.
     */
    protected List<FeedbackInfo> selectedItems = new LinkedList<FeedbackInfo>();
    protected OnSelectedCountListener countListener;

    public void setCountListener(OnSelectedCountListener countListener) {
        this.countListener = countListener;
    }

    public interface OnSelectedCountListener {
        public void onSelectedCountChanged(int count);
    }

    public UnfinishFeedbackAdapter(Context context) {
        super(context);
    }

    /**
     * Clears the candidates and selection in either direction and reports a count of 0 to the
     * listener before redrawing.
     */
    public void setSelectMode(boolean selectMode ) {
        this.selectMode = selectMode;

        allItems.clear();
        selectedItems.clear();
        if (countListener != null) {
            countListener.onSelectedCountChanged(selectedItems.size());
        }

        notifyDataSetChanged();
    }

    public void setAllItems(List<FeedbackInfo> items) {
        allItems.clear();
        allItems.addAll(items);
    }

    /**
     * Returns the live selection list, so later selection changes show through it.
     */
    public List<FeedbackInfo> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Replaces the selection with every candidate and reports the new size; it does not redraw
     * rows, so callers must notify the list adapter themselves.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(allItems);
        if (countListener != null) {
            countListener.onSelectedCountChanged(selectedItems.size());
        }
    }

    public void clearSelection() {
        selectedItems.clear();
        if (countListener != null) {
            countListener.onSelectedCountChanged(selectedItems.size());
        }
    }

    private void selectItem(FeedbackInfo info) {
        if (!selectedItems.contains(info)) {
            selectedItems.add(info);
        }
    }

    private void deselectItem(FeedbackInfo info) {
        if (selectedItems.contains(info)) {
            selectedItems.remove(info);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((UnfinishFeedbackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public UnfinishFeedbackViewHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_assignment_frag_feedback_unfinish_item,
                parent, false);
        return new UnfinishFeedbackViewHolder(view);
    }

    public void bindItemHolder(final UnfinishFeedbackViewHolder holder, int position) {
        // Rows are read from the base class items list, not from allItems.
        final FeedbackInfo info = (FeedbackInfo) this.items.get(position);
        holder.setSelectable(selectMode);
        // The holder's checked flag is taken from the selection, so a recycled holder does not
        // keep its previous row's state.
        holder.setChecked(selectedItems.contains(info));
        // A recycled holder's listener belongs to its previous row, so it is dropped before bind
        // sets the checkbox.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.bind(info);

        // In select mode, toggling the checkbox updates the selection and the holder flag, then
        // reports the new count. Tapping the row flips the checkbox, which fires that same
        // listener.
        if (selectMode) {
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectItem(info);
                        holder.setChecked(isChecked);
                    } else {
                        deselectItem(info);
                        holder.setChecked(isChecked);
                    }

                    if (countListener != null) {
                        countListener.onSelectedCountChanged(selectedItems.size());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.isChecked()) {
                        holder.checkBox.setChecked(false);
                    }
                    else {
                        holder.checkBox.setChecked(true);
                    }
                }
            });
        } else {
            // Outside select mode the row has no click handler, and the checkbox has no listener
            // because it was cleared above.
            holder.itemView.setOnClickListener(null);
        }
    }

}
