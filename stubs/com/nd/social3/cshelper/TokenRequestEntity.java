package com.nd.social3.cshelper;

/** Stand-in for the content helper's token request: who uploads what, where. */
public class TokenRequestEntity {
    private final long uid;
    private final String path;
    private final String name;

    public TokenRequestEntity(long uid, String path, String name) {
        this.uid = uid;
        this.path = path;
        this.name = name;
    }

    public long getUid() {
        return uid;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
