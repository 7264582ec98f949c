package com.nd.sdp.im.assignment.ui.main;

import rx.Subscription;

/**
 * Holds a running count subscription until it is disposed.
 */
public class AssignmentCounter {
    private final Subscription subscription;

    public AssignmentCounter(Subscription subscription) {
        this.subscription = subscription;
    }

    public void dispose() {
        subscription.unsubscribe();
    }
}
