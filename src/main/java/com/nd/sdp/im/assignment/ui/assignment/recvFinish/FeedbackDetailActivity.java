/*
 * Shows one submitted feedback read-only: its text, any attachments in a non-editable grid, the
 * sender's display name and the finish time. start packs the FeedbackInfo into the intent.
 * onCreate builds the views, and then fillData reads the FeedbackInfo back, closing the screen if
 * it is missing. The sender name arrives asynchronously from the contact cache, and that
 * subscription is cancelled on destroy.
 */
package com.nd.sdp.im.assignment.ui.assignment.recvFinish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.app.factory.xftapp.R;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.common.AbsProgressDialogActivity;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;
import com.nd.sdp.im.assignment.ui.util.PlatterUtils;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTileFactory;
import com.nd.sdp.im.editwidget.tilePlatter.platter.grid.GridPlatter;

import rx.Subscriber;
import rx.Subscription;

public class FeedbackDetailActivity extends AbsProgressDialogActivity {
    protected EmotionAppcompatEditText contentEdit = null;
    protected GridPlatter platter = null;
    protected TextView countText = null;
    protected LinearLayout attachmentContainer = null;
    protected TextView senderNameText = null;
    protected TextView timeText = null;
    private Subscription nameSubscription;

    public static void start(Context context, FeedbackInfo feedbackInfo) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("KEY_FEEDBACK_INFO", feedbackInfo);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_assignment_activity_feedback_detail);
        // The views must exist before fillData writes into them.
        initViews();
        fillData();
    }

    public void loadSenderName(String userId) {
        // Drops any earlier lookup so a late name for another user cannot overwrite this one.
        if (nameSubscription != null) {
            nameSubscription.unsubscribe();
        }
        nameSubscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.USER, userId)
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                        // Cleared when the lookup finishes, so onDestroy only unsubscribes a
                        // lookup that is still running.
                        nameSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        nameSubscription = null;
                    }

                    @Override
                    public void onNext(CharSequence s) {
                        senderNameText.setText(s);
                    }
                });
    }

    private void fillData() {
        FeedbackInfo feedbackInfo = (FeedbackInfo) getIntent().getSerializableExtra("KEY_FEEDBACK_INFO");
        // Without feedback there is nothing to show, so the screen closes.
        if (feedbackInfo == null) {
            finish();
            return;
        }
        contentEdit.setText(feedbackInfo.getContent());
        // The attachment area stays hidden, as set in initPlatter, unless the feedback has at
        // least one attachment.
        if (feedbackInfo.getAttachments() != null && feedbackInfo.getAttachments().size() > 0) {
            attachmentContainer.setVisibility(View.VISIBLE);
            PlatterUtils.addAttachments(this, platter, feedbackInfo.getAttachments(), false);
        }
        // The numeric uid is turned into a string, the form in which the contact cache takes a
        // user ID here.
        loadSenderName("" + feedbackInfo.getUid());
        // The ISO finish time is parsed to a millisecond timestamp and formatted with both date
        // and time.
        long finishTime = TimeUtils.parseIsoTime(feedbackInfo.getFinishTime());
        timeText.setText(AssignmentViewUtils.formatDateTime(this, finishTime, true));
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.im_assignment_feedback_detail);
        senderNameText = (TextView) findViewById(R.id.tv_send_name);
        timeText = (TextView) findViewById(R.id.tv_create_time);

        contentEdit = (EmotionAppcompatEditText) findViewById(R.id.et_invitation_msg);
        // Disabled because this screen only displays the content.
        contentEdit.setEnabled(false);
        countText = (TextView) findViewById(R.id.tv_txt_count);
        countText.setText(getString(R.string.im_assignment_word_count, 200));
        // INVISIBLE rather than GONE hides the counter but keeps its space in the layout.
        countText.setVisibility(View.INVISIBLE);
        initPlatter();
    }

    private void initPlatter() {
        attachmentContainer = (LinearLayout) findViewById(R.id.ll_platter);
        platter = (GridPlatter) findViewById(R.id.grid_platter);
        platter.init(new FileTileFactory());
        // Tiles cannot be added or removed on this screen.
        platter.setEditable(false);
        attachmentContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nameSubscription != null) {
            nameSubscription.unsubscribe();
            nameSubscription = null;
        }
    }
}
