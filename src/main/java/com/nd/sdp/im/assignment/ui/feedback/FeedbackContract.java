/*
 * load reports to the View, which shows or hides progress on request and gets either the loaded
 * task or the error.
 */
package com.nd.sdp.im.assignment.ui.feedback;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;

/**
 * The feedback overview of a created task.
 */
public interface FeedbackContract {

    interface View {
        void onDataLoaded(Assignment assignment);

        void onLoadFailed(Throwable e);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    void load();
}
