package com.nd.sdp.im.assignment.core.constant;

/**
 * The two task lists: created by the current user, and received by the current user.
 */
public enum AssignmentListType {
    Created,
    Received
}
