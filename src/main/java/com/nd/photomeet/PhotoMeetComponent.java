package com.nd.photomeet;

import android.content.Context;

import com.nd.app.factory.xftapp.R;
import com.nd.photomeet.sdk.PhotoMeet;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * The photomeet component as the host loads it: it points the photomeet SDK at the server of the
 * settings. Its screens are not part of this app, so it routes no pages.
 */
public class PhotoMeetComponent extends ComponentBase {

    /** The signed-in user. */
    public static long getUserId() {
        return AppFactory.instance().getCurrentUid();
    }

    @Override
    public void onInit() {
        PhotoMeet.instance.setServer(getContext().getString(R.string.settings_server_url));
    }

    @Override
    public void goPage(Context context, PageUri uri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri uri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri uri, ICallBackListener listener) {
    }
}
