/*
 * A mutable mail-account record with an address and a display name, the type the account manager's
 * REST get fills from the server's answer.
 */
package com.nd.android.im.im_email.core.model.account;

/**
 * The signed-in user's mail account.
 */
public class AccountInfo {
    private String address;
    private String displayName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
