/*
 * Row view for the deadline list: it inflates its row layout into itself, and bind shows the
 * option's label, its checked state and, only on the CUSTOMTIME row, a time string.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;

public class AssignmentEndTimeItemView extends LinearLayout {
    private RadioButton radioButton;
    private TextView labelView;
    private LinearLayout timeLayout;
    private TextView timeView;

    public AssignmentEndTimeItemView(Context context) {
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

    /**
     * valueString is shown only on the CUSTOMTIME row. Other rows use INVISIBLE rather than GONE,
     * so the time area still takes up its space in the row.
     */
    public void bind(EndTimeOption endTimeOption, boolean isSelected, String valueString) {
        radioButton.setChecked(isSelected);
        labelView.setText(endTimeOption.getLabel());
        if (endTimeOption == EndTimeOption.CUSTOMTIME) {
            timeLayout.setVisibility(VISIBLE);
            timeView.setText(valueString);
        } else {
            timeLayout.setVisibility(INVISIBLE);
        }
    }

}
