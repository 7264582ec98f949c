package com.nd.sdp.im.assignment.ui.widget.filePlatter;

import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.smartcan.content.obj.SessionProvider;

/**
 * The current user's content-service session, from the task component's data layer.
 */
public class CsSessionProvider implements SessionProvider {

    @Override
    public String getSession() {
        return AssignmentManager.getInstance().getContentService().getSession();
    }
}
