package com.nd.smartcan.appfactory.vm;

/** Stand-in for the host's page holder; the task component's pages give none. */
public class PageWrapper {
}
