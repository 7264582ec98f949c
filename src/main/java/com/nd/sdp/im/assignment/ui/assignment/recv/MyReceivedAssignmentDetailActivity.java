/*
 * This screen mirrors the created-task one but fetches the task through the received-task call. It
 * binds with true, and its receiver area has no creator controls. start puts the task id and seq
 * id in as extras. The inherited assignmentId and seqId fields then feed the fetch and the single
 * menu item.
 */
package com.nd.sdp.im.assignment.ui.assignment.recv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.assignment.base.AbsAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.base.AssignmentDetailPresenter;
import com.nd.sdp.im.assignment.ui.assignment.recvFinish.ModifyMyFeedbackActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A task the current user received: the menu leads to the user's own feedback. The task loads
 * again each time the screen shows.
 */
public class MyReceivedAssignmentDetailActivity
        extends AbsAssignmentDetailActivity<AssignmentDetailPresenter<ReceivedAssignment>, ReceivedAssignment> {
    /**
     * This is the only menu item id. onOptionsItemSelected sends every other id to the base class.
     */
    private static final int MENU_FEEDBACK = 1;

    public static void start(Context context, String assignmentId, String seqId) {
        Intent intent = new Intent(context, MyReceivedAssignmentDetailActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("AssignmentID", assignmentId);
        intent.putExtra("SeqID", seqId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_assignment_task_detail_activity;
    }

    @Override
    protected AssignmentDetailPresenter<ReceivedAssignment> createPresenter() {
        // The presenter runs this on each load. It goes to the received-task side of the service,
        // keyed by assignmentId.
        return new AssignmentDetailPresenter<>(this, new Callable<ReceivedAssignment>() {
            @Override
            public ReceivedAssignment call() throws Exception {
                return AssignmentManager.getInstance().getAssignmentService().getReceivedAssignment(assignmentId);
            }
        });
    }

    @Override
    public void onDetailLoaded(ReceivedAssignment info) {
        bindData(info, true);
        // Passing false and an empty seq id means no listener is wired to open the feedback
        // overview here, unlike on the created-task screen.
        receiverLayout.updateFeedback(false, new ArrayList<>(info.getFeedbacks()), "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_FEEDBACK, 0, R.string.im_assignment_recv_assignment_operation_finish);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FEEDBACK) {
            // ModifyMyFeedbackActivity.start takes seqId before assignmentId.
            ModifyMyFeedbackActivity.start(this, seqId, assignmentId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
