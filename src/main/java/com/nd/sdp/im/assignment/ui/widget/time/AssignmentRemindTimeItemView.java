/*
 * Row view for the reminder list: it reuses the deadline row layout, and bind shows the label and
 * checked state, with a time string only on the CUSTOMTIME row.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;

public class AssignmentRemindTimeItemView extends LinearLayout {
    private RadioButton radioButton;
    private TextView labelView;
    private LinearLayout timeLayout;
    private TextView timeView;

    public AssignmentRemindTimeItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        //定义布局样式
        LayoutInflater.from(getContext())
                .inflate(R.layout.im_assignment_list_item_end_time, this, true);
        radioButton = (RadioButton) findViewById(R.id.radio_choose);
        labelView = (TextView) findViewById(R.id.tv_label);
        timeLayout = (LinearLayout) findViewById(R.id.ll_time_display);
        timeView = (TextView) findViewById(R.id.tv_time_display);
    }

    public void bind(RemindTime remindTime, boolean isSelected, String valueString) {
        radioButton.setChecked(isSelected);
        labelView.setText(remindTime.getLabel());
        if (remindTime == RemindTime.CUSTOMTIME) {
            timeLayout.setVisibility(VISIBLE);
            // A stored value of 0 or less means no custom reminder is set, for example after a
            // preset was picked, which resets CUSTOMTIME to 0. The row then shows an empty string
            // instead of a label built from that value.
            if (remindTime.getDefaultTime() <= 0) {
                timeView.setText("");
            } else {
                timeView.setText(remindTime.getLabelString(getContext()));
            }
        } else {
            // INVISIBLE keeps the time area's space in the row, unlike GONE.
            timeLayout.setVisibility(INVISIBLE);
        }
    }
}
