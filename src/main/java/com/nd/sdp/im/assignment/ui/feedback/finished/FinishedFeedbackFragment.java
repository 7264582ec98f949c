/*
 * Shows the assignment's finished feedbacks in a list that is filled only after data loads.
 * initRecyclerView creates the item adapter and wraps it in a FeedbackRecyclerAdapter, which is
 * what the RecyclerView holds. onDataLoaded unwraps each FeedbackItem into its FeedbackInfo, sorts
 * the results with finishTimeComparator and gives them to the item adapter. When there are no
 * finished feedbacks, it shows the no-data layout instead.
 */
package com.nd.sdp.im.assignment.ui.feedback.finished;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.constant.FeedbackStatus;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.feedback.FeedbackItem;
import com.nd.sdp.im.assignment.ui.common.FeedbackRecyclerAdapter;
import com.nd.sdp.im.assignment.ui.feedback.base.AbsFeedbackListFragment;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 已反馈列表界面片段
 */
public class FinishedFeedbackFragment extends AbsFeedbackListFragment<AssignmentInfo2> {
    /**
     * Orders FeedbackInfo entries by status first and then by finish time, so that the sort in
     * onDataLoaded groups them.
     */
    private Comparator<FeedbackInfo> finishTimeComparator = new Comparator<FeedbackInfo>() {
        @Override
        public int compare(FeedbackInfo lhs, FeedbackInfo rhs) {
            return compareByStatusAndTime(lhs, rhs);
        }

        // 状态相同按完成时间升序；状态不同时已完成在前，已拒绝在后
        public int compareByStatusAndTime(FeedbackInfo lhs, FeedbackInfo rhs) {
            if (lhs.getStatus() == rhs.getStatus()) {
                // Each finish time is parsed to a long so the two can be compared as numbers; with
                // left 100 and right 200 the result is -1 and lhs comes first.
                long left = TimeUtils.parseIsoTime(lhs.getFinishTime());
                long right = TimeUtils.parseIsoTime(rhs.getFinishTime());
                if (left > right) {
                    return 1;
                } else if (left < right) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                // When statuses differ, only lhs decides: a Refused lhs gives 1, a Finished lhs
                // gives -1, and any other lhs status gives 0.
                if (lhs.getStatus() == FeedbackStatus.Refused.getValue()) {
                    return 1;
                } else if (lhs.getStatus() == FeedbackStatus.Finished.getValue()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    };

    public FinishedFeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is kept in the inherited rootView field as well as being returned.
        rootView = inflater.inflate(R.layout.im_assignment_frag_feedback_finished, container, false);
        return rootView;
    }

    @Override
    protected void initRecyclerView() {
        itemAdapter = new FinishedFeedbackAdapter(getActivity());

        listAdapter = new FeedbackRecyclerAdapter(itemAdapter);
        recyclerView.setAdapter(listAdapter);
        // Lets the shared pool keep up to 12 spare holders of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 12);
    }

    @Override
    public void onDataLoaded(AssignmentInfo2 data) {
        super.onDataLoaded(data);
        // getFeedbackGroup() is dereferenced without a check, so it must not return null here.
        List<FeedbackItem> finishedFeedbacks = data.getFeedbackGroup().getFinishedFeedbacks();
        if((finishedFeedbacks != null) && (!finishedFeedbacks.isEmpty())) {
            List<FeedbackInfo> feedbacks = new ArrayList<FeedbackInfo>();
            for (FeedbackItem feedbackWrapper : finishedFeedbacks) {
                feedbacks.add(feedbackWrapper.getFeedbackInfo());
            }

            if (feedbacks.isEmpty()) {
                showNoDataLayout();
            } else {
                // The list is sorted before it reaches the adapter, and the wrapping adapter is
                // told to redraw because it is the one attached to the RecyclerView.
                Collections.sort(feedbacks, finishTimeComparator);
                showDataLayout();
                itemAdapter.setData(feedbacks);
                listAdapter.notifyDataSetChanged();
            }
        } else {
            showNoDataLayout();
        }
    }
}
