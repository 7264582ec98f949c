package com.nd.sdp.im.assignment.ui.widget.time;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The deadline options, the chosen one marked, the custom one with its time.
 */
public class EndTimeAdapter extends BaseAdapter {
    private final Context context;
    private final List<EndTimeOption> options;
    private int selectedIndex;
    private String subtitle;

    public EndTimeAdapter(Context context, List<EndTimeOption> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public EndTimeOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssignmentEndTimeItemView item = convertView instanceof AssignmentEndTimeItemView
                ? (AssignmentEndTimeItemView) convertView : new AssignmentEndTimeItemView(context);
        item.bind(getItem(position), position == selectedIndex, subtitle);
        return item;
    }
}
