/*
 * loadAssignment fetches the created task by its id on an io thread, stores it in the assignment
 * field and hands it to the callback. modifyAssignment reads the form on the calling thread and
 * keeps the current task as the old version. On io it uploads the new files and saves the fields.
 * On the main thread it then stores the returned task, tells the change notifier both versions and
 * calls back. The assignment field is the state the two methods share, and getAssignment exposes
 * it. Neither request is kept, so neither can be cancelled from here.
 */
package com.nd.sdp.im.assignment.ui.assignment.edit;

import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.assignment.create.AssignmentForm;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the task, then saves the form: new files uploaded, kept attachments kept, the fields
 * replaced on the task service (off the main thread); the lists are told of the change.
 */
public class ModifyAssignmentPresenter implements AssignmentPresenterBase {
    private final ModifyCallback callback;
    private final String assignmentId;
    private final String seqId;
    /**
     * The field starts as an empty task, so getAssignment never returns null. It is replaced by
     * loadAssignment's result and by each successful modify.
     */
    private Assignment assignment = new Assignment();

    public ModifyAssignmentPresenter(ModifyCallback callback, String assignmentId, String seqId) {
        this.callback = callback;
        this.assignmentId = assignmentId;
        this.seqId = seqId;
    }

    @Override
    public Assignment getAssignment() {
        return assignment;
    }

    @Override
    public void loadAssignment() {
        Observable.fromCallable(new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                // The task is fetched by assignmentId through the created-task call.
                return AssignmentManager.getInstance().getAssignmentService().getCreatedAssignment(assignmentId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Assignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onLoadError(e);
            }

            @Override
            public void onNext(Assignment loaded) {
                // The field is stored before the callback, so getAssignment inside onLoadSuccess
                // already returns the loaded task.
                assignment = loaded;
                callback.onLoadSuccess(loaded);
            }
        });
    }

    @Override
    public void modifyAssignment() {
        // Only the form fields go into the body here. Unlike a create, no receiver ids or gid are
        // added.
        final Map<String, Object> body = AssignmentForm.values(callback);
        final List<Attachment> attachments = PlatterUtils.getAttachments(callback.getPlatter());
        // This is the version before the save, for the notifier. If loading has not finished yet,
        // it is the empty task the field starts with.
        final Assignment old = assignment;
        callback.showProgressDialog();
        Observable.fromCallable(new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                AssignmentManager manager = AssignmentManager.getInstance();
                // The upload runs before the save. If it throws, the task is not modified and
                // onModifyError gets the exception.
                body.put("attachments", manager.getContentService().uploadAll(attachments));
                return manager.getAssignmentService().modifyAssignment(assignmentId, body);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Assignment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.dismissProgressDialog();
                callback.onModifyError(e);
            }

            @Override
            public void onNext(Assignment modified) {
                callback.dismissProgressDialog();
                // The field is updated before notifying, so a later modify takes this returned
                // task as its old version.
                assignment = modified;
                // Listeners get the version from before this save and the one the service
                // returned.
                AssignmentManager.getInstance().getChangeNotifier().notifyModified(old, modified);
                callback.onModifySuccess(modified);
            }
        });
    }
}
