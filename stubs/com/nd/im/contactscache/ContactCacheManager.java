package com.nd.im.contactscache;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.dao.RestDao;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the IM contact cache: the display name of a user or group from the directory
 * server ({server}/users/{id}, /groups/{id}), kept once known, delivered on the main thread.
 */
public final class ContactCacheManager {
    private static final ContactCacheManager INSTANCE = new ContactCacheManager();

    private final Map<String, CharSequence> names = new ConcurrentHashMap<>();
    private final Directory directory = new Directory();

    public static ContactCacheManager getInstance() {
        return INSTANCE;
    }

    public Observable<CharSequence> getDisplayName(final ContactCacheType type, final String id) {
        return Observable.fromCallable(new Callable<CharSequence>() {
            @Override
            public CharSequence call() throws Exception {
                String key = type + "/" + id;
                CharSequence name = names.get(key);
                if (name == null) {
                    name = directory.name(type, id);
                    names.put(key, name);
                }
                return name;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final class Directory extends RestDao<JsonNode> {
        @Override
        protected String getResourceUri() {
            return AppFactory.instance().getContext().getString(R.string.settings_server_url);
        }

        String name(ContactCacheType type, String id) throws Exception {
            String path = type == ContactCacheType.USER ? "/users/" : "/groups/";
            return get(getResourceUri() + path + id, null, JsonNode.class).path("name").asText();
        }
    }
}
