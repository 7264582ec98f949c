/*
 * A mutable, Serializable bean describing one stored file, named on the content service by its
 * dentry id. It offers both an empty constructor with setters, for filling field by field, and a
 * full constructor taking every field at once.
 */
package com.nd.sdp.im.assignment.basicService.http.bean;

import java.io.Serializable;

/**
 * A file of a task or a feedback, kept on the content service: type 1 is a picture, 2 a voice
 * note (duration in seconds).
 */
public class Attachment implements Serializable {
    private int type;
    private String dentryID;
    private String name;
    private long size;
    private int duration;

    public Attachment() {
    }

    /**
     * Arguments are taken in field order: type, dentry id, name, size, then duration, which only
     * voice notes use.
     */
    public Attachment(int type, String dentryID, String name, long size, int duration) {
        this.type = type;
        this.dentryID = dentryID;
        this.name = name;
        this.size = size;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDentryID() {
        return dentryID;
    }

    public void setDentryID(String dentryID) {
        this.dentryID = dentryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
