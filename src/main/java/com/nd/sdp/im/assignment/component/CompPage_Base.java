package com.nd.sdp.im.assignment.component;

import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import android.content.Context;

/**
 * A page that only opens: it has no page object, and "for result" opens it from the caller's
 * activity.
 */
public abstract class CompPage_Base implements ICompPage {

    @Override
    public PageWrapper getPage(Context context, PageUri uri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri uri, ICallBackListener listener) {
        goPage(listener.getActivityContext(), uri);
    }
}
