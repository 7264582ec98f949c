/*
 * Binds one received-assignment row: the base holder fills the common fields, and this class shows
 * the status label only when the submitted feedback is still unconfirmed.
 */
package com.nd.sdp.im.assignment.ui.main.list.received;

import android.view.View;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentItemHolder;

public class ReceivedItemViewHolder extends AssignmentItemHolder<ReceivedAssignment> {

	public ReceivedItemViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(ReceivedAssignment data) {
		super.bind(data);

		// getSubmittedFeedback() is dereferenced directly, so every bound item must carry a
		// submitted feedback.
		final int fbStatus = data.getSubmittedFeedback().getStatus();

		// The status is compared by its int value. Any status other than UnConfirmed hides the
		// label, so a recycled row never keeps a stale label.
		if (fbStatus == FeedbackStatus.UnConfirmed.getValue()) {
			statusView.setText(R.string.im_assignment_feedback_status_unconfirm);
			statusView.setVisibility(View.VISIBLE);
		} else {
			statusView.setVisibility(View.GONE);
		}
	}
}
