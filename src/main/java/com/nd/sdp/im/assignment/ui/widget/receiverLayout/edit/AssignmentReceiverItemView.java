/*
 * Grid cell showing one receiver's avatar and display name, with an optional delete button.
 * setData stores the entry, the delete flag, the listener and the current group id, then
 * updateView picks group or user rendering from the entry's runtime class. Names arrive
 * asynchronously from the contact cache through one RxJava subscription held in a field. Each new
 * lookup unsubscribes the previous one, and detaching from the window cancels both the pending
 * lookup and any image-loader task on the avatar. A tap on delete reports only the entry's uid.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.viewInterface.common.GroupAvatarManager;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Subscriber;
import rx.Subscription;

/**
 * 任务接收人View
 */
public class AssignmentReceiverItemView extends RelativeLayout {
    /**
     * 头像View
     */
    private ImageView avatarView;

    /**
     * 删除按钮View
     */
    private View deleteButton;

    /**
     * 昵称View
     */
    private TextView nameView;

    /**
     * 任务反馈item
     */
    private FeedbackInfo feedbackInfo;

    /**
     * 删除监听
     */
    private OnDeleteListener listener;

    /**
     * 显示名称的Subscription
     */
    private Subscription subscription;

    /**
     * 当前群成员的群id
     */
    private long currentGroupId = 0;

    /**
     * Controls both the visibility of the delete button and whether it has a click handler.
     */
    private boolean showDelete = false;

    public AssignmentReceiverItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.im_assignment_receiver_item_view, this, true);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        deleteButton = findViewById(R.id.ib_delete);
        nameView = (TextView) findViewById(R.id.tv_name);

        ImageLoader.getInstance().cancelDisplayTask(avatarView);
    }

    /**
     * A null entry is ignored completely: the previous listener, flag and group id stay in place
     * and the view is not redrawn.
     */
    public void setData(FeedbackInfo feedbackInfo, boolean showDelete, OnDeleteListener listener, long currentGroupId) {
        if(feedbackInfo != null) {
            this.listener = listener;
            this.feedbackInfo = feedbackInfo;
            this.showDelete = showDelete;
            this.currentGroupId = currentGroupId;
            updateView();
        }
    }

    private void updateView() {
        // Only EditGroupReceiver entries get the group avatar, falling back to the chat_group_face
        // drawable; every other FeedbackInfo is drawn as a user.
        if(this.feedbackInfo instanceof EditGroupReceiver) {
            GroupAvatarManager avatarManager = new GroupAvatarManager(R.drawable.chat_group_face);
            avatarManager.displayAvatar(feedbackInfo.getUid() + "", avatarView, true);
            // When the group is the one the screen belongs to, a fixed string is shown and no name
            // lookup is started.
            if (this.feedbackInfo.getUid() == this.currentGroupId) {
                this.nameView.setText(R.string.im_assignment_receiver_itemview_this_group);
            } else {
                this.setGroupName( this.feedbackInfo.getUid());
            }
        } else {
            NDAvatarLoader.with(getContext()).uid(this.feedbackInfo.getUid()).into(avatarView);
            this.setUserName(this.feedbackInfo.getUid());
        }

        // The click listener is set and cleared together with visibility, so a hidden button never
        // keeps a stale handler.
        if(this.showDelete) {
            this.deleteButton.setVisibility(View.VISIBLE);
            this.deleteButton.setOnClickListener(deleteClickListener);
        } else {
            this.deleteButton.setVisibility(View.GONE);
            this.deleteButton.setOnClickListener(null);
        }
    }

    /**
     * Unsubscribing first stops a slow lookup for an earlier entry from overwriting the name of
     * the current one.
     */
    private void setGroupName(long gid) {
        if (null != subscription) {
            subscription.unsubscribe();
        }

        subscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.GROUP, String.valueOf(gid)).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
                // Clearing the field once the stream ends lets the next lookup and
                // onDetachedFromWindow skip the unsubscribe.
                subscription = null;
            }

            @Override
            public void onError(Throwable throwable) {
                subscription = null;
            }

            @Override
            public void onNext(CharSequence charSequence) {
                setDisplayName(charSequence);
            }

            public void setDisplayName(CharSequence name) {
                nameView.setText(name);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.subscription != null) {
            this.subscription.unsubscribe();
        }

        if(avatarView != null) {
            ImageLoader.getInstance().cancelDisplayTask(avatarView);
        }
    }

    /**
     * Reads feedbackInfo when clicked, so it reports the uid of the entry bound most recently, not
     * the one bound when the listener was created.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) {
                listener.onDeleteClick(feedbackInfo.getUid());
            }
        }
    };

    public interface OnDeleteListener {
        void onDeleteClick(long uid);
    }

    /**
     * Same pattern as setGroupName, but it resolves the name from the USER contact cache.
     */
    private void setUserName(long uid) {
        if (null != subscription) {
            subscription.unsubscribe();
        }

        subscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.USER, String.valueOf(uid)).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {
                subscription = null;
            }

            @Override
            public void onError(Throwable throwable) {
                subscription = null;
            }

            @Override
            public void onNext(CharSequence charSequence) {
                setDisplayName(charSequence);
            }

            public void setDisplayName(CharSequence name) {
                nameView.setText(name);
            }
        });
    }
}
