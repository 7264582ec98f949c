/*
 * Lets the user pick an assignment deadline from a radio list of EndTimeOption values and hands
 * the choice back to the caller through setResult. The caller's option arrives under the
 * "ENUMENDTIME" extra. setupList builds the visible rows and the preselected row from that option.
 * The click listener either finishes at once for a preset or opens EndTimeDialog for CUSTOMTIME.
 * The chosen time is kept in the enum constant's own default-time field, so setDefaultTime calls
 * here change state that every user of that constant sees.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.common.AssignmentBaseActivity;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.dialog.DialogResultListener;
import com.nd.sdp.im.assignment.ui.widget.dialog.EndTimeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssignmentEndTimeActivity extends AssignmentBaseActivity {
    private Toolbar toolbar;
    private ListView endTimeListView;
    private List<EndTimeOption> options;
    private EndTimeAdapter adapter;
    private Date now;
    private Date selectedDate;

    public AssignmentEndTimeActivity() {
    }

    /**
     * The same "ENUMENDTIME" key carries the answer back in finishWithResult, so the caller reads
     * its result from the key it sent.
     */
    public static void start(@NonNull Activity activity, @NonNull EndTimeOption endEnum, int requestCode) {
        Intent intent = new Intent(activity, AssignmentEndTimeActivity.class);
        intent.putExtra("ENUMENDTIME", endEnum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_assignment_activity_end_time);
        initViews();
        setupList();
        setupListeners();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (null != toolbar) {
            toolbar.setTitle(R.string.im_assignment_end_time_title);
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

        endTimeListView = (ListView) findViewById(R.id.lv_end_time);
    }

    private void setupList() {
        // start must supply an option; if the extra is missing, this is null and the getFinalTime
        // call below throws.
        EndTimeOption endTimeOption = (EndTimeOption) (getIntent().getSerializableExtra("ENUMENDTIME"));
        Date current = new Date(System.currentTimeMillis());
        // This is read before any switch below, so for TODAY it holds today's 18:30 deadline,
        // which then becomes the CUSTOMTIME default.
        long lastEndTime = endTimeOption.getFinalTime();
        // In late hours TODAY is not listed, so an incoming TODAY becomes a custom time preset to
        // today's deadline instead of pointing at a row that isn't shown.
        if (TimeUtils.isLateHour(current.getTime())) {
            if (endTimeOption == EndTimeOption.TODAY) {
                endTimeOption = EndTimeOption.CUSTOMTIME;
                endTimeOption.setDefaultTime(lastEndTime);
            }
        }
        options = new ArrayList<>();
        boolean todaySkipped = false;
        // INFINITETIME is never listed, and TODAY is listed only outside late hours; the other
        // options keep enum order.
        for (EndTimeOption item : EndTimeOption.values()) {
            if (item == EndTimeOption.INFINITETIME) {
                continue;
            }
            if (TimeUtils.isLateHour(current.getTime())) {
                if (item == EndTimeOption.TODAY) {
                    todaySkipped = true;
                } else {
                    options.add(item);
                }
            } else {
                options.add(item);
            }
        }
        adapter = new EndTimeAdapter(this, options);
        // Turns the enum ordinal into a list position by subtracting the constants dropped before
        // it. With CUSTOMTIME 0, INFINITETIME 1, TODAY 2 and ONEDAY 3, ONEDAY maps to 3-1=2
        // normally and to 3-2=1 when TODAY was also dropped; CUSTOMTIME stays at 0.
        int selectedIndex = endTimeOption.ordinal();
        if (selectedIndex > EndTimeOption.INFINITETIME.ordinal()) {
            if (todaySkipped) {
                selectedIndex = selectedIndex - 2;
            } else {
                selectedIndex = selectedIndex - 1;
            }
        }
        adapter.setSelectedIndex(selectedIndex);
        now = new Date();
        // The dialog opens on the stored custom time when that was the incoming choice, and on the
        // current time otherwise.
        if (endTimeOption == EndTimeOption.CUSTOMTIME) {
            selectedDate = new Date(endTimeOption.getFinalTime());
        } else {
            selectedDate = now;
        }
        adapter.setSubtitle(TimeUtils.formatDate(this, selectedDate));
        endTimeListView.setAdapter(adapter);
    }

    private void setupListeners() {
        endTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The rows were built from options in order, so the clicked position indexes
                // straight into it.
                final EndTimeOption endTimeOption = options.get(position);
                if (endTimeOption == EndTimeOption.CUSTOMTIME) {
                    final EndTimeDialog dialog = new EndTimeDialog(AssignmentEndTimeActivity.this, now, selectedDate);
                    dialog.show();
                    dialog.setOnTimeSelectedListener(new DialogResultListener<Date>() {
                        @Override
                        public void onResult(Dialog dialog, Date date) {
                            // A time already in the past shows a warning and leaves the dialog
                            // open so the user can choose again.
                            if (date.before(new Date())) {
                                Toast.makeText(
                                        AssignmentEndTimeActivity.this,
                                        getText(R.string.im_assignment_end_time_toast_waring),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                adapter.setSelectedIndex(position);
                                adapter.setSubtitle(TimeUtils.formatDate(AssignmentEndTimeActivity.this, date));
                                // The time is stored on the shared CUSTOMTIME constant, and its
                                // getFinalTime returns it later.
                                endTimeOption.setDefaultTime(date.getTime());
                                finishWithResult(endTimeOption);
                            }
                        }
                    });
                } else {
                    adapter.setSelectedIndex(position);
                    // Presets compute their deadline from the clock inside getFinalTime, so this
                    // stored value does not change their result.
                    endTimeOption.setDefaultTime(System.currentTimeMillis());
                    finishWithResult(endTimeOption);
                }
            }
        });
    }

    /**
     * Java serializes enums by name only, so the receiver reads a custom time from the shared
     * constant, not from the intent.
     */
    private void finishWithResult(EndTimeOption endTimeOption) {
        Intent intent = new Intent();
        intent.putExtra("ENUMENDTIME", endTimeOption);
        setResult(RESULT_OK, intent);
        finish();
    }
}
