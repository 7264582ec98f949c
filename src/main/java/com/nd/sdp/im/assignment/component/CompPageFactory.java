/*
 * Routes page requests by page name to registered page handlers. A lazily created singleton
 * registers the detail and list pages when it is constructed. Names are lowercased on both
 * registration and lookup, so matching ignores case. An unknown name shows a "not supported" toast
 * for navigation, or returns null from getPage.
 */
package com.nd.sdp.im.assignment.component;

import android.content.Context;
import android.widget.Toast;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.component.goPage.ComPageShowDetail;
import com.nd.sdp.im.assignment.component.goPage.ComPageShowList;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件页面工厂类
 *
 */
public final class CompPageFactory {

    /**
     * volatile is required by the double-checked locking below, so other threads never see a
     * partly built instance.
     */
    private static volatile CompPageFactory instance = null;

    private Map<String, ICompPage> pages;

    public static CompPageFactory getInstance() {
        if (instance == null) {
            synchronized (CompPageFactory.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two factories.
                if (instance == null) {
                    instance = new CompPageFactory();
                }
            }
        }

        return instance;
    }

    private CompPageFactory() {
        // The map must exist before registerPages runs. A concurrent map lets lookups and later
        // addCompPage calls come from different threads.
        pages = new ConcurrentHashMap<String, ICompPage>();
        registerPages();
    }

    /**
     * 注册页面
     */
    private void registerPages() {
        //查看详情
        addCompPage(new ComPageShowDetail());
        //列表
        addCompPage(new ComPageShowList());
    }

    /**
     * 增加页面类
     *
     * @param page
     */
    public void addCompPage(ICompPage page) {
        // The first page registered under a name wins, and later duplicates are ignored; "Task"
        // and "task" share the same key.
        if (page != null && !pages.containsKey(page.getPageName().toLowerCase())) {
            pages.put(page.getPageName().toLowerCase(), page);
        }
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param uri
     */
    public void goPage(Context context, PageUri uri) {
        // uri.getPageName() must be non-null, or toLowerCase throws.
        ICompPage page = pages.get(uri.getPageName().toLowerCase());
        if (page != null) {
            page.goPage(context, uri);
        }
        else {
            Toast.makeText(context, R.string.im_assignment_not_support_check_version, Toast.LENGTH_SHORT).show();
            Logger.w("CompPageFactory", "goPage is not valid uri:" + uri.getPageUrl());
        }
    }

    /**
     * 获取页面
     *
     * @param context
     * @param uri
     * @return
     */
    public PageWrapper getPage(Context context, PageUri uri) {
        ICompPage page = pages.get(uri.getPageName().toLowerCase());
        if (page != null) {
            return page.getPage(context, uri);
        }
        // An unknown page gives null here, with no toast or warning.
        return null;
    }

    public void goPageForResult(PageUri uri, ICallBackListener listener) {
        ICompPage page = pages.get(uri.getPageName().toLowerCase());
        if (page != null) {
            page.goPageForResult(uri, listener);
        } else {
            // There is no Context parameter, so the toast uses the listener's activity context.
            Toast.makeText(listener.getActivityContext(), R.string.im_assignment_not_support_check_version, Toast.LENGTH_SHORT).show();
        }
    }
}
