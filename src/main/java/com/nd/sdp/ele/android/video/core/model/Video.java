/*
 * An immutable holder of one video address, set once at construction.
 */
package com.nd.sdp.ele.android.video.core.model;

/**
 * One address of a video.
 */
public class Video {
    private final String videoUrl;

    public Video(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
