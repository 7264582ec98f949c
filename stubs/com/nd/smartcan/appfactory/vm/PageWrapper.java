package com.nd.smartcan.appfactory.vm;

/** Stand-in for the host's page holder: the page's class and its parameters. */
public class PageWrapper {
    private final Class<?> pageClass;
    private final PageUri uri;

    public PageWrapper(Class<?> pageClass, PageUri uri) {
        this.pageClass = pageClass;
        this.uri = uri;
    }

    public Class<?> getPageClass() {
        return pageClass;
    }

    public PageUri getUri() {
        return uri;
    }
}
