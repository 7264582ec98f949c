package com.nd.sdp.im.editwidget.filetransmit;

/** Stand-in for the edit-widget library's download description: where from, and where to. */
public interface IDownloadInfo {
    String getDownloadUrl() throws Exception;

    String getTargetPath();
}
