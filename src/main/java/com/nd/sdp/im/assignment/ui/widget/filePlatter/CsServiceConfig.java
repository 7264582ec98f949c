package com.nd.sdp.im.assignment.ui.widget.filePlatter;

/**
 * The content-service name under which the task component keeps its files.
 */
public final class CsServiceConfig {

    public static String getServiceName() {
        return "com.nd.sdp.component.grouptask";
    }
}
