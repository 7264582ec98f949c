/*
 * Splits a task's receivers by feedback status. Each call to a getter walks the list again and
 * builds a fresh list of FeedbackItem wrappers, in the input order.
 */
package com.nd.sdp.im.assignment.core.feedback;

import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers of a task with their feedback, split into finished (finished or refused) and
 * unfinished (unconfirmed or in progress).
 */
public class FeedbackGroup {
    private final List<FeedbackInfo> feedbacks;

    public FeedbackGroup(List<FeedbackInfo> feedbacks) {
        // A null list becomes an empty one, so both getters then return empty lists; a non-null
        // list is kept by reference, so later changes to it show up.
        this.feedbacks = feedbacks == null ? new ArrayList<FeedbackInfo>() : feedbacks;
    }

    public List<FeedbackInfo> getFeedbacks() {
        return feedbacks;
    }

    public List<FeedbackItem> getFinishedFeedbacks() {
        return select(true);
    }

    public List<FeedbackItem> getUnfinishedFeedbacks() {
        return select(false);
    }

    private List<FeedbackItem> select(boolean finished) {
        List<FeedbackItem> items = new ArrayList<>();
        for (FeedbackInfo info : feedbacks) {
            // Example: statuses [0, 2, 3, 1] give finished items for 2 and 3 and unfinished items
            // for 0 and 1.
            boolean done = info.getStatus() == FeedbackStatus.Finished.getValue()
                    || info.getStatus() == FeedbackStatus.Refused.getValue();
            if (done == finished) {
                items.add(new FeedbackItem(info));
            }
        }
        return items;
    }
}
