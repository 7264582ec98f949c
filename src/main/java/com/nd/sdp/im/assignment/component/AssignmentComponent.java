/*
 * Entry point the host calls into. onInit builds the task data layer and registers the chat-menu
 * provider. Each page request, plain, as an object or for a result, is handed on unchanged to the
 * CompPageFactory singleton.
 */
package com.nd.sdp.im.assignment.component;

import android.content.Context;

import com.nd.sdp.im.assignment.component.provider.AssignmentBottomFuncProvider;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * The group-task component as the host loads it: it starts the data layer, registers the chat-menu
 * provider and hands its pages to CompPageFactory.
 */
public class AssignmentComponent extends ComponentBase {

    @Override
    public void onInit() {
        // AssignmentManager's getters answer null until init runs, so it runs first, before the
        // menu provider is registered.
        AssignmentManager.getInstance().init(getContext());
        AppFactory.instance().registerKvProvider(new AssignmentBottomFuncProvider());
    }

    @Override
    public void goPage(Context context, PageUri uri) {
        // All three page routes delegate to CompPageFactory's singleton with the same arguments.
        CompPageFactory.getInstance().goPage(context, uri);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri uri) {
        return CompPageFactory.getInstance().getPage(context, uri);
    }

    @Override
    public void goPageForResult(PageUri uri, ICallBackListener listener) {
        CompPageFactory.getInstance().goPageForResult(uri, listener);
    }
}
