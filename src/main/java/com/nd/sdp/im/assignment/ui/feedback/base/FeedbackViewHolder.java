/*
 * A row holder for one person's feedback. bind loads the avatar for the feedback's uid, starts an
 * asynchronous lookup of the display name in the contact cache, and sets the status label and
 * round progress bar from the status code. The holder keeps the name subscription. When a reused
 * row is bound again, the earlier lookup is unsubscribed before a new one starts, so a late reply
 * for an earlier uid cannot overwrite the name.
 */
package com.nd.sdp.im.assignment.ui.feedback.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;
import com.nd.sdp.im.assignment.ui.widget.AssignmentRoundProgressBar;

import rx.Subscriber;
import rx.Subscription;

public abstract class FeedbackViewHolder extends BaseViewHolder<FeedbackInfo> {
    protected ImageView avatarView = null;
    protected AssignmentRoundProgressBar progressView = null;
    protected TextView nameView = null;
    protected TextView stateView = null;

    protected Subscription nameSubscription;

    protected Context context = null;

    public FeedbackViewHolder(View itemview) {
        super(itemview);
        context = itemview.getContext();
        initViews();
    }

    protected void initViews() {
        avatarView = (ImageView) itemView.findViewById(R.id.iv_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        // setFlags(0) clears any strike-through or underline left on the paint. It also clears
        // anti-aliasing, which is why that is turned back on at once.
        nameView.getPaint().setFlags(0);
        nameView.getPaint().setAntiAlias(true);
        stateView = (TextView) itemView.findViewById(R.id.tv_state);
        progressView = (AssignmentRoundProgressBar) itemView.findViewById(R.id.prg_feedback_status);
    }

    @Override
    public void bind(FeedbackInfo feedback) {
        super.bind(feedback);

        NDAvatarLoader.with(context).uid(feedback.getUid()).into(avatarView);

        loadDisplayName(feedback.getUid());

        updateStatus(feedback);
    }

    protected void updateStatus(FeedbackInfo feedback) {
        // Only the processing state hides the label and shows the percentage inside the ring. The
        // other three states hide the ring text and show a label. A status matching none of them
        // leaves the views as the previous bind set them.
        if (feedback.getStatus() == FeedbackStatus.UnConfirmed.getValue()) {
            progressView.setTextIsDisplayable(false);
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.im_assignment_feedback_status_unconfirm);
        } else if (feedback.getStatus() == FeedbackStatus.Processing.getValue()) {
            stateView.setVisibility(View.GONE);
            progressView.setTextIsDisplayable(true);
            stateView.setText(R.string.im_assignment_feedback_status_processing);
            // Progress is treated as a fraction and scaled to whole percent; for example, 0.456
            // becomes 45 because the cast truncates.
            progressView.setProgress((int)(feedback.getProgress() * 100.0));
        } else if (feedback.getStatus() == FeedbackStatus.Finished.getValue()) {
            progressView.setTextIsDisplayable(false);
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.im_assignment_feedback_status_feedbacked);
        } else if (feedback.getStatus() == FeedbackStatus.Refused.getValue()) {
            progressView.setTextIsDisplayable(false);
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.im_assignment_feedback_status_refuse);
        }
    }

    protected void loadDisplayName(long uid) {
        // This drops the lookup started by an earlier bind of this reused row, so that it cannot
        // deliver a name for another uid.
        if (nameSubscription != null) {
            nameSubscription.unsubscribe();
        }

        nameSubscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.USER, String.valueOf(uid))
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the field when the lookup ends means the next bind has nothing
                        // to unsubscribe.
                        nameSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        nameSubscription = null;
                    }

                    @Override
                    public void onNext(CharSequence name) {
                        // onNext may fire later than bind, but only for the lookup this row still
                        // holds.
                        showName(name);
                    }

                    public void showName(CharSequence name) {
                        nameView.setText(name);
                    }
                });
    }
}
