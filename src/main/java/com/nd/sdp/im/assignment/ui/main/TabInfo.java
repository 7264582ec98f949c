package com.nd.sdp.im.assignment.ui.main;

import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.ui.main.list.base.AbsAssignmentListFragment;

/**
 * One tab of the main screen: its list, title and fragment (the count shows in the title).
 */
public class TabInfo {
    private final AssignmentListType type;
    private final String title;
    private final AbsAssignmentListFragment fragment;

    public TabInfo(AssignmentListType type, String title, AbsAssignmentListFragment fragment) {
        this.type = type;
        this.title = title;
        this.fragment = fragment;
    }

    public AssignmentListType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public AbsAssignmentListFragment getFragment() {
        return fragment;
    }
}
