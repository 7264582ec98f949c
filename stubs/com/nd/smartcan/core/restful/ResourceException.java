package com.nd.smartcan.core.restful;

/** Stand-in for the maker's REST failure: the status and the parsed error body (may be null). */
public class ResourceException extends Exception {
    private final Status status;
    private final ExtraErrorInfo extraErrorInfo;

    public ResourceException(Status status, ExtraErrorInfo extraErrorInfo, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
        this.extraErrorInfo = extraErrorInfo;
    }

    public Status getStatus() {
        return status;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return extraErrorInfo;
    }
}
