package com.nd.smartcan.appfactory.component;

import android.app.Activity;

/** Stand-in for the host's "page for result" callback: which activity gets the result, and its code. */
public interface ICallBackListener {
    int getRequestCode();

    Activity getActivityContext();
}
