package com.nd.android.sdp.common.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the photo picker library (a device part): lists the picture files on the device's
 * storage, lets up to the configured count be checked, and answers their paths under RESULT_PATHS.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_CONFIG = "picker_config";
    public static final String RESULT_PATHS = "picker_result_paths";

    private final ArrayList<String> paths = new ArrayList<>();

    public static void startWithConfig(Activity activity, int requestCode, PickerConfig config) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PickerConfig config = (PickerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        findPictures(Environment.getExternalStorageDirectory(), 4);
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        if (config.getChooseImages() != null) {
            for (String chosen : config.getChooseImages()) {
                if (paths.contains(chosen)) {
                    list.setItemChecked(paths.indexOf(chosen), true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > config.getMaxCount()) {
                    list.setItemChecked(position, false);
                }
            }
        });
        Button done = new Button(this);
        if (config.getDoneTextRes() != 0) {
            done.setText(config.getDoneTextRes());
        } else {
            done.setText(android.R.string.ok);
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_PATHS, chosen));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void findPictures(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory() && depth > 0) {
                findPictures(f, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                paths.add(f.getAbsolutePath());
            }
        }
    }
}
