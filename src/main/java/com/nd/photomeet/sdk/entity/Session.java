package com.nd.photomeet.sdk.entity;

/**
 * A content-service upload session (a UUID) and the folder to upload to.
 */
public class Session {
    private String session;
    private String path;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
