/*
 * Lists a task's receivers with their progress, one row per FeedbackInfo, keyed by uid. A tap
 * opens the feedback overview only while a seq id is set.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.feedback.AssignmentFeedbackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers of a task with their progress. With a seq id, a tap on a receiver opens the
 * task's feedback overview.
 */
public class ViewReceiverAdapter extends BaseAdapter {
    private final Activity activity;
    private List<FeedbackInfo> data = new ArrayList<>();
    private String seqId;

    public ViewReceiverAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setData(List<FeedbackInfo> data) {
        // The caller's list is kept without a copy, so it must not be null; getCount reads its
        // size.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FeedbackInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the receiver's uid, not the position.
        return getItem(position).getUid();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssignmentInfoReceiverItemView item = convertView instanceof AssignmentInfoReceiverItemView
                ? (AssignmentInfoReceiverItemView) convertView
                : new AssignmentInfoReceiverItemView(parent.getContext());
        item.setData(getItem(position));
        // An empty or null seqId clears any listener a recycled row still carries. The listener
        // reads the seqId field at click time, so setSeqId changes where later taps go on rows
        // already bound. Rows bound while the field was empty stay inert until they are bound
        // again, because setSeqId does not redraw.
        item.setOnClickListener(TextUtils.isEmpty(seqId) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignmentFeedbackActivity.start(activity, seqId);
            }
        });
        return item;
    }
}
