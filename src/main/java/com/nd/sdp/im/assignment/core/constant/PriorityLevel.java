package com.nd.sdp.im.assignment.core.constant;

/**
 * Priority of a task, as the task service stores it. UnImportant (0) shows no icon.
 */
public enum PriorityLevel {
    UnImportant(0),
    Normal(1),
    Important(2),
    VeryImportant(3);

    private final int value;

    PriorityLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value with no constant gives UnImportant.
     */
    public static PriorityLevel getType(int value) {
        for (PriorityLevel level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return UnImportant;
    }
}
