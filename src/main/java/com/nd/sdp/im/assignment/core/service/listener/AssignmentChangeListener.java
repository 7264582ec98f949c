package com.nd.sdp.im.assignment.core.service.listener;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;

/**
 * Events of the received-task store, delivered on the main thread.
 */
public interface AssignmentChangeListener<T extends AssignmentInfo2> {
    void onCreated(T assignment);

    void onModified(T assignment);

    void onReplaced(T assignment);
}
