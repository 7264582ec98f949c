/*
 * The form fields, the receiver ids and the gid are read into one body on the calling thread, and
 * the attachments are taken from the platter there too. The progress dialog then opens. On an io
 * thread, the new files are uploaded and the task is posted. Back on the main thread, the dialog
 * closes and either the error or the new task goes to the callback. The subscription field is
 * shared by createAssignment and release.
 */
package com.nd.sdp.im.assignment.ui.assignment.create;

import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads the form's new files to the content service, creates the task on the task service
 * (off the main thread) and tells the lists. A second request while one runs is ignored.
 */
public class CreateAssignmentPresenter implements AssignmentEditPresenter {
    private final AssignmentEditCallback callback;
    /**
     * This is the current or last create request. createAssignment checks it to drop a repeated
     * call, and release unsubscribes it.
     */
    private Subscription subscription;

    public CreateAssignmentPresenter(AssignmentEditCallback callback) {
        this.callback = callback;
    }

    @Override
    public void createAssignment(String gid) {
        // RxJava's subscribe unsubscribes the subscriber after onCompleted or onError. So once a
        // request ends, by success or failure, a new call goes ahead; only a call made while one
        // is in flight returns here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        // Everything the form holds is read now, on the calling thread. Only the upload and the
        // post run later on io.
        final Map<String, Object> body = AssignmentForm.values(callback);
        body.put("userIds", callback.getUserIds());
        body.put("groupIds", callback.getGroupIds());
        body.put("gid", gid);
        // These are the platter's attachments as they are at this call. Later edits to the platter
        // do not change this request.
        final List<Attachment> attachments = PlatterUtils.getAttachments(callback.getPlatter());
        callback.showProgressDialog();
        subscription = Observable.fromCallable(new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                AssignmentManager manager = AssignmentManager.getInstance();
                // The upload runs first, and its result is what goes into the body under
                // "attachments". If it throws, the task is never posted and onError gets the
                // exception.
                body.put("attachments", manager.getContentService().uploadAll(attachments));
                return manager.getAssignmentService().createAssignment(body);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Assignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog closes on the error path as well as on success, and before the
                // callback runs.
                callback.dismissProgressDialog();
                callback.onCreateError(e);
            }

            @Override
            public void onNext(Assignment assignment) {
                callback.dismissProgressDialog();
                // The change notifier hears of the new task before the callback's own success
                // handling runs.
                AssignmentManager.getInstance().getChangeNotifier().notifyCreated(assignment);
                callback.onCreateSuccess(assignment);
            }
        });
    }

    @Override
    public void release() {
        // The field is not cleared. After release it reads as unsubscribed, so a later
        // createAssignment still starts a new request.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
