/*
 * Base for the feedback list pages. Once the view exists it sets up the list views, then a
 * RecyclerView with a FeedbackRecyclerAdapter wrapped around an UnfinishFeedbackAdapter, then the
 * subclass data, in that order. Data can arrive before or after the views. setData stores it and
 * shows it only if recyclerView is already set, and onViewCreated shows any stored data, so
 * onDataLoaded runs after whichever of the two happens last. Subclasses switch between the data
 * and no-data layouts with showDataLayout and showNoDataLayout.
 */
package com.nd.sdp.im.assignment.ui.feedback.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.CommonBaseFragment;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.common.FeedbackRecyclerAdapter;
import com.nd.sdp.im.assignment.ui.feedback.unfinish.UnfinishFeedbackAdapter;

public abstract class AbsFeedbackListFragment<T extends AssignmentInfo2> extends CommonBaseFragment {

    protected View rootView;
    protected RecyclerView recyclerView;

    protected T data = null;

    protected UnfinishFeedbackAdapter itemAdapter = null;
    protected FeedbackRecyclerAdapter listAdapter = null;

    protected View dataLayout;                 // 数据展示时的默认布局
    protected View noDataLayout;               // 没有数据时因显示的布局
    protected TextView dataTitleView;
    protected TextView dataTipView;

    public AbsFeedbackListFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is not assigned in this class, so a subclass must set it before this point.
        // initRecyclerView needs the recyclerView that initViews finds.
        initViews();
        initRecyclerView();
        initData();
        // This shows data that arrived through setData before the views existed.
        if (data != null) {
            onDataLoaded(data);
        }
    }

    protected void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        dataLayout = rootView.findViewById(R.id.ll_data);
        noDataLayout = rootView.findViewById(R.id.ll_nodata);
        dataTitleView = (TextView) rootView.findViewById(R.id.tv_data_title);
        dataTipView = (TextView) rootView.findViewById(R.id.tv_data_tip);
    }

    /**
     * A hook for subclasses. It runs after the list is set up and before any stored data is shown.
     */
    protected void initData() {

    }

    protected void initRecyclerView() {
        itemAdapter = new UnfinishFeedbackAdapter(getActivity());
        listAdapter = new FeedbackRecyclerAdapter(itemAdapter);
        recyclerView.setAdapter(listAdapter);
        // Keeps up to 12 spare holders of view type 0 for reuse while scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 12);
    }

    /**
     * Stores the task, and shows it at once when the views exist; otherwise onViewCreated shows
     * it.
     */
    public void setData(T assignment) {
        data = assignment;
        if (recyclerView != null) {
            onDataLoaded(assignment);
        }
    }

    /**
     * Shows the task; pages override it and call super first.
     */
    public void onDataLoaded(T assignment) {
        data = assignment;
    }

    protected void showDataLayout() {
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    protected void showNoDataLayout() {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
