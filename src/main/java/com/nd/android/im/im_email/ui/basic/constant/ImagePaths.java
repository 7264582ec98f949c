package com.nd.android.im.im_email.ui.basic.constant;

/**
 * The sizes a mail picture is fetched in.
 */
public enum ImagePaths {
    ORIGINAL,
    PREVIEW
}
