/*
 * Fills rows of the deadline list from OptionAdapter's options and selected index. The one
 * subtitle goes to every row.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The deadline options, the chosen one marked, the custom one with its time.
 */
public class EndTimeAdapter extends OptionAdapter<EndTimeOption> {
    private String subtitle;

    public EndTimeAdapter(Context context, List<EndTimeOption> options) {
        super(context, options);
    }

    public void setSubtitle(String subtitle) {
        // The subtitle is shared by all rows, and the redraw lets each row decide whether to show
        // it.
        this.subtitle = subtitle;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssignmentEndTimeItemView item = convertView instanceof AssignmentEndTimeItemView
                ? (AssignmentEndTimeItemView) convertView : new AssignmentEndTimeItemView(context);
        // A row is marked only when its position equals selectedIndex.
        item.bind(getItem(position), position == selectedIndex, subtitle);
        return item;
    }
}
