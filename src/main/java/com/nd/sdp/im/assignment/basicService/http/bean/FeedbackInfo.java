/*
 * A mutable, Serializable record of one receiver's feedback on a task. FeedbackGroup reads its
 * status to sort receivers into finished and unfinished.
 */
package com.nd.sdp.im.assignment.basicService.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One receiver of a task and what it fed back: status (FeedbackStatus), progress 0..1, text,
 * attachments and the finish time (ISO-8601).
 */
public class FeedbackInfo implements Serializable {
    private long uid;
    /**
     * Holds FeedbackStatus int values; FeedbackGroup counts 2 and 3 as finished and every other
     * value, unknown ones included, as unfinished.
     */
    private int status;
    private double progress;
    private String content;
    /**
     * Stays null until set; nothing here replaces a null list with an empty one.
     */
    private List<Attachment> attachments;
    private String finishTime;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}
