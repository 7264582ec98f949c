/*
 * Sends a reminder for an assignment to the given receivers and drives a HastenView through the
 * call. The progress dialog is shown on the calling thread, the blocking service call runs on the
 * io scheduler, and the result is delivered on the Android main thread. Success dismisses the
 * dialog and restarts the view's cooldown; failure dismisses it and passes the error to the view.
 */
package com.nd.sdp.im.assignment.ui.feedback.unfinish;

import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the reminder through the task service, which records its time, off the main thread.
 */
public class HastenPresenterImpl implements HastenPresenter {
    private final HastenView view;

    public HastenPresenterImpl(HastenView view) {
        this.view = view;
    }

    @Override
    public void hasten(final String assignmentId, final List<Long> uids) {
        // Shown before subscribing, so both onNext and onError must dismiss it.
        view.showProgressDialog();
        Observable.fromCallable(new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                return AssignmentManager.getInstance().getAssignmentService().hasten(assignmentId, uids);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Assignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.dismissProgressDialog();
                view.showLoadError(e);
            }

            @Override
            public void onNext(Assignment assignment) {
                view.dismissProgressDialog();
                view.resetAndStartCooldown();
            }
        });
    }
}
