/*
 * Lets the user write or edit their feedback on a received assignment: text limited to 200 words,
 * plus photo and audio attachments on an editable grid. configureWindow reads the sequence and
 * assignment IDs from the intent, and onCreate hands them to FeedbackPresenterImpl. The presenter
 * loads the current feedback and reports back through the FeedbackView callbacks. bindFeedback
 * fills the editor and records whether anything was submitted before, which later picks the
 * success message. The finish menu item submits through the presenter, and the attachment area is
 * shown or hidden as tiles come and go.
 */
package com.nd.sdp.im.assignment.ui.assignment.recvFinish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.assignment.base.AbsEditPlatterActivity;
import com.nd.sdp.im.assignment.ui.util.EditTextHelper;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTileFactory;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.platter.grid.GridPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.List;

public class ModifyMyFeedbackActivity extends AbsEditPlatterActivity implements FeedbackPresenter.FeedbackView, EditTextHelper.OverflowCallback {
    protected String seqId = "";
    protected String assignmentId = "";
    protected MenuItem finishMenuItem;
    protected EmotionAppcompatEditText contentEdit = null;
    protected GridPlatter platter = null;
    protected TextView countText = null;
    protected LinearLayout attachmentContainer = null;
    protected ReceivedAssignment currentFeedback = null;
    private FeedbackPresenter presenter = null;
    /**
     * True when the loaded feedback had neither text nor attachments; chooses between the submit
     * and the modify success message.
     */
    private boolean isNewSubmission = false;


