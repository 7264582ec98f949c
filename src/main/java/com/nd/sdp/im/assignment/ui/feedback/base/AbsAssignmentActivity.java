/*
 * Each subclass fills in the five hooks. The intent is parsed before the layout is chosen, views
 * are looked up only after the layout is set, and listeners come last, once views and pager exist.
 */
package com.nd.sdp.im.assignment.ui.feedback.base;

import android.os.Bundle;

import com.nd.sdp.im.assignment.ui.common.AbsProgressDialogActivity;

/**
 * A task screen with pages: onCreate runs parseIntent, setContentView, initViews, initViewPager
 * and initListeners.
 */
public abstract class AbsAssignmentActivity extends AbsProgressDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent runs before setContentView, so getLayoutId and every later hook can use
        // values read from the intent.
        parseIntent();
        setContentView(getLayoutId());
        initViews();
        initViewPager();
        initListeners();
    }

    protected abstract void parseIntent();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initViewPager();

    protected abstract void initListeners();
}
