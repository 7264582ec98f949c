package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.generate.G_app_announce;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host app's core: reads the generated config's "native" components, creates those
 * whose class is on the class path, keeps the key-value providers they register, and routes
 * {@code cmp://} pages to their component, or to a page the host itself stands in for. Sign-in is
 * a stand-in too: the current user is the uid of the settings until signIn names another.
 */
public final class AppFactory {
    private static final AppFactory INSTANCE = new AppFactory();

    private final Map<String, ComponentBase> components = new LinkedHashMap<>();
    private final List<KvDataProviderBase> providers = new ArrayList<>();
    private final Map<String, Class<? extends Activity>> hostPages = new HashMap<>();
    private Context context;
    private long currentUid;

    public static AppFactory instance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized void init(Context context) {
        components.clear();
        providers.clear();
        Context app = context.getApplicationContext();
        this.context = app;
        currentUid = Long.parseLong(app.getString(R.string.settings_uid));
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        registerHostPage("com.nd.social.im/chose_org_groups", ChooseOrgGroupsActivity.class);
        List<Object> natives = (List<Object>) new G_app_announce().createMap().get("native");
        for (Object o : natives) {
            Map<String, Object> entry = (Map<String, Object>) o;
            Map<String, Object> component = (Map<String, Object>) entry.get("component");
            String id = component.get("namespace") + "." + component.get("name");
            if (entry.get("android") == null) {
                continue;
            }
            try {
                ComponentBase base = (ComponentBase) Class.forName((String) entry.get("android")).newInstance();
                base.attach(app);
                components.put(id, base);
            } catch (ClassNotFoundException e) {
                // a component of the config that this app does not hold
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(id, e);
            }
        }
        for (ComponentBase base : components.values()) {
            base.onInit();
        }
    }

    public Context getContext() {
        return context;
    }

    public long getCurrentUid() {
        return currentUid;
    }

    public void signIn(long uid) {
        currentUid = uid;
    }

    /** A page that the host shows itself, for a component this app does not hold. */
    public void registerHostPage(String componentAndPage, Class<? extends Activity> page) {
        hostPages.put(componentAndPage, page);
    }

    public void registerKvProvider(KvDataProviderBase provider) {
        providers.add(provider);
    }

    /** The providers that answer the given filter, in the order they registered. */
    public List<KvDataProviderBase> getKvProviders(String filter) {
        List<KvDataProviderBase> found = new ArrayList<>();
        for (KvDataProviderBase p : providers) {
            if (p.getProviderFilter() != null && p.getProviderFilter().contains(filter)) {
                found.add(p);
            }
        }
        return found;
    }

    public void goPage(Context context, PageUri uri) {
        ComponentBase base = components.get(uri.getComponentId());
        if (base != null) {
            base.goPage(context, uri);
            return;
        }
        Intent intent = hostPageIntent(context, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void goPageForResult(PageUri uri, ICallBackListener listener) {
        ComponentBase base = components.get(uri.getComponentId());
        if (base != null) {
            base.goPageForResult(uri, listener);
            return;
        }
        Activity activity = listener.getActivityContext();
        activity.startActivityForResult(hostPageIntent(activity, uri), listener.getRequestCode());
    }

    private Intent hostPageIntent(Context context, PageUri uri) {
        Class<? extends Activity> page = hostPages.get(uri.getComponentId() + "/" + uri.getPageName());
        if (page == null) {
            throw new IllegalArgumentException("no page for " + uri.getPageUrl());
        }
        Intent intent = new Intent(context, page);
        if (uri.getParam() != null) {
            for (Map.Entry<String, String> e : uri.getParam().entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        return intent;
    }
}
