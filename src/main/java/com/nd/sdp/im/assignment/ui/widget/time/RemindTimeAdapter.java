package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.sdp.im.assignment.ui.remind.RemindTime;

import java.util.List;

/**
 * The reminder options, the chosen one marked.
 */
public class RemindTimeAdapter extends BaseAdapter {
    private final Context context;
    private final List<RemindTime> options;
    private int selectedIndex;

    public RemindTimeAdapter(Context context, List<RemindTime> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public RemindTime getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssignmentRemindTimeItemView item = convertView instanceof AssignmentRemindTimeItemView
                ? (AssignmentRemindTimeItemView) convertView : new AssignmentRemindTimeItemView(context);
        item.bind(getItem(position), position == selectedIndex, "");
        return item;
    }
}
