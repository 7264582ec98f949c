/*
 * Base list screen for assignments, driven by a presenter through the View callbacks.
 * onViewCreated registers the fragment with the manager's change notifier, then builds the views,
 * the pull-to-refresh handler and the adapters: the subclass's data adapter is wrapped in a
 * FeedbackRecyclerAdapter that can carry a footer. showLoading and hideLoading drive the refresh
 * spinner. enableLoadMore attaches a scroll listener that calls requestPage with the next offset
 * when the end of the list shows, and disableLoadMore removes it. showItems, showEmpty and
 * showError switch between the list and a shared empty panel, which retries on click after an
 * error, and onDestroy removes the change-listener registration.
 */
package com.nd.sdp.im.assignment.ui.main.list.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.CommonBaseFragment;
import com.nd.sdp.im.assignment.AssignmentSdk;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.common.FeedbackRecyclerAdapter;
import com.nd.sdp.im.assignment.ui.main.AssignmentChangeListener;
import com.nd.sdp.im.assignment.ui.main.list.create.MyAssignmentDecoration;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.ToastHelper;
import com.nd.sdp.im.common.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * T is the item type shared by the adapter and the presenter. The fragment itself is the adapter's
 * click listener and the presenter's view.
 */
public abstract class AbsAssignmentListFragment<T extends AssignmentInfo2> extends CommonBaseFragment
    implements AssignmentSdk, AssignmentListAdapter.OnItemClickListener, AssignmentListPresenter.View<T> {

    protected AssignmentChangeListener changeListener = null;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected View contentView;
    protected View footerView;
    protected View emptyView;
    protected TextView emptyTitleView;
    protected TextView emptyTipView;

    protected AssignmentListAdapter<T> dataAdapter;
    /**
     * Wraps dataAdapter and is the adapter actually set on recyclerView. Items are set on
     * dataAdapter, but change notifications go through this wrapper.
     */
    protected FeedbackRecyclerAdapter assignmentAdapter = null;
    /**
     * Blocks repeated page requests while one is pending. It is set right after requestPage and
     * cleared only in enableLoadMore.
     */
    protected boolean isLoadingMore;
    protected RecyclerView.OnScrollListener scrollListener;

    public AbsAssignmentListFragment() {
    }

    protected abstract AssignmentListAdapter<T> createAdapter();

    /**
     * The argument is the current data item count, i.e. the offset of the next item to fetch, not
     * a page index.
     */
    protected abstract void requestPage(int page);

    public abstract void refreshData();

    protected RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Fires when the row after the last visible one would be past the end. For
                // example, with 21 items it fires once position 20 is visible, because 20 + 1 >=
                // 21.
                if (!isLoadingMore && findLastVisiblePosition(recyclerView) + 1 >= layoutManager.getItemCount()) {
                    // The offset is the data adapter's count, so with 20 loaded items the next
                    // request starts at 20.
                    requestPage(dataAdapter.getItemCount());
                    // Set after the request, so further scroll events do nothing until
                    // enableLoadMore resets the flag.
                    isLoadingMore = true;
                }
            }
        };
    }

    /**
     * Returns 0 for any other layout manager. LinearLayoutManager can report -1 when nothing is
     * visible. For a staggered grid whose spans report 7 and 9, the result is 9.
     */
    private int findLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisiblePosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sgLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[sgLayoutManager.getSpanCount()];
            lastPositions = sgLayoutManager.findLastVisibleItemPositions(lastPositions);
            // 取各列中最大的位置
            Arrays.sort(lastPositions);
            lastVisiblePosition = lastPositions[lastPositions.length - 1];
        }
        return lastVisiblePosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.im_assignment_tab_content_fragment, container, false);
        // Inflated without a parent; the wrapper adapter only receives it as its footer in
        // enableLoadMore.
        footerView = inflater.inflate(R.layout.im_assignment_view_footer, null);
        return contentView;
    }

    public void setChangeListener(AssignmentChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here; the matching removal is in onDestroy rather than onDestroyView.
        AssignmentManager.getInstance().getChangeNotifier().addChangeListener(this);

        // Order matters: initViews assigns swipeRefreshLayout and recyclerView, and setupRefresh
        // and setupList (through setupAdapter) both use them.
        initViews();
        setupRefresh();
        setupList();
    }

    protected void setupAdapter() {
        dataAdapter = createAdapter();
        assignmentAdapter = new FeedbackRecyclerAdapter(dataAdapter);

        recyclerView.setAdapter(assignmentAdapter);
        // Keeps up to 12 spare holders of view type 0 for reuse while scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 12);
        recyclerView.addItemDecoration(new MyAssignmentDecoration(getActivity()));

        // Only created here; enableLoadMore is what attaches it to the list.
        scrollListener = createScrollListener();
    }

    protected void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.srLayout);
        swipeRefreshLayout.setProgressViewOffset(true, 0,
            getResources().getDimensionPixelSize(R.dimen.im_assignment_swipe_refresh_progress_offset));
        swipeRefreshLayout.setColorSchemeResources(R.color.im_assignment_swipe_refresh_scheme_color);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        emptyView = contentView.findViewById(R.id.ll_nodata);
        emptyTitleView = (TextView)contentView.findViewById(R.id.tv_data_title);
        emptyTipView = (TextView)contentView.findViewById(R.id.tv_data_tip);

        // Starts with the empty panel shown and the list hidden, until showLoading or showItems
        // reveals the list.
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Subclasses override this to start their presenter once the adapter exists.
     */
    protected void setupList() {
        setupAdapter();
    }


    @Override
    public void onLoadFailed(Throwable e) {
        showError(e);
    }

    protected void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner started by the pull gesture is stopped at once,
                // and no refresh is requested.
                if (!NetworkUtils.isNetworkAvaiable(getActivity())) {
                    ToastHelper.show(getActivity(), R.string.im_assignment_network_not_available);
                    hideLoading();
                } else {
                    refreshData();
                }
            }
        });
    }

    /** 显示加载圈 */
    @Override
    public void showLoading() {
        // Does nothing before initViews has assigned swipeRefreshLayout.
        if (swipeRefreshLayout != null) {
            // Also reveals the list area, which initViews, showEmpty and showError leave GONE.
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void enableLoadMore() {
        isLoadingMore = false;
        // Clears listeners first, so repeated calls never attach the same listener twice.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
        assignmentAdapter.setFooter(footerView);
        // A full notify is used because adding the footer changes the row count.
        assignmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void disableLoadMore() {
        // Removing the listeners also stops onScrolled from requesting pages; isLoadingMore keeps
        // its value.
        recyclerView.clearOnScrollListeners();
        assignmentAdapter.removeFooter();
        assignmentAdapter.notifyDataSetChanged();
    }

    /**
     * Also drops any retry click left by showError and resets the panel texts to the empty-list
     * strings.
     */
    protected void showList() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(null);

        emptyTitleView.setText(R.string.im_assignment_is_empty);
        emptyTipView.setText(R.string.im_assignment_is_empty_tip);
    }

    protected void showEmpty() {
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(null);

        emptyTitleView.setText(R.string.im_assignment_is_empty);
        // The tip stays hidden here. showList does not make it visible again; showError does.
        emptyTipView.setVisibility(View.GONE);
        emptyTipView.setText(R.string.im_assignment_is_empty_tip);
    }

    /**
     * Toasts a message derived from the exception, falling back to the load-error string, then
     * shows the panel in error mode with a retry on click.
     */
    protected void showError(Throwable e) {
        String toastMsg = ErrorMessages.getErrorMessage(getActivity(), e, R.string.im_assignment_list_load_data_error);
        ToastHelper.show(getActivity(), toastMsg);

        swipeRefreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry shows the list area again and detaches itself before refreshing.
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyView.setOnClickListener(null);

                refreshData();
            }
        });
        emptyTitleView.setText(R.string.im_assignment_list_load_data_error);
        emptyTipView.setVisibility(View.VISIBLE);
        emptyTipView.setText(R.string.im_assignment_list_load_data_error_tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AssignmentManager.getInstance().getChangeNotifier().removeChangeListener(this);
    }

    /**
     * A null or empty list shows the empty panel without calling setItems, so dataAdapter keeps
     * its previous items.
     */
    protected void showItems(List<T> assignments) {
        if (assignments == null || assignments.isEmpty()) {
            showEmpty();
            return;
        }
        showList();
        // Copied so the adapter receives a list the caller cannot change afterwards.
        List<T> list = new ArrayList<>();
        list.addAll(assignments);
        dataAdapter.setItems(list);
        // Notifies the wrapper, because that is the adapter the RecyclerView observes.
        assignmentAdapter.notifyDataSetChanged();
    }

}
