package com.nd.sdp.im.editwidget.filetransmit.data;

/** Stand-in for the edit-widget library's download event: bytes so far, and the file once done. */
public class DownloadProgress {
    private final long current;
    private final long total;
    private final String finalPath;

    public DownloadProgress(long current, long total, String finalPath) {
        this.current = current;
        this.total = total;
        this.finalPath = finalPath;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    /** The local file, on the last event. */
    public String getFinalPath() {
        return finalPath;
    }
}
