/*
 * A presenter creates a task for the group id it is given. Its callback is the form plus the
 * receivers (user ids and group ids), and it hears of either the new task or the error.
 */
package com.nd.sdp.im.assignment.ui.assignment.create;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;

import java.util.List;

/**
 * Creates a task from the form.
 */
public interface AssignmentEditPresenter {

    interface AssignmentEditCallback extends AssignmentForm {
        void onCreateSuccess(Assignment assignment);

        void onCreateError(Throwable e);

        String getGid();

        List<Long> getUserIds();

        List<Long> getGroupIds();
    }

    void createAssignment(String gid);

    void release();
}
