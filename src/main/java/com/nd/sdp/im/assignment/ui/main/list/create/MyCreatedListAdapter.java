/*
 * Supplies the row holders for the created-assignments list; item storage and click handling come
 * from AssignmentListAdapter.
 */
package com.nd.sdp.im.assignment.ui.main.list.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListAdapter;

public class MyCreatedListAdapter extends AssignmentListAdapter<Assignment> {
    public MyCreatedListAdapter(Context context, OnItemClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    protected BaseViewHolder<Assignment> createViewHolder(ViewGroup parent) {
        // The parent is passed only for its layout params, and the view is not attached. Each row
        // is wrapped in a MyCreatedItemHolder.
        View itemView = LayoutInflater.from(this.context)
            .inflate(R.layout.im_assignment_list_base_item_view, parent, false);
        return new MyCreatedItemHolder(itemView);
    }
}
