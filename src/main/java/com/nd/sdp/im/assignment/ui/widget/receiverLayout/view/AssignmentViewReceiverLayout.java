/*
 * Read-only receiver section of the task view. It inflates the same receiver layout as the edit
 * screen, binds a ViewReceiverAdapter to the grid and exposes the feedback text view.
 * updateFeedback toggles that text view, sorts the given list in place with statusComparator, then
 * passes seqId and the sorted list to the adapter.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.res.widget.CommonSdpNoScrollGridView;
import com.nd.sdp.im.assignment.basicService.BasicServiceManager;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 任务查看接收人布局
 */
public class AssignmentViewReceiverLayout extends LinearLayout {
    private ViewReceiverAdapter adapter;
    private CommonSdpNoScrollGridView gridView;
    private TextView feedbackView;

    public AssignmentViewReceiverLayout(Context context) {
        this(context, null);
    }

    public AssignmentViewReceiverLayout(Context context, AttributeSet att) {
        this(context, att, 0);
    }

    public AssignmentViewReceiverLayout(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAdapter();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.im_assignment_receiver_layout, this, true);
        gridView = (CommonSdpNoScrollGridView) findViewById(R.id.gv_receiver);
        this.feedbackView = ((TextView)findViewById(R.id.tv_feedback));
    }

    private void initAdapter() {
        if(adapter == null) {
            adapter = new ViewReceiverAdapter(StyleUtils.contextThemeWrapperToActivity(getContext()));
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Exposes the feedback label so callers can set its text or click handling directly.
     */
    public TextView getFeedbackView() {
        return this.feedbackView;
    }

    public void updateFeedback(boolean isShowFeedback, List<FeedbackInfo> data, String seqId) {
        if(isShowFeedback) {
            this.feedbackView.setVisibility(View.VISIBLE);
        } else {
            this.feedbackView.setVisibility(View.GONE);
        }

        // Sorts the caller's list in place, so the caller sees the new order as well.
        Collections.sort(data, this.statusComparator);
        adapter.setSeqId(seqId);
        adapter.setData(data);
    }

    /**
     * The current user's entry comes first. The others go finished, processing, refused, then
     * unconfirmed.
     */
    private Comparator<FeedbackInfo> statusComparator = new Comparator<FeedbackInfo>() {
        public int compare(FeedbackInfo o1, FeedbackInfo o2) {
            return this.compareInfo(o1, o2);
        }

        // For two other users' entries the status decides. Finished against a non-finished entry
        // gives -1. Processing against finished gives 1, against processing 0 and against anything
        // else -1. Refused against unconfirmed gives -1, against finished or processing 1 and
        // otherwise 0. Unconfirmed against unconfirmed gives 0, otherwise 1.
        public int compareInfo(FeedbackInfo o1, FeedbackInfo o2) {
            // The initial -1 is only returned through the current-user branch below; the status
            // branches overwrite it.
            int flag = -1;
            if(o1.getUid() != BasicServiceManager.getInstance().getCurrentUser().getUid() && o2.getUid() != BasicServiceManager.getInstance().getCurrentUser().getUid()) {
                if(o1.getStatus() == FeedbackStatus.UnConfirmed.getValue()) {
                    flag = o2.getStatus() == FeedbackStatus.UnConfirmed.getValue()?0:1;
                } else if(o1.getStatus() == FeedbackStatus.Finished.getValue()) {
                    if(o2.getStatus() == FeedbackStatus.Finished.getValue()) {
                        flag = o2.getStatus() == FeedbackStatus.Finished.getValue()?0:1;
                    } else {
                        flag = -1;
                    }
                } else if(o1.getStatus() == FeedbackStatus.Refused.getValue()) {
                    if(o2.getStatus() == FeedbackStatus.UnConfirmed.getValue()) {
                        flag = -1;
                    } else if(o2.getStatus() == FeedbackStatus.Finished.getValue()) {
                        flag = 1;
                    } else if(o2.getStatus() == FeedbackStatus.Processing.getValue()) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } else if(o1.getStatus() == FeedbackStatus.Processing.getValue()) {
                    flag = o2.getStatus() == FeedbackStatus.Finished.getValue() ? 1 : o2.getStatus() == FeedbackStatus.Processing.getValue() ? 0 : -1;
                } else {
                    // A status outside the four known values compares as equal to anything.
                    flag = 0;
                }

                return flag;
            } else {
                // If o1 is the current user this returns -1, placing o1 first; otherwise o2 is the
                // current user and 1 places o2 first.
                return o1.getUid() == BasicServiceManager.getInstance().getCurrentUser().getUid() ? flag : -flag;
            }
        }
    };
}
