package com.nd.smartcan.appfactory.vm;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's page address {@code cmp://<component id>/<page name>?k=v&...}: the page
 * name is the path after the component, the params come from the query and from setParam.
 */
public class PageUri {
    private final String pageUrl;
    private final String componentId;
    private final String pageName;
    private Map<String, String> param;

    public PageUri(String url) {
        pageUrl = url;
        Uri uri = Uri.parse(url);
        componentId = uri.getAuthority();
        String path = uri.getPath();
        pageName = path == null ? "" : path.replaceFirst("^/", "");
        for (String key : uri.getQueryParameterNames()) {
            putParam(key, uri.getQueryParameter(key));
        }
    }

    private void putParam(String key, String value) {
        if (param == null) {
            param = new HashMap<>();
        }
        param.put(key, value);
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getPageName() {
        return pageName;
    }

    /** Null when the address has no parameters. */
    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            putParam(e.getKey(), e.getValue());
        }
    }
}
