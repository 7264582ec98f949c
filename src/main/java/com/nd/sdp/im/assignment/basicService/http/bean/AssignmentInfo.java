package com.nd.sdp.im.assignment.basicService.http.bean;

/**
 * The task service's answer to "get task by id" for the current user: type 1 when the user created
 * it, 2 when the user received it; uid is the task's numeric seq id.
 */
public class AssignmentInfo {
    private int type;
    private String assignmentId;
    private long uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
