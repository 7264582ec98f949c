package com.nd.sdp.ele.android.video.core.model;

/**
 * One address of a video.
 */
public class Video {
    private String videoUrl;

    public Video() {
    }

    public Video(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
