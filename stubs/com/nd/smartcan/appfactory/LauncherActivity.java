package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.os.Bundle;

import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.vm.PageUri;

/** Stand-in for the host app's launcher: opens the start page named in the settings. */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppFactory.instance().goPage(this, new PageUri(getString(R.string.settings_start_page)));
        finish();
    }
}
