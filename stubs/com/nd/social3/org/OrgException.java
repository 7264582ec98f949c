package com.nd.social3.org;

/** Stand-in for the organisation SDK's failure. */
public class OrgException extends Exception {
    public OrgException(String message) {
        super(message);
    }
}
