package com.nd.smartcan.content.obj;

/** Stand-in for the content service's session source: the session that authorises a transfer. */
public interface SessionProvider {
    String getSession();
}
