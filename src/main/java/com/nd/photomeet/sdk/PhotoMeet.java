package com.nd.photomeet.sdk;

/**
 * The photomeet SDK's settings: the server's address, without a trailing slash.
 */
public enum PhotoMeet {
    instance;

    private String server;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
