package com.nd.sdp.im.common.utils;

import java.util.List;

/** Stand-in for the maker's parameter helpers. */
public final class ParamUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
