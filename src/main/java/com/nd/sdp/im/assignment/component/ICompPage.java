package com.nd.sdp.im.assignment.component;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * One page of the task component, found by its name in a {@code cmp://} address.
 */
public interface ICompPage {
    String getPageName();

    void goPage(Context context, PageUri uri);

    PageWrapper getPage(Context context, PageUri uri);

    void goPageForResult(PageUri uri, ICallBackListener listener);
}
