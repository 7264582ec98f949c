package com.nd.sdp.im.assignment.ui.main;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;

/**
 * The lists tell the main screen that a list changed, so the tab counts follow.
 */
public abstract class AssignmentChangeListener {

    public abstract void onListChanged(AssignmentListType listType);

    public abstract void onListReset(AssignmentListType listType);

    public void notifyLoaded(AssignmentListType listType) {
        onListChanged(listType);
    }

    public void notifyAppended(AssignmentListType listType) {
        onListChanged(listType);
    }
}
