package com.nd.sdp.im.assignment.data.model;

/**
 * How the task lists are ordered: by deadline, or by priority (then deadline).
 */
public enum SortOrder {
    ByDeadTime,
    ByPriority
}
