/*
 * Holds one receiver's FeedbackInfo record for an overview row; the record is set once, at
 * construction, and never replaced.
 */
package com.nd.sdp.im.assignment.core.feedback;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;

/**
 * One row of a task's feedback overview.
 */
public class FeedbackItem {
    private final FeedbackInfo feedbackInfo;

    public FeedbackItem(FeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public FeedbackInfo getFeedbackInfo() {
        return feedbackInfo;
    }
}
