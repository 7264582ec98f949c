/*
 * Contract between the created-task list screen and its presenter, which reuses the base paging
 * and reports through these view callbacks.
 */
package com.nd.sdp.im.assignment.ui.main.list.create;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;

import java.util.List;

/**
 * The list of tasks the current user created.
 */
public interface MyCreatedListPresenter {

    interface View extends AssignmentListPresenter.View<Assignment> {
        void onCreatedListLoaded(List<Assignment> assignments);

        /**
         * MyCreatedListPresenterImpl passes every loaded row here, not only the appended page.
         */
        void onCreatedListAppended(List<Assignment> assignments);

        void onCreatedListRefreshed(List<Assignment> assignments);

        void onOperationFailed(Throwable e);
    }

    void start();

    void refresh();

    void loadPage(int offset, int count);

    void destroy();
}
