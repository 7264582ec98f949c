package com.nd.smartcan.appfactory;

import android.app.Application;

/** Stand-in for the host app's Application: starts the host, which loads the components. */
public class AppFactoryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppFactory.instance().init(this);
    }
}
