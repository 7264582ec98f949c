package com.nd.sdp.ele.android.video.engine.model;

/**
 * A playback error, with the player's extra information.
 */
public class ErrorInfo {
    private final String extraInfo;

    public ErrorInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
