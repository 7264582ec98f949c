package com.nd.smartcan.appfactory.component;

import android.content.Context;

import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * Stand-in for the host's component base: the host creates each component named in the generated
 * config, attaches it, calls onInit once, and routes the pages of its id to it.
 */
public abstract class ComponentBase {
    private Context context;

    public final void attach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onInit();

    public abstract void goPage(Context context, PageUri uri);

    public abstract PageWrapper getPage(Context context, PageUri uri);

    public abstract void goPageForResult(PageUri uri, ICallBackListener listener);
}
