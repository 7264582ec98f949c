/*
 * Holds a task's fields through plain getters and setters for JSON binding, and adds two read-only
 * views that @JsonIgnore keeps out of JSON. The title is the content itself, so it is not written
 * twice, and the feedback group is built anew from the feedback list. Subclasses add each side's
 * own data; the class is abstract, so only a creator's or a receiver's copy is ever made.
 */
package com.nd.sdp.im.assignment.core.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.feedback.FeedbackGroup;

import java.util.List;

/**
 * A task as the task service sends it. Times are milliseconds; a task without deadline carries
 * the service's "no deadline" time (TimeUtils.formatIsoTime(-1)). The feedbacks are the
 * receivers' records, sent to the task's creator.
 */
public abstract class AssignmentInfo2 {
    private String id;
    private String seqId;
    private String creatorUid;
    private String content;
    private long createTime;
    /**
     * Boxed so the field can hold null. A task built without deadline or priority starts at 0;
     * PriorityLevel.getType(0) gives UnImportant. setDeadline(null) or setPriority(null) stores
     * null, so a caller that unboxes getDeadline or getPriority must check for it first.
     */
    private Long deadline = 0L;
    private Integer priority = 0;
    private int star;
    /**
     * Assignment.isHastenUnavailable reads this flag, so a finished task offers no reminder.
     */
    private boolean finished;
    private List<Integer> remindTimes;
    private List<Attachment> attachments;
    private List<FeedbackInfo> feedbacks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    /**
     * The list shows a task by its text.
     */
    @JsonIgnore
    public String getTitle() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<Integer> getRemindTimes() {
        return remindTimes;
    }

    public void setRemindTimes(List<Integer> remindTimes) {
        this.remindTimes = remindTimes;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<FeedbackInfo> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<FeedbackInfo> feedbacks) {
        this.feedbacks = feedbacks;
    }

    /**
     * A new FeedbackGroup is built on each call from the list held now. A group kept from an
     * earlier call does not follow a later setFeedbacks, so call again after replacing the list.
     */
    @JsonIgnore
    public FeedbackGroup getFeedbackGroup() {
        return new FeedbackGroup(feedbacks);
    }
}
