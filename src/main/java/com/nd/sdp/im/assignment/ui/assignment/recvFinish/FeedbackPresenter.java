/*
 * The view supplies the content and platter for a submit and shows or hides progress. A load ends
 * in onFeedbackLoaded or onLoadError. A submit ends in onSubmitSuccess or onDetailError. release
 * is meant for when the screen goes away.
 */
package com.nd.sdp.im.assignment.ui.assignment.recvFinish;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;

/**
 * The current user's own feedback on a received task: load it, submit it.
 */
public interface FeedbackPresenter {

    interface FeedbackView {
        void onFeedbackLoaded(AssignmentInfo2 assignment);

        void onLoadError(Throwable e);

        void onDetailError(Throwable e);

        void onSubmitSuccess(ReceivedAssignment assignment);

        IPlatter getPlatter();

        String getContent();

        void showProgressDialog();

        void dismissProgressDialog();
    }

    void loadFeedback();

    void submitFeedback();

    void release();
}
