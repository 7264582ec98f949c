/*
 * Lets the user pick one reminder offset from the RemindTime values and returns it under
 * "ENUM_REMIND_TIME". setupList lists every constant in enum order and preselects either the
 * incoming one or FIFTEENMIN. The click listener either finishes with a preset or opens
 * RemindTimeDialog for CUSTOMTIME. The chosen minutes are written onto the constant itself with
 * setDefaultTime, because the extra carries only the constant's name.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.common.AssignmentBaseActivity;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.sdp.im.assignment.ui.widget.dialog.DialogResultListener;
import com.nd.sdp.im.assignment.ui.widget.dialog.RemindTimeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AssignmentRemindTimeActivity extends AssignmentBaseActivity{
    private List<RemindTime> options;
    private RemindTimeAdapter adapter;
    private Toolbar toolbar;
    private ListView listView;

    public AssignmentRemindTimeActivity() {
    }

    /**
     * Only the first entry is passed on. An empty list passes none, and the screen preselects its
     * default.
     */
    public static void start(@NonNull Activity activity, List<RemindTime> remindTimeEnumList, int requestCode) {
        Intent intent = new Intent(activity, AssignmentRemindTimeActivity.class);
        RemindTime remindEnum = remindTimeEnumList.isEmpty() ? null : remindTimeEnumList.get(0);
        intent.putExtra("ENUM_REMIND_TIME", remindEnum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_assignment_activity_remind_time);
        initViews();
        setupList();
        setupListeners();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (null != toolbar) {
            toolbar.setTitle(R.string.im_assignment_remind_time_title);
        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        listView = (ListView) findViewById(R.id.lv_remind_time);
    }

    private void setupList() {
        // This is null when start was given an empty list, and FIFTEENMIN is then preselected.
        RemindTime remindEnum = (RemindTime) (getIntent().getSerializableExtra("ENUM_REMIND_TIME"));
        int selectedIndex = RemindTime.FIFTEENMIN.ordinal();
        if (remindEnum != null) {
            selectedIndex = remindEnum.ordinal();
        }
        // Every constant is listed in enum order, so an ordinal equals the row position; for
        // example, an incoming constant with ordinal 3 selects row 3.
        options = new ArrayList<>(Arrays.asList(RemindTime.values()));
        adapter = new RemindTimeAdapter(this, options);
        adapter.setSelectedIndex(selectedIndex);
        listView.setAdapter(adapter);
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                final RemindTime remindTime = options.get(position);
                if (remindTime == RemindTime.CUSTOMTIME) {
                    // The dialog starts from the current time and the custom constant's minute
                    // value.
                    final RemindTimeDialog remindDialog = new RemindTimeDialog(AssignmentRemindTimeActivity.this,
                            new Date(), remindTime.getMinute());
                    remindDialog.show();
                    remindDialog.setOnRemindSelectedListener(new DialogResultListener<Integer>() {
                        @Override
                        public void onResult(Dialog dialog, Integer minutes) {
                            // The dialog's minutes become the custom constant's value. No range
                            // check is made here, and the list selection is not updated before
                            // finishing.
                            remindTime.setDefaultTime(minutes);
                            finishWithResult(remindTime);
                        }
                    });
                } else {
                    // Resetting the custom value to 0 makes the CUSTOMTIME row show an empty time
                    // the next time this list opens, because AssignmentRemindTimeItemView blanks
                    // it for values of 0 or less.
                    RemindTime.CUSTOMTIME.setDefaultTime(0);
                    adapter.setSelectedIndex(position);
                    // A preset stores its own fixed minute value as its default time.
                    remindTime.setDefaultTime(remindTime.getMinute());
                    finishWithResult(remindTime);
                }
            }
        });
    }

    private void finishWithResult(RemindTime remindEnum) {
        Intent intent = new Intent();
        intent.putExtra("ENUM_REMIND_TIME", remindEnum);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
