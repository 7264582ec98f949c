package com.nd.smartcan.core.restful;

/**
 * Stand-in for the maker's REST status: an HTTP status code, or one of the connector codes
 * (1000 and up, never an HTTP code) for failures before an answer arrived.
 */
public class Status {
    public static final Status CONNECTOR_ERROR_UNKNOWN = new Status(1000);
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED = new Status(1001);
    public static final Status CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT = new Status(1002);
    public static final Status CUSTOMIZE_CANCLE_BY_INTERCEPTOR = new Status(1003);

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
