/*
 * Opens the assignment detail screen for "task" page URIs. It reads the taskid parameter, loads
 * the assignment on an IO thread, and switches to the main thread. It then starts the creator or
 * receiver detail activity according to the assignment type. A load failure, or a null result, is
 * shown as a toast. A missing parameter is only logged.
 */
package com.nd.sdp.im.assignment.component.goPage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.basicService.http.bean.AssignmentInfo;
import com.nd.sdp.im.assignment.component.CompPage_Base;
import com.nd.sdp.im.assignment.ui.assignment.initiated.MyCreatedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.recv.MyReceivedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.ToastHelper;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看详情
 *
 */
public class ComPageShowDetail extends CompPage_Base {

    public ComPageShowDetail() {
    }

    @Override
    public String getPageName() {
        // The factory lowercases the requested name before lookup, so any casing of "task" reaches
        // this page.
        return "task";
    }

    @Override
    public void goPage(final Context context, PageUri pageUri) {
        final Map<String, String> param = pageUri.getParam();
        // Missing parameters or an empty task id are logged and return without any message to the
        // user.
        if (param == null) {
            Log.e("ComPageShowDetail", "param is null");
            return;
        }

        // This key is matched case-sensitively, unlike the page name.
        final String taskId = param.get("taskid");
        if (TextUtils.isEmpty(taskId)) {
            Log.e("ComPageShowDetail", "assignment id is empty");
            return;
        }

        Observable.create(new Observable.OnSubscribe<AssignmentInfo>() {
            @Override
            public void call(Subscriber<? super AssignmentInfo> subscriber) {
                // subscribeOn(Schedulers.io()) runs this on an IO thread, so the service call does
                // not block the main thread.
                fetchAssignment(subscriber);
            }

            public void fetchAssignment(Subscriber<? super AssignmentInfo> subscriber) {

                try {
                    AssignmentInfo assignmentInfo = AssignmentManager.getInstance().getAssignmentService().getAssignment(taskId);
                    // A null result becomes an error, so the observer shows the failure toast
                    // instead of receiving null.
                    if (assignmentInfo == null) {
                        subscriber.onError(new Exception("assignment not found"));
                    }
                    else {
                        subscriber.onNext(assignmentInfo);
                        // onCompleted is signalled only after a value has been emitted.
                        subscriber.onCompleted();
                    }
                }
                catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AssignmentInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The toast text comes from ErrorMessages, given the exception and the
                // loading-failed resource.
                String msg = ErrorMessages.getErrorMessage(context, e, R.string.im_assignment_loading_failed);
                ToastUtils.display(context, msg);
            }

            @Override
            public void onNext(AssignmentInfo assignmentInfo) {
                // observeOn(AndroidSchedulers.mainThread()) delivers this on the main thread,
                // where the activity start and toasts run.
                showAssignment(assignmentInfo);
            }

            public void showAssignment(AssignmentInfo assignmentInfo) {
                // fetchAssignment already turns a null result into an error, so this only guards
                // direct calls.
                if (assignmentInfo == null) {
                    ToastHelper.show(context, R.string.im_assignment_loading_failed);
                    return;
                }

                // type 1: assignment created by the current user
                if (assignmentInfo.getType() == 1) {
                    // The numeric uid becomes a string through concatenation; 42 becomes "42".
                    MyCreatedAssignmentDetailActivity.start(context, assignmentInfo.getAssignmentId(), "" + assignmentInfo.getUid());
                }
                else {
                    MyReceivedAssignmentDetailActivity.start(context, assignmentInfo.getAssignmentId(), "" + assignmentInfo.getUid());
                }
            }
        });
    }
}
