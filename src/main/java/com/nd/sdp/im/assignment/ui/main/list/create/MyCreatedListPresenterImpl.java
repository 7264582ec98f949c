/*
 * Connects the base paging to the created-task list. fetch reads created tasks from the task
 * service in the list service's current sort order, and each base hook is forwarded to the
 * matching view callback.
 */
package com.nd.sdp.im.assignment.ui.main.list.create;

import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;

import java.util.List;

public class MyCreatedListPresenterImpl extends AssignmentListPresenter<Assignment> implements MyCreatedListPresenter {
    /**
     * Kept alongside the base class's copy of the view to reach the created-list callbacks.
     */
    private final MyCreatedListPresenter.View view;

    public MyCreatedListPresenterImpl(MyCreatedListPresenter.View view) {
        super(view);
        this.view = view;
    }

    @Override
    protected List<Assignment> fetch(int offset, int count) throws Exception {
        AssignmentManager manager = AssignmentManager.getInstance();
        return manager.getAssignmentService().getCreatedList(offset, count, manager.getListService().getSortOrder());
    }

    @Override
    protected void onFirstPage(List<Assignment> list) {
        view.onCreatedListLoaded(list);
    }

    @Override
    protected void onRowsChanged(List<Assignment> all) {
        // Receives every loaded row, both after a refresh that changed rows and after a further
        // page.
        view.onCreatedListAppended(all);
    }

    @Override
    protected void onRowsUpdated(List<Assignment> list) {
        view.onCreatedListRefreshed(list);
    }

    @Override
    protected void onOperationFailed(Throwable e) {
        view.onOperationFailed(e);
    }
}
