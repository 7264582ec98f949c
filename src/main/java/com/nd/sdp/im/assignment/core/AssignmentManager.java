/*
 * Holds the task component's services for the process behind one eager singleton. init builds them
 * all from one context, and each server-backed service is given the settings' server address.
 * Every getter answers null until init has run; calling init again swaps in new instances, while
 * references taken earlier keep the old ones.
 */
package com.nd.sdp.im.assignment.core;

import android.content.Context;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.service.AssignmentChangeNotifier;
import com.nd.sdp.im.assignment.core.service.AssignmentCountService;
import com.nd.sdp.im.assignment.core.service.AssignmentService;
import com.nd.sdp.im.assignment.core.service.ContentService;
import com.nd.sdp.im.assignment.data.AssignmentListService;

/**
 * The task component's data layer: the task and content services, the list service with its
 * counts and sort order, the received-task store and the change notifier. init runs when the component starts.
 */
public final class AssignmentManager {
    private static final AssignmentManager INSTANCE = new AssignmentManager();

    private AssignmentChangeNotifier changeNotifier;
    private AssignmentCountService countService;
    private AssignmentService assignmentService;
    private AssignmentListService listService;
    private ContentService contentService;

    public static AssignmentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        changeNotifier = new AssignmentChangeNotifier();
        countService = new AssignmentCountService();
        // Read once per init; the task service and the content service share this address.
        String server = context.getString(R.string.settings_server_url);
        assignmentService = new AssignmentService(server);
        contentService = new ContentService(context, server);
        // Built last because it takes the assignment service created just above.
        listService = new AssignmentListService(context, assignmentService);
    }

    /**
     * Answers this same singleton.
     */
    public AssignmentManager getSdk() {
        return this;
    }

    public AssignmentChangeNotifier getChangeNotifier() {
        return changeNotifier;
    }

    public AssignmentCountService getCountService() {
        return countService;
    }

    public AssignmentService getAssignmentService() {
        return assignmentService;
    }

    public ContentService getContentService() {
        return contentService;
    }

    public AssignmentListService getListService() {
        return listService;
    }
}
