/*
 * Row in the task-detail receiver grid showing one receiver's name, a round progress bar and a
 * status label. setData stores the entry, then refresh resolves the name and calls updateState to
 * map the feedback status onto the bar and label. The name is a fixed "me" string for the current
 * user; anyone else's comes from an asynchronous contact-cache lookup. That lookup's subscription
 * lives in one field, is replaced on each new lookup and is released when the view leaves the
 * window.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;
import com.nd.sdp.im.assignment.ui.widget.AssignmentRoundProgressBar;

import rx.Subscriber;
import rx.Subscription;

/**
 * 各接收人任务进度Item
 */
public class AssignmentInfoReceiverItemView extends RelativeLayout {
    private AssignmentRoundProgressBar progressBar;

    /**
     * 状态view
     */
    private TextView stateView;

    /**
     * 人名View
     */
    private TextView nameView;

    /**
     * updateState dereferences this field, so setData with a non-null entry must be called before
     * the public updateState is used.
     */
    private FeedbackInfo feedbackInfo;

    private Subscription subscription;

    public AssignmentInfoReceiverItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.im_assignment_task_info_receiver_item_view, this, true);
        progressBar = (AssignmentRoundProgressBar) findViewById(R.id.rpb_progress);
        stateView = (TextView) findViewById(R.id.tv_state);
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * A null entry is ignored, leaving the previous name and state on screen.
     */
    public void setData(FeedbackInfo feedbackInfo) {
        if(feedbackInfo != null) {
            this.feedbackInfo = feedbackInfo;
            refresh();
        }
    }

    private void refresh() {
        setName(this.feedbackInfo.getUid());
        updateState();
    }

    private void setName(long uid) {
        if(null != this.subscription) {
            this.subscription.unsubscribe();
        }

        // The earlier subscription is cancelled before this check, so a late name for a previous
        // entry cannot replace the "me" text.
        if (uid == BasicServiceManager.getInstance().getCurrentUser().getUid()) {
            nameView.setText(getContext().getString(R.string.im_assignment_task_info_me));
            return;
        }

        this.subscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.USER, String.valueOf(uid)).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
                subscription = null;
            }

            @Override
            public void onError(Throwable throwable) {
                subscription = null;
            }

            @Override
            public void onNext(CharSequence cs) {
                setDisplayName(cs);
            }

            public void setDisplayName(CharSequence name) {
                nameView.setText(name);
            }
        });
    }

    public void updateState() {
        // Unconfirmed and refused both show an empty bar with its text hidden and the status label
        // visible; they differ only in label colour and text.
        if(this.feedbackInfo.getStatus() == FeedbackStatus.UnConfirmed.getValue()) {
            progressBar.setProgress(0);
            progressBar.setTextIsDisplayable(false);
            stateView.setVisibility(View.VISIBLE);
            stateView.setTextColor(getContext().getResources().getColor(R.color.im_assignment_task_info_font_color2));
            stateView.setText(getContext().getString(R.string.im_assignment_task_info_task_state_to_confirm));
        } else if(this.feedbackInfo.getStatus() == FeedbackStatus.Refused.getValue()) {
            progressBar.setProgress(0);
            progressBar.setTextIsDisplayable(false);
            stateView.setVisibility(View.VISIBLE);
            stateView.setTextColor(getContext().getResources().getColor(R.color.im_assignment_task_info_circle_progress_color));
            stateView.setText(getContext().getString(R.string.im_assignment_task_info_task_state_refuse));
        } else {
            // Any other status shows the progress fraction as a truncated percentage, e.g. 0.456
            // becomes 45, with the bar's own text shown and the label hidden.
            progressBar.setProgress((int)(this.feedbackInfo.getProgress() * 100.0D));
            progressBar.setTextIsDisplayable(true);
            stateView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(null != this.subscription) {
            this.subscription.unsubscribe();
        }
    }
}
