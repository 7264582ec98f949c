package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

/** Stand-in for the host's interface of generated config classes. */
public interface IJsonMapCreator {
    Map<String, Object> createMap();
}
