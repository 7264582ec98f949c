/*
 * Connects the base paging to the received-task list. fetch reads received tasks in the list
 * service's current sort order, and each base hook is forwarded to the matching view callback.
 */
package com.nd.sdp.im.assignment.ui.main.list.received;

import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;

import java.util.List;

/**
 * Loads the received tasks and keeps them in the received-task store, silently.
 */
public class MyReceivedListPresenter extends AssignmentListPresenter<ReceivedAssignment> implements MyReceivedListContract {
    private final MyReceivedListContract.View view;

    public MyReceivedListPresenter(MyReceivedListContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    protected List<ReceivedAssignment> fetch(int offset, int count) throws Exception {
        AssignmentManager manager = AssignmentManager.getInstance();
        List<ReceivedAssignment> list = manager.getAssignmentService()
                .getReceivedList(offset, count, manager.getListService().getSortOrder());
        // Runs on the io thread for every fetched page, refreshes included. If putAll throws, the
        // whole page fails and the view receives the error.
        manager.getCountService().putAll(list);
        return list;
    }

    @Override
    protected void onFirstPage(List<ReceivedAssignment> list) {
        view.showFirstPage(list);
    }

    @Override
    protected void onRowsChanged(List<ReceivedAssignment> all) {
        // Receives every loaded row, not only the appended page.
        view.appendPage(all);
    }

    @Override
    protected void onRowsUpdated(List<ReceivedAssignment> list) {
        view.onItemsUpdated(list);
    }

    @Override
    protected void onOperationFailed(Throwable e) {
        view.onLoadError(e);
    }
}
