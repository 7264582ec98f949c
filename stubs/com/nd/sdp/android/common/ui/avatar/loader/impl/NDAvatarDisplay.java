package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.content.Context;

import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;

/** Stand-in for the maker's avatar display: the same loading as NDAvatarLoader. */
public class NDAvatarDisplay extends NDAvatarLoader {

    public static NDAvatarLoader with(Context context) {
        return new NDAvatarDisplay();
    }
}
