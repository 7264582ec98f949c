/*
 * Edits an existing assignment named by the "SeqID" and "AssignmentID" extras. configureWindow
 * closes the screen with a toast if either is empty; otherwise it creates
 * ModifyAssignmentPresenter and asks it to load, and onLoadSuccess fills content, attachments,
 * read-only receivers, deadline, reminders and priority from the loaded Assignment. Picking new
 * receivers only shows a toast. submitAssignment delegates to the presenter, and the modify
 * callbacks show a toast and close the screen on success.
 */
package com.nd.sdp.im.assignment.ui.assignment.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.core.constant.PriorityLevel;
import com.nd.sdp.im.assignment.ui.assignment.create.AssignmentBaseEditActivity;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.widget.receiverLayout.view.AssignmentViewReceiverLayout;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;

public class ModifyAssignmentActivity extends AssignmentBaseEditActivity implements AssignmentPresenterBase.ModifyCallback {

    private String seqId = "";
    private String assignmentId = "";

    public ModifyAssignmentActivity() {
    }

    public static void start(Context context, String seqId, String assignmentId) {
        Intent intent = new Intent(context, ModifyAssignmentActivity.class);
        intent.putExtra("SeqID", seqId);
        intent.putExtra("AssignmentID", assignmentId);
        // A non-activity context cannot start an activity in its current task, so a new task is
        // requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private AssignmentPresenterBase presenter = null;
    protected AssignmentViewReceiverLayout viewReceiverLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.im_assignment_modify_task_activity;
    }

    @Override
    protected int getToolLayoutId() {
        return R.id.rl_select_file;
    }

    @Override
    protected int getRootViewId() {
        return R.id.rrl_rootview;
    }

    @Override
    protected int getPictureButtonId() {
        return R.id.btn_picture;
    }

    @Override
    protected int getMicButtonId() {
        return R.id.btn_mic;
    }

    @Override
    protected void initToolLayout() {
        super.initToolLayout();
        // Caps the editor at 1000, the same length the create screen cuts shared text to.
        commonEdit.setMaxNum(1000);
        viewReceiverLayout = (AssignmentViewReceiverLayout) findViewById(R.id.v_receiver_layout);
    }

    @Override
    protected void configureWindow() {
        super.configureWindow();
        setTitle(R.string.im_assignment_edit_task_title);
        Intent intent = getIntent();
        seqId = intent.getStringExtra("SeqID");
        if (TextUtils.isEmpty(seqId)) {
            ToastUtils.display(this, "Modify Assignment can not work with empty seq id");
            finish();
            return;
        }
        assignmentId = intent.getStringExtra("AssignmentID");
        if (TextUtils.isEmpty(assignmentId)) {
            ToastUtils.display(this, "Modify Assignment can not work with empty task id");
            finish();
            return;
        }
        // Created only when both ids are present. The loaded assignment arrives through the
        // ModifyCallback methods this class implements.
        presenter = new ModifyAssignmentPresenter(this, assignmentId, seqId);
        // start loading initial data.
        presenter.loadAssignment();
    }

    @Override
    protected void submitAssignment() {
        presenter.modifyAssignment();
    }

    @Override
    protected void onExecutorSelected(Intent data) {
        //修改不允许更改收听人
        ToastUtils.display(this, R.string.im_assignment_receivers_cannot_change);
    }

    @Override
    protected boolean hasUnsavedChanges() {
        Assignment originalTask = presenter.getAssignment();
        // Needs a loaded assignment to compare against. The deadline is formatted and reparsed as
        // ISO time, so it is compared at the same precision as the stored value. Attachments and
        // reminders are not compared.
        return !commonEdit.getEditText().getText().toString().equals(originalTask.getContent())
                || priorityStarView.getPriority() != originalTask.getPriority().intValue()
                || priorityStarView.getIsStar() != originalTask.getStar()
                || TimeUtils.parseIsoTime(TimeUtils.formatIsoTime(timeLayout.getDeadline().getFinalTime())) != originalTask.getDeadline().longValue();
    }

    @Override
    public void onLoadError(Throwable e) {
        ToastUtils.display(this, ErrorMessages.getErrorMessage(this, e, R.string.im_assignment_list_load_data_error));
    }

    @Override
    public void onLoadSuccess(Assignment originalTask) {
        bindAssignment(originalTask);
    }

    @Override
    public void onModifyError(Throwable e) {
        ToastUtils.display(this, ErrorMessages.getErrorMessage(this, e, R.string.im_assignment_edit_task_modify_fail));
    }

    @Override
    public void onModifySuccess(Assignment assignment) {
        ToastUtils.display(this, R.string.im_assignment_edit_task_modify_success);
        finish();
    }

    protected void bindAssignment(Assignment originalTask) {
        // Content comes before the others; priority and star are set last.
        bindContent(originalTask);
        bindReceivers(originalTask);
        bindDeadline(originalTask);
        bindPriority(originalTask);
    }

    protected void bindPriority(Assignment originalTask) {
        PriorityLevel priority = PriorityLevel.getType(originalTask.getPriority());
        priorityStarView.setPriorityAndStar(priority, originalTask.getStar());
    }

    protected void bindReceivers(Assignment originalTask) {
        viewReceiverLayout.updateFeedback(false, originalTask.getFeedbackGroup().getFeedbacks(), seqId);
    }

    protected void bindContent(Assignment originalTask) {
        commonEdit.setContentWithAttachments(originalTask.getContent(), originalTask.getAttachments(), true);
        // 附件未满时补上添加按钮
        if (originalTask.getAttachments() != null && originalTask.getAttachments().size() > 0 && originalTask.getAttachments().size() < PlatterUtils.MAX_TILES) {
            getPlatter().addTile(platterHelper);
        }
    }

    protected void bindDeadline(Assignment originalTask) {
        EndTimeOption endTime;
        // An infinite stored deadline maps to INFINITETIME. Any other value is shown as a custom
        // time set to the stored milliseconds, and the stored reminder minutes are restored after
        // it.
        if (TimeUtils.isInfiniteTime(originalTask.getDeadline())) {
            endTime = EndTimeOption.INFINITETIME;
        } else {
            endTime = EndTimeOption.CUSTOMTIME;
            endTime.setDefaultTime(originalTask.getDeadline());
        }
        timeLayout.setDeadline(endTime);
        timeLayout.setRemindTimeIntegerList(originalTask.getRemindTimes());
    }

}
