package com.nd.sdp.im.assignment.ui.util;

/**
 * The task component's place on the content service.
 */
public final class CsConstants {
    public static final String DOWNLOAD_PATH = "/im_assignment";
}
