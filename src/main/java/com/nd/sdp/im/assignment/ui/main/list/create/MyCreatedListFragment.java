/*
 * Shows the assignments the user created by linking the base list fragment to a
 * MyCreatedListPresenter, which it creates and starts once the adapter exists and destroys in
 * onDestroy. Page requests and refreshes go to the presenter. Its callbacks fill the adapter,
 * report loads and appends to changeListener, and toast errors. Change notifications from the
 * assignment manager trigger a refresh, except a modification that keeps deadline and priority,
 * which updates that one item in place. Clicking a row opens the detail screen with the item's id
 * and seqId.
 */
package com.nd.sdp.im.assignment.ui.main.list.create;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.assignment.initiated.MyCreatedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.main.list.base.AbsAssignmentListFragment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListAdapter;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCreatedListFragment extends AbsAssignmentListFragment<Assignment> implements MyCreatedListPresenter.View {
    private MyCreatedListPresenter presenter = null;

    public MyCreatedListFragment() {
    }

    @Override
    protected AssignmentListAdapter<Assignment> createAdapter() {
        return new MyCreatedListAdapter(getActivity(), this);
    }

    @Override
    protected void setupList() {
        super.setupList();
        // Created after super.setupList, so dataAdapter exists before start can deliver any
        // results.
        presenter = new MyCreatedListPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void refreshData() {
        presenter.refresh();
    }

    @Override
    protected void requestPage(int start) {
       // start is the item offset computed by the base scroll listener.
       presenter.loadPage(start, AssignmentListPresenter.PAGE_SIZE);
    }

    @Override
    public void onCreatedListLoaded(List<Assignment> assignments) {
        showItems(assignments);
        // changeListener must already be set through setChangeListener, otherwise this throws a
        // NullPointerException.
        changeListener.notifyLoaded(AssignmentListType.Created);
        // Every full load is followed by a refresh request to the presenter.
        refreshData();
    }

    @Override
    public void onCreatedListAppended(List<Assignment> assignments) {
        showItems(assignments);
        changeListener.notifyAppended(AssignmentListType.Created);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onCreatedListRefreshed(List<Assignment> assignments) {
        // Unlike showItems, an empty refresh result changes nothing on screen.
        if (assignments == null || assignments.isEmpty()) {
            return;
        }

        List<Assignment> list = new ArrayList<>();
        list.addAll(assignments);
        // Merged into the adapter with addItems instead of replacing its list.
        dataAdapter.addItems(list);
    }

    @Override
    public void onOperationFailed(Throwable e) {
        String toastMsg = ErrorMessages.getErrorMessage(getActivity(), e, R.string.im_assignment_operation_error);
        ToastHelper.show(getActivity(), toastMsg);
    }

    @Override
    public void onItemClick(AssignmentInfo2 assignment) {
        if (assignment == null) {
            return;
        }
        MyCreatedAssignmentDetailActivity.start(getActivity(), assignment.getId(), assignment.getSeqId());
    }

    @Override
    public void onReceiversChanged(Assignment assignment, List<Long> added, List<Long> removed) {
        // presenter is null once onDestroy has run, so change notifications that arrive later are
        // ignored.
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    @Override
    public void onAssignmentCreated(Assignment assignment) {
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    @Override
    public void onAssignmentDeleted(Assignment assignment) {
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    @Override
    public void onAssignmentModified(Assignment oldAssignment, Assignment newAssignment) {
        if (presenter == null) {
            return;
        }

        // Deadline and priority are compared with equals, so newAssignment must have both set. A
        // change in either reloads the whole list; any other change, such as a new title, only
        // swaps this item and redraws.
        if (!newAssignment.getDeadline().equals(oldAssignment.getDeadline())
            || !newAssignment.getPriority().equals(oldAssignment.getPriority())) {
            presenter.refresh();
            return;
        }
        dataAdapter.updateItem(newAssignment);
        assignmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void showEmpty() {
        super.showEmpty();
        // Replaces the generic title set by the base method with the created-list text; the tip
        // stays hidden, as the base method leaves it.
        emptyTitleView.setText(R.string.im_assignment_createlist_empty);
    }
}
