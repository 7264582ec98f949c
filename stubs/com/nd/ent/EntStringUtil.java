package com.nd.ent;

/** Stand-in for the maker's string helper. */
public final class EntStringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
