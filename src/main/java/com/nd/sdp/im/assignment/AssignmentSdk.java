package com.nd.sdp.im.assignment;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;

import java.util.List;

/**
 * An observer of task changes, registered with AssignmentManager's change notifier. Every
 * callback runs on the main thread; each list overrides the ones it follows.
 */
public interface AssignmentSdk {

    default void onAssignmentCreated(Assignment assignment) {
    }

    default void onAssignmentDeleted(Assignment assignment) {
    }

    default void onAssignmentModified(Assignment oldAssignment, Assignment newAssignment) {
    }

    default void onAssignmentModified(Assignment assignment) {
    }

    default void onAssignmentReplaced(Assignment oldAssignment, Assignment newAssignment) {
    }

    default void onReceiversChanged(Assignment assignment, List<Long> added, List<Long> removed) {
    }

    default void onMembersChanged(Assignment assignment, List<Long> added, List<Long> removed) {
    }
}
