package com.nd.smartcan.content.base.bean;

import java.util.UUID;

/** Stand-in for the content service's stored-file record. */
public class Dentry {
    private final UUID dentryId;

    public Dentry(UUID dentryId) {
        this.dentryId = dentryId;
    }

    public UUID getDentryId() {
        return dentryId;
    }
}
