package com.nd.sdp.im.assignment.core.exception;

/**
 * A failure of the group-task component itself (not of the network or the server).
 */
public class AssignmentException extends Exception {

    public AssignmentException(String message) {
        super(message);
    }
}
