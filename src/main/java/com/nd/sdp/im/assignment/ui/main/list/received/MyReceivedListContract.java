/*
 * Contract between the received-task list screen and its presenter, which reuses the base paging
 * and reports through these view callbacks.
 */
package com.nd.sdp.im.assignment.ui.main.list.received;

import com.nd.sdp.im.assignment.core.model.ReceivedAssignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentListPresenter;

import java.util.List;

/**
 * The list of tasks the current user received.
 */
public interface MyReceivedListContract {

    interface View extends AssignmentListPresenter.View<ReceivedAssignment> {
        void showFirstPage(List<ReceivedAssignment> list);

        /**
         * MyReceivedListPresenter passes every loaded row here, not only the new page.
         */
        void appendPage(List<ReceivedAssignment> list);

        void onItemsUpdated(List<ReceivedAssignment> list);

        void onLoadError(Throwable e);
    }

    void start();

    void refresh();

    void loadPage(int offset, int count);

    void destroy();
}
