package com.nd.sdp.im.assignment.core.model.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;

/**
 * A task seen by its creator, with the time the receivers were last reminded: a new reminder is
 * allowed 300 s after the last one.
 */
public class Assignment extends AssignmentInfo2 {
    public static final int HASTEN_INTERVAL_SECONDS = 300;

    private long lastHastenTime;

    public long getLastHastenTime() {
        return lastHastenTime;
    }

    public void setLastHastenTime(long lastHastenTime) {
        this.lastHastenTime = lastHastenTime;
    }

    @JsonIgnore
    public int getHastenRemainSeconds() {
        long passed = (System.currentTimeMillis() - lastHastenTime) / 1000;
        return (int) Math.max(0, HASTEN_INTERVAL_SECONDS - passed);
    }

    @JsonIgnore
    public boolean canHasten() {
        return getHastenRemainSeconds() <= 0;
    }

    /**
     * Nobody is left to remind once every receiver has finished.
     */
    @JsonIgnore
    public boolean isHastenUnavailable() {
        return isFinished();
    }
}
