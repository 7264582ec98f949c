/*
 * Supplies the row view holders for the received-assignment list. It reuses the base list adapter
 * for data and clicks, and only chooses the row layout and the holder type that shows
 * received-specific status.
 */
package com.nd.sdp.im.assignment.ui.main.list.received;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListAdapter;

public class ReceivedListAdapter extends AssignmentListAdapter<ReceivedAssignment> {
	public ReceivedListAdapter(Context context, AssignmentListAdapter.OnItemClickListener listener) {
		super(context, listener);
	}

	@Override
	protected BaseViewHolder<ReceivedAssignment> createViewHolder(ViewGroup parent) {
		// The parent is passed for layout params with attachToRoot false, because the list
		// attaches the row itself.
		final View view = LayoutInflater.from(context)
				.inflate(R.layout.im_assignment_list_base_item_view, parent, false);
		return new ReceivedItemViewHolder(view);
	}
}
