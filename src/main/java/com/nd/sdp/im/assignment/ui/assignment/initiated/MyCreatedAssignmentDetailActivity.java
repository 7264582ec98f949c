/*
 * start opens the screen with the task id and seq id as extras. The inherited assignmentId and
 * seqId fields are what the rest of the class uses. createPresenter hands the base presenter a
 * callable that fetches the created task. The base calls onDetailLoaded with the result, which
 * binds the task, fills the receivers' feedback and wires the feedback view to the overview. The
 * menu items and the feedback view both lead off by seqId, and the edit item also passes
 * assignmentId.
 */
package com.nd.sdp.im.assignment.ui.assignment.initiated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.assignment.base.AbsAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.base.AssignmentDetailPresenter;
import com.nd.sdp.im.assignment.ui.assignment.edit.ModifyAssignmentActivity;
import com.nd.sdp.im.assignment.ui.feedback.AssignmentFeedbackActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A task the current user created: its receivers' progress leads to the feedback overview, and the
 * menu to the modify screen and the overview. The task loads again each time the screen shows.
 */
public class MyCreatedAssignmentDetailActivity
        extends AbsAssignmentDetailActivity<AssignmentDetailPresenter<Assignment>, Assignment> {
    /**
     * These are the ids of the two menu entries that onOptionsItemSelected matches. Any other id
     * goes to the base class.
     */
    private static final int MENU_EDIT = 1;
    private static final int MENU_FEEDBACK = 2;

    public static void start(Context context, String assignmentId, String seqId) {
        Intent intent = new Intent(context, MyCreatedAssignmentDetailActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, such as an application context.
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
    protected AssignmentDetailPresenter<Assignment> createPresenter() {
        // The presenter runs this callable to load the screen, and it runs it again on each
        // reload. It goes to the created-task side of the service.
        return new AssignmentDetailPresenter<>(this, new Callable<Assignment>() {
            @Override
            public Assignment call() throws Exception {
                return AssignmentManager.getInstance().getAssignmentService().getCreatedAssignment(assignmentId);
            }
        });
    }

    @Override
    public void onDetailLoaded(Assignment info) {
        // The received-task screen passes true here; this screen passes false.
        bindData(info, false);
        // Passing true and the seq id marks the creator's view of the receivers. The feedback list
        // is copied into a new ArrayList before it is handed over.
        receiverLayout.updateFeedback(true, new ArrayList<>(info.getFeedbacks()), seqId);
        // The listener is set on every load, and each new one replaces the last.
        receiverLayout.getFeedbackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignmentFeedbackActivity.start(MyCreatedAssignmentDetailActivity.this, seqId);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_EDIT, 0, R.string.im_assignment_edit_task_title);
        menu.add(0, MENU_FEEDBACK, 0, R.string.im_assignment_feedback_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_EDIT) {
            // ModifyAssignmentActivity.start takes seqId before assignmentId.
            ModifyAssignmentActivity.start(this, seqId, assignmentId);
            return true;
        } else if (item.getItemId() == MENU_FEEDBACK) {
            AssignmentFeedbackActivity.start(this, seqId);
            return true;
        }
        // Any other item, such as Up, falls through to the base class.
        return super.onOptionsItemSelected(item);
    }
}
