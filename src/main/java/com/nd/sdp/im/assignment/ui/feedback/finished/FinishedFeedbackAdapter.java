/*
 * Rows, view holders and base binding all come from the unfinished adapter. Each bind then adds a
 * tap handler that opens the detail screen for that row's item.
 */
package com.nd.sdp.im.assignment.ui.feedback.finished;

import android.content.Context;
import android.view.View;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.assignment.recvFinish.FeedbackDetailActivity;
import com.nd.sdp.im.assignment.ui.feedback.unfinish.UnfinishFeedbackAdapter;
import com.nd.sdp.im.assignment.ui.feedback.unfinish.UnfinishFeedbackViewHolder;

/**
 * The finished feedback rows; a tap opens that receiver's feedback.
 */
public class FinishedFeedbackAdapter extends UnfinishFeedbackAdapter {

    public FinishedFeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItemHolder(UnfinishFeedbackViewHolder holder, int position) {
        super.bindItemHolder(holder, position);
        // Items must be FeedbackInfo, or the cast throws. The item is captured at bind time, so a
        // tap opens what the row showed when it was last bound.
        final FeedbackInfo info = (FeedbackInfo) items.get(position);
        // The listener is set on every bind, replacing the one left by the item the recycled row
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackDetailActivity.start(context, info);
            }
        });
    }
}
