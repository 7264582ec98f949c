/*
 * Fills reminder rows from OptionAdapter's options, marking the one at selectedIndex.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.im.assignment.ui.remind.RemindTime;

import java.util.List;

/**
 * The reminder options, the chosen one marked.
 */
public class RemindTimeAdapter extends OptionAdapter<RemindTime> {

    public RemindTimeAdapter(Context context, List<RemindTime> options) {
        super(context, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssignmentRemindTimeItemView item = convertView instanceof AssignmentRemindTimeItemView
                ? (AssignmentRemindTimeItemView) convertView : new AssignmentRemindTimeItemView(context);
        // An empty subtitle is passed because reminder rows have no extra line.
        item.bind(getItem(position), position == selectedIndex, "");
        return item;
    }
}
