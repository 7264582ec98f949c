package com.nd.sdp.im.assignment.core.model;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;

/**
 * A task seen by one of its receivers, with that receiver's own record.
 */
public class ReceivedAssignment extends AssignmentInfo2 {
    private FeedbackInfo submittedFeedback;

    public FeedbackInfo getSubmittedFeedback() {
        return submittedFeedback;
    }

    public void setSubmittedFeedback(FeedbackInfo submittedFeedback) {
        this.submittedFeedback = submittedFeedback;
    }
}
