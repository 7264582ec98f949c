package com.nd.sdp.im.editwidget.filetransmit.data;

/** Stand-in for the edit-widget library's download event: the downloaded file. */
public class DownloadProgress {
    private final String finalPath;

    public DownloadProgress(String finalPath) {
        this.finalPath = finalPath;
    }

    /** The local file. */
    public String getFinalPath() {
        return finalPath;
    }
}
