package com.nd.sdp.im.assignment.ui.feedback.unfinish;

import java.util.List;

/**
 * Reminds the receivers of a task that have not finished.
 */
public interface HastenPresenter {

    interface HastenView {
        void showProgressDialog();

        void dismissProgressDialog();

        void resetAndStartCooldown();

        void showLoadError(Throwable e);
    }

    void hasten(String assignmentId, List<Long> uids);
}
