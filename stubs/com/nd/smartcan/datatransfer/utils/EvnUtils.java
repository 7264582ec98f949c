package com.nd.smartcan.datatransfer.utils;

import android.content.Context;

import com.nd.sdp.im.common.utils.network.NetworkUtils;

/** Stand-in for the data-transfer environment check: whether a network is connected. */
public final class EvnUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvaiable(context);
    }
}
