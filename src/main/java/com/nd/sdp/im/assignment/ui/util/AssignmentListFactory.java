/*
 * Builds the list fragment for a tab type and sets the main screen's change listener on it before
 * returning it.
 */
package com.nd.sdp.im.assignment.ui.util;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.ui.main.AssignmentChangeListener;
import com.nd.sdp.im.assignment.ui.main.list.base.AbsAssignmentListFragment;
import com.nd.sdp.im.assignment.ui.main.list.create.MyCreatedListFragment;
import com.nd.sdp.im.assignment.ui.main.list.received.MyReceivedListFragment;

/**
 * Makes the list fragment of a tab and hands it the main screen's listener.
 */
public final class AssignmentListFactory {

    public static AbsAssignmentListFragment create(AssignmentListType type, AssignmentChangeListener listener) {
        // Only Created gives the created list; every other type, null included, gives the received
        // list.
        AbsAssignmentListFragment fragment = type == AssignmentListType.Created
                ? new MyCreatedListFragment()
                : new MyReceivedListFragment();
        fragment.setChangeListener(listener);
        return fragment;
    }
}
