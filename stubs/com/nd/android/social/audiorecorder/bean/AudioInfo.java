package com.nd.android.social.audiorecorder.bean;

import java.io.Serializable;

/** Stand-in for the recorder library's result: the audio file and its length in seconds. */
public class AudioInfo implements Serializable {
    private final String path;
    private final int duration;

    public AudioInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
