package com.nd.smartcan.content.model;

/** Stand-in for the content service's upload options: days until the file expires (0: never). */
public class ExtendUploadData {
    private int expireDays;

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }
}
