package com.nd.photomeet.sdk.entity;

/**
 * A user of the mutual-love list.
 */
public class UserInfo {
    private final long mUid;

    public UserInfo(long uid) {
        mUid = uid;
    }

    public long getmUid() {
        return mUid;
    }
}
