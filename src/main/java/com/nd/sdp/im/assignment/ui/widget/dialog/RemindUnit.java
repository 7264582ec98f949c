package com.nd.sdp.im.assignment.ui.widget.dialog;

/**
 * The units of a custom reminder, in the order of the unit wheel.
 */
public enum RemindUnit {
    Minute(0),
    Hour(1),
    Day(2);

    private final int value;

    RemindUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
