package com.nd.module_im.viewInterface.common;

import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;

/**
 * Stand-in for the IM module's group avatar: the group's picture from the directory server
 * ({server}/groups/{gid}/avatar), the default drawable until it comes or when it has none.
 */
public class GroupAvatarManager {
    private final int defaultRes;

    public GroupAvatarManager(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public void displayAvatar(String gid, ImageView view, boolean round) {
        NDAvatarLoader.display(view, "/groups/" + gid + "/avatar", null, defaultRes);
    }
}
