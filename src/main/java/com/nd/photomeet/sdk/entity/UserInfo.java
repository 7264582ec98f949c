package com.nd.photomeet.sdk.entity;

/**
 * A user of the mutual-love list.
 */
public class UserInfo {
    private long mUid;

    public UserInfo() {
    }

    public UserInfo(long uid) {
        mUid = uid;
    }

    public long getmUid() {
        return mUid;
    }

    public void setmUid(long uid) {
        mUid = uid;
    }
}
