package com.nd.sdp.im.assignment.ui.assignment.edit;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.assignment.create.AssignmentForm;

/**
 * Loads a created task and saves the form's changes to it (receivers stay).
 */
public interface AssignmentPresenterBase {

    interface ModifyCallback extends AssignmentForm {
        void onLoadError(Throwable e);

        void onLoadSuccess(Assignment assignment);

        void onModifyError(Throwable e);

        void onModifySuccess(Assignment assignment);
    }

    void loadAssignment();

    void modifyAssignment();

    /** The task as loaded; an empty task until then. */
    Assignment getAssignment();
}
