/*
 * load opens the progress dialog, then fetches the created task on an io thread. On the main
 * thread it closes the dialog and passes the task or the error to the view. The request is not
 * kept, so it cannot be cancelled from here, and each load call starts a new one.
 */
package com.nd.sdp.im.assignment.ui.feedback;

import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a created task with its receivers' feedback by its seq id, off the main thread, with
 * progress shown meanwhile.
 */
public class FeedbackPresenter implements FeedbackContract {
    private final FeedbackContract.View view;
    private final String seqId;

    public FeedbackPresenter(FeedbackContract.View view, String seqId) {
        this.view = view;
        this.seqId = seqId;
    }

    @Override
    public void load() {
        // The dialog opens before the work starts, and it closes on both paths before the view's
        // callback runs.
        view.showProgressDialog();
        Observable.fromCallable(new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                // The seq id is passed as the argument to getCreatedAssignment. The detail and
                // modify screens pass assignmentId to the same call.
                return AssignmentManager.getInstance().getAssignmentService().getCreatedAssignment(seqId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Assignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.dismissProgressDialog();
                view.onLoadFailed(e);
            }

            @Override
            public void onNext(Assignment assignment) {
                view.dismissProgressDialog();
                view.onDataLoaded(assignment);
            }
        });
    }
}
