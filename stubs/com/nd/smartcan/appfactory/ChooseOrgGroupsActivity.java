package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.frame.dao.RestDao;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the IM component's user and group picker page (cmp://com.nd.social.im/chose_org_groups):
 * the users and groups of the directory server, those in "seluids" and "selGids" checked, at most
 * "selectUserSize" users and "selectGroupSize" groups. OK answers "uids" (the users' ids) and
 * "groupInfos" (a JSON array of {"gid", "name"}).
 */
public class ChooseOrgGroupsActivity extends Activity {
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private int userCount;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        Observable.fromCallable(new Callable<JsonNode[]>() {
            @Override
            public JsonNode[] call() throws Exception {
                Directory directory = new Directory();
                return new JsonNode[]{directory.list("/users"), directory.list("/groups")};
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonNode[]>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(JsonNode[] found) {
                show(found[0], found[1]);
            }
        });
    }

    private void show(JsonNode users, JsonNode groups) {
        for (JsonNode u : users) {
            ids.add(u.path("uid").asText());
            names.add(u.path("name").asText());
        }
        userCount = ids.size();
        for (JsonNode g : groups) {
            ids.add(g.path("gid").asText());
            names.add(g.path("name").asText());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        check(getIntent().getStringExtra("seluids"), 0, userCount);
        check(getIntent().getStringExtra("selGids"), userCount, ids.size());
    }

    private void check(String selected, int from, int to) {
        if (selected == null) {
            return;
        }
        List<String> chosen = Arrays.asList(selected.split(","));
        for (int i = from; i < to; i++) {
            list.setItemChecked(i, chosen.contains(ids.get(i)));
        }
    }

    private void answer() {
        int maxUsers = Integer.parseInt(valueOr("selectUserSize", "50"));
        int maxGroups = Integer.parseInt(valueOr("selectGroupSize", "5"));
        ArrayList<String> uids = new ArrayList<>();
        JSONArray groups = new JSONArray();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        try {
            for (int i = 0; i < ids.size(); i++) {
                if (!checked.get(i)) {
                    continue;
                }
                if (i < userCount && uids.size() < maxUsers) {
                    uids.add(ids.get(i));
                } else if (i >= userCount && groups.length() < maxGroups) {
                    groups.put(new JSONObject().put("gid", ids.get(i)).put("name", names.get(i)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("uids", uids).putExtra("groupInfos", groups.toString()));
        finish();
    }

    private String valueOr(String key, String def) {
        String value = getIntent().getStringExtra(key);
        return value == null ? def : value;
    }

    private static final class Directory extends RestDao<JsonNode> {
        @Override
        protected String getResourceUri() {
            return AppFactory.instance().getContext().getString(R.string.settings_server_url);
        }

        JsonNode list(String path) throws Exception {
            return get(getResourceUri() + path, null, JsonNode.class);
        }
    }
}
