/*
 * Each load or submit runs on an io thread and reports on the main thread. Its subscription goes
 * into one CompositeSubscription that release ends. A load fetches the received task and hands it
 * to the view. A submit reads the content and attachments from the view on the calling thread and
 * shows progress. It then uploads the new files and sends the feedback. On success it stores the
 * returned task before telling the view. The seq id is kept but not used by either request.
 */
package com.nd.sdp.im.assignment.ui.assignment.recvFinish;

import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the user's record of the task; submits text and attachments (new files uploaded), which
 * finishes the record, and puts the new copy in the received-task store (off the main thread).
 */
public class FeedbackPresenterImpl implements FeedbackPresenter {
    private final FeedbackView view;
    private final String seqId;
    private final String assignmentId;
    /**
     * This holds every request started here. Once unsubscribed, RxJava unsubscribes any
     * subscription added later at once, so a load or submit after release never reaches the view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public FeedbackPresenterImpl(FeedbackView view, String seqId, String assignmentId) {
        this.view = view;
        this.seqId = seqId;
        this.assignmentId = assignmentId;
    }

    @Override
    public void loadFeedback() {
        subscriptions.add(Observable.fromCallable(new Callable<ReceivedAssignment>() {
            @Override
            public ReceivedAssignment call() throws Exception {
                // The feedback record comes from the received-task call, keyed by assignmentId.
                return AssignmentManager.getInstance().getAssignmentService().getReceivedAssignment(assignmentId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReceivedAssignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadError(e);
            }

            @Override
            public void onNext(ReceivedAssignment assignment) {
                view.onFeedbackLoaded(assignment);
            }
        }));
    }

    @Override
    public void submitFeedback() {
        // Both the content and the attachments are read now, on the calling thread. Edits made
        // during the request are not sent.
        final String content = view.getContent();
        final List<Attachment> attachments = PlatterUtils.getAttachments(view.getPlatter());
        view.showProgressDialog();
        subscriptions.add(Observable.fromCallable(new Callable<ReceivedAssignment>() {
            @Override
            public ReceivedAssignment call() throws Exception {
                AssignmentManager manager = AssignmentManager.getInstance();
                // uploadAll is evaluated first, as an argument. If it throws, submitFeedback is
                // never called and onError gets the exception.
                return manager.getAssignmentService().submitFeedback(assignmentId, content,
                        manager.getContentService().uploadAll(attachments));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReceivedAssignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.dismissProgressDialog();
                // A failed submit reports through onDetailError, not onLoadError, after the dialog
                // closes.
                view.onDetailError(e);
            }

            @Override
            public void onNext(ReceivedAssignment assignment) {
                view.dismissProgressDialog();
                // The store is updated before onSubmitSuccess, so code run from that callback sees
                // the new copy there.
                AssignmentManager.getInstance().getCountService().replace(assignment);
                view.onSubmitSuccess(assignment);
            }
        }));
    }

    @Override
    public void release() {
        // This ends every request started so far and any started later.
        subscriptions.unsubscribe();
    }
}