    public static void start(Context context, String seqId, String assignmentId) {
        Intent intent = new Intent(context, ModifyMyFeedbackActivity.class);
        intent.putExtra("SeqID", seqId);
        intent.putExtra("AssignmentID", assignmentId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.im_assignment_recv_assignment_operation_finish);
        // seqId and assignmentId are only assigned in configureWindow, so the presenter receives
        // them only if the base class's onCreate has already called it.
        presenter = new FeedbackPresenterImpl(this, seqId, assignmentId);
        presenter.loadFeedback();
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        // Counts words in contentEdit against a limit of 200 and reports an overflow to
        // onOverflow.
        EditTextHelper.addWordCounter(this, contentEdit, countText, 200, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_assignment_activity_received_assignment_finish;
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
    protected int getTileCount() {
        return PlatterUtils.getAttachments(getPlatter()).size();
    }

    @Override
    public IPlatter getPlatter() {
        return platter;
    }

    @Override
    protected EmotionAppcompatEditText getEditText() {
        return contentEdit;
    }

    @Override
    public String getContent() {
        return contentEdit.getText().toString();
    }

    @Override
    protected void initToolLayout() {
        super.initToolLayout();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        contentEdit = (EmotionAppcompatEditText) findViewById(R.id.et_invitation_msg);
        countText = (TextView) findViewById(R.id.tv_txt_count);
        countText.setText(getString(R.string.im_assignment_word_count, 200));
        initPlatter();
    }

    private void initPlatter() {
        attachmentContainer = (LinearLayout) findViewById(R.id.ll_platter);
        platter = (GridPlatter) findViewById(R.id.grid_platter);
        platter.init(new FileTileFactory());
        platter.setEditable(true);

        // Hidden until loaded attachments exist or a photo or audio tile is added.
        attachmentContainer.setVisibility(View.GONE);
    }

    @Override
    protected void configureWindow() {
        super.configureWindow();
        Intent intent = getIntent();
        seqId = intent.getStringExtra("SeqID");
        // A missing seqId stops here with a toast, leaving assignmentId at its empty default.
        if (TextUtils.isEmpty(seqId)) {
            ToastUtils.display(this, "can not create assignment without seq id");
            return;
        }
        assignmentId = intent.getStringExtra("AssignmentID");
        if (TextUtils.isEmpty(assignmentId)) {
            ToastUtils.display(this, "can not create assignment without seq id");
        }
    }

    @Override
    protected boolean hasUnsavedChanges() {
        // Compares the editor with the last loaded submission: text is compared ignoring case,
        // attachments only by count. With a submitted "Done" and two attachments, the text "done"
        // with two tiles gives false, while three tiles gives true. Clearing the text of a
        // submission that had content always counts as a change.
        String content = getEditText().getText().toString();
        if (TextUtils.isEmpty(currentFeedback.getSubmittedFeedback().getContent())) {
            // no content submitted before
            if (!TextUtils.isEmpty(content)) {
                return true;
            }
            // A platter with no tile list reports no change, whatever the submission held.
            if (getPlatter().getAllTiles() == null) {
                return false;
            }
            return currentFeedback.getSubmittedFeedback().getAttachments() == null
                    || getPlatter().getAllTiles().size() != currentFeedback.getSubmittedFeedback().getAttachments().size();
        }
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        if (!content.equalsIgnoreCase(currentFeedback.getSubmittedFeedback().getContent())) {
            return true;
        }
        if (getPlatter().getAllTiles() == null) {
            return false;
        }
        return currentFeedback.getSubmittedFeedback().getAttachments() == null
                || getPlatter().getAllTiles().size() != currentFeedback.getSubmittedFeedback().getAttachments().size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onFeedbackLoaded(AssignmentInfo2 assignment) {
        // The presenter reports a general AssignmentInfo2, which this screen treats as a
        // ReceivedAssignment.
        bindFeedback((ReceivedAssignment) assignment);
    }

    public void bindFeedback(ReceivedAssignment assignment) {
        this.currentFeedback = assignment;
        String content = assignment.getSubmittedFeedback().getContent();
        List<Attachment> attachments = assignment.getSubmittedFeedback().getAttachments();
        // Only when both text and attachments are empty is this a first submission; either one
        // being present makes it a modification.
        if (TextUtils.isEmpty(content) && (attachments == null || attachments.isEmpty())) {
            isNewSubmission = true;
        } else {
            isNewSubmission = false;
        }
        showContent(assignment);
        showAttachments(assignment);
    }

    private void showContent(ReceivedAssignment assignment) {
        String content = assignment.getSubmittedFeedback().getContent();
        if (!TextUtils.isEmpty(content)) {
            // Emotion codes are decoded into images sized to the text height, and the cursor is
            // placed after the text.
            int height = (int) contentEdit.getTextSize();
            CharSequence decoded = EmotionManager.getInstance().decode(content, height, height);
            contentEdit.setText(decoded == null?"":decoded);
            contentEdit.setSelection(contentEdit.getText().length());
            contentEdit.setVisibility(View.VISIBLE);
        } else {
            contentEdit.setText("");
        }
        // Editing is enabled in both branches, whether or not there was earlier content.
        contentEdit.setEnabled(true);
        contentEdit.setCursorVisible(true);
        countText.setVisibility(View.VISIBLE);
    }

    private void showAttachments(ReceivedAssignment assignment) {
        List<Attachment> attachments = assignment.getSubmittedFeedback().getAttachments();
        // The container is shown and the grid filled only when the submission has at least one
        // attachment.
        if (attachments == null || attachments.isEmpty()) {
            attachmentContainer.setVisibility(View.GONE);
        } else {
            attachmentContainer.setVisibility(View.VISIBLE);
            PlatterUtils.addAttachmentsWithListener(this, platter, attachments, true, this);
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        ToastUtils.display(this, ErrorMessages.getErrorMessage(this, e, R.string.im_assignment_load_assignment_detail_failed));
        // A failed load closes the screen, since there is no feedback to edit.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.im_assignment_edit_task_menu, menu);
        finishMenuItem = menu.findItem(R.id.im_assignment_action_finish);
        // finishMenuItem stays null until the menu is created, which is why updateFinishMenu
        // checks for null.
        updateFinishMenu();
        return true;
    }

    private void updateFinishMenu() {
        if (finishMenuItem != null) {
            // The finish item is always enabled here; empty text is rejected in submit instead.
            finishMenuItem.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.im_assignment_action_finish) {
            submit();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void submit() {
        String content = getContent();
        // Text is required even when attachments are present, so the presenter is asked to submit
        // only with non-empty text.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.display(this, R.string.im_assignment_content_cannot_be_empty);
            return;
        }
        presenter.submitFeedback();
    }

    @Override
    public void addPhotoTiles(@NonNull List<String> photoPaths) {
        // The hidden container is revealed before tiles are added, so new photos show at once.
        if (attachmentContainer.getVisibility() == View.GONE) {
            attachmentContainer.setVisibility(View.VISIBLE);
        }
        super.addPhotoTiles(photoPaths);
    }

    @Override
    public void addAudioTile(AudioInfo audioInfo) {
        // Same reveal as for photos, so a recorded audio tile is visible when added.
        if (attachmentContainer.getVisibility() == View.GONE) {
            attachmentContainer.setVisibility(View.VISIBLE);
        }
        super.addAudioTile(audioInfo);
    }

    @Override
    public void onDetailError(Throwable e) {
        // Unlike onLoadError, this only shows the message and keeps the screen open.
        ToastUtils.display(this, ErrorMessages.getErrorMessage(this, e, R.string.im_assignment_load_assignment_detail_failed));
    }

    @Override
    public void onSubmitSuccess(ReceivedAssignment assignment) {
        if (isNewSubmission) {
            ToastUtils.display(this, R.string.im_assignment_feedback_submit_success);
        } else {
            ToastUtils.display(this, R.string.im_assignment_feedback_modify_success);
        }
        // Closes the editor after either success message.
        finish();
    }

    @Override
    public void onOverflow() {
        ToastUtils.display(this, R.string.im_assignment_feedback_more_than_200_words);
    }

    @Override
    public void onTileRemoved(BaseTile removedTile) {
        super.onTileRemoved(removedTile);
        // The container is hidden only once the last attachment has been removed.
        if (PlatterUtils.getAttachments(getPlatter()).size()>0) {
            return;
        }
        attachmentContainer.setVisibility(View.GONE);
    }
}
