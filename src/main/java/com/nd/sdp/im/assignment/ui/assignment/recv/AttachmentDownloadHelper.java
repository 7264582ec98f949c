/*
 * The target file is fixed when the helper is built: the image cache directory plus the
 * attachment's dentry id. The download URL is built on each call from the content service name and
 * that dentry id. getLocalPath looks at the file system each time it is called.
 */
package com.nd.sdp.im.assignment.ui.assignment.recv;

import android.content.Context;

import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.CsConstants;
import com.nd.sdp.im.assignment.ui.util.PathUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.CsServiceConfig;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.CsSessionProvider;
import com.nd.sdp.im.editwidget.filetransmit.IDownloadInfo;
import com.nd.smartcan.content.obj.CSClient;

import java.io.File;

/**
 * Where an attachment downloads from and to; its local copy once downloaded.
 */
public class AttachmentDownloadHelper implements IDownloadInfo {
    private final Attachment attachment;
    private final File target;

    public AttachmentDownloadHelper(Context context, Attachment attachment) {
        this.attachment = attachment;
        // Attachments with the same dentry id share one cached file.
        target = new File(PathUtils.getImageCacheDir(context), attachment.getDentryID());
    }

    @Override
    public String getDownloadUrl() {
        return CSClient.getDownloadUrlByDentryId(CsServiceConfig.getServiceName(), attachment.getDentryID(),
                CsConstants.DOWNLOAD_PATH, new CsSessionProvider(), null);
    }

    @Override
    public String getTargetPath() {
        return target.getPath();
    }

    /** "" until downloaded. */
    public String getLocalPath() {
        // Only the file's existence is checked, at the moment of the call.
        return target.exists() ? target.getPath() : "";
    }
}
