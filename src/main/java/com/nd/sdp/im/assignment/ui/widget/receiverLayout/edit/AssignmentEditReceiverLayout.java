/*
 * Hosts the editable grid of task receivers, feeding it through an EditReceiverAdapter and keeping
 * its own copy of the list last passed to setReceivers. That copy is the baseline for working out
 * which receivers were removed. setReceivers clears the copy, refills it and pushes the list to
 * the adapter. The getters read the adapter's current list and either split it into user ids and
 * group ids by runtime class, or diff it against the copy. initView must run before initAdapter,
 * because initAdapter attaches the adapter to the grid view that initView looks up.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.res.widget.CommonSdpNoScrollGridView;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.common.utils.ParamUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AssignmentEditReceiverLayout extends LinearLayout {
    private EditReceiverAdapter adapter;
    /**
     * Snapshot of the receivers given to the last setReceivers call; getRemoveReceiverList
     * compares the adapter's current list against it.
     */
    private List<FeedbackInfo> receivers = new ArrayList<>();
    private CommonSdpNoScrollGridView receiverGridView;

    public AssignmentEditReceiverLayout(Context context) {
        this(context, null);
    }

    public AssignmentEditReceiverLayout(Context context, AttributeSet att) {
        this(context, att, 0);
    }

    public AssignmentEditReceiverLayout(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
        this.initAdapter();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.im_assignment_receiver_layout, this, true);
        this.receiverGridView = ((CommonSdpNoScrollGridView)this.findViewById(R.id.gv_receiver));
    }

    private void initAdapter() {
        if(this.adapter == null) {
            this.adapter = new EditReceiverAdapter(StyleUtils.contextThemeWrapperToActivity(this.getContext()));
            this.receiverGridView.setAdapter(this.adapter);
        }

        // Gives the adapter an initial state: no receivers, no default feedback and group id 0.
        this.setReceivers(false, new ArrayList<FeedbackInfo>(), 0L);
    }

    /**
     * Both branches clear the snapshot first. For an empty input the adapter gets this layout's
     * own, now empty, list; otherwise it gets the caller's list while the snapshot holds a
     * separate copy of the same entries.
     */
    public void setReceivers(boolean useDefaultFeedback, @NonNull List<FeedbackInfo> receivers, long currentGroupId) {
        if(receivers.isEmpty()) {
            this.receivers.clear();
            this.adapter.updateReceivers(this.receivers, useDefaultFeedback, currentGroupId);
        } else {
            this.receivers.clear();
            if(!ParamUtils.isListEmpty(receivers)) {
                this.receivers.addAll(receivers);
            }

            this.adapter.updateReceivers(receivers, useDefaultFeedback, currentGroupId);
        }

    }

    /**
     * Only EditUserReceiver entries contribute, in the adapter's order; group entries and plain
     * FeedbackInfo objects are skipped.
     */
    public List<Long> getUserList() {
        List<FeedbackInfo> receivers = this.adapter.getReceivers();
        ArrayList<Long> users = new ArrayList<>();
        Iterator<FeedbackInfo> iterator = receivers.iterator();

        while(iterator.hasNext()) {
            FeedbackInfo receiver = iterator.next();
            if(receiver instanceof EditUserReceiver) {
                users.add(receiver.getUid());
            }
        }

        return users;
    }

    /**
     * Mirrors getUserList but keeps only EditGroupReceiver entries, whose uid is the group id.
     */
    public List<Long> getGroupList() {
        List<FeedbackInfo> receivers = this.adapter.getReceivers();
        ArrayList<Long> groups = new ArrayList<>();
        Iterator<FeedbackInfo> iterator = receivers.iterator();

        while(iterator.hasNext()) {
            FeedbackInfo receiver = iterator.next();
            if(receiver instanceof EditGroupReceiver) {
                groups.add(receiver.getUid());
            }
        }

        return groups;
    }

    /**
     * Walks the snapshot and keeps entries that are no longer contained, by equals, in the
     * adapter's list. For example, snapshot [A, B, C] and adapter list [A, C] yield [B], then B's
     * uid. Entries added after setReceivers can never appear here.
     */
    public List<Long> getRemoveReceiverList() {
        List<FeedbackInfo> receivers = this.adapter.getReceivers();
        ArrayList<FeedbackInfo> removeReceivers = new ArrayList<>();
        Iterator<FeedbackInfo> iterator = this.receivers.iterator();

        while(iterator.hasNext()) {
            FeedbackInfo receiver = iterator.next();
            if(!receivers.contains(receiver)) {
                removeReceivers.add(receiver);
            }
        }

        return this.toUidList(removeReceivers);
    }

    private List<Long> toUidList(List<FeedbackInfo> receivers) {
        ArrayList<Long> result = new ArrayList<>();
        if(!ParamUtils.isListEmpty(receivers)) {
            Iterator<FeedbackInfo> iterator = receivers.iterator();

            while(iterator.hasNext()) {
                FeedbackInfo receiver = iterator.next();
                // Entries whose uid is -1 are left out of the id list.
                if(receiver.getUid() != -1L) {
                    result.add(receiver.getUid());
                }
            }
        }

        return result;
    }
}
