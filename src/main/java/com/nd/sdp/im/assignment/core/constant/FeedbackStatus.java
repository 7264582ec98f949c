package com.nd.sdp.im.assignment.core.constant;

/**
 * A receiver's state on a task, as the task service stores it.
 */
public enum FeedbackStatus {
    UnConfirmed(0),
    Processing(1),
    Finished(2),
    Refused(3);

    private final int value;

    FeedbackStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
