package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;

import java.io.File;

/**
 * Where the task screens keep downloaded files.
 */
public final class PathUtils {

    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "im_assignment");
        dir.mkdirs();
        return dir.getPath();
    }
}
