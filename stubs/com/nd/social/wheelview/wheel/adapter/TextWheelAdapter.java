/*
 * setData copies the list and refreshes the attached wheel.
 */
package com.nd.social.wheelview.wheel.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the wheel library's text items. */
public class TextWheelAdapter extends WheelViewAdapter {
    private List<String> data = new ArrayList<>();

    public TextWheelAdapter(Context context) {
    }

    public void setData(List<String> data) {
        this.data = new ArrayList<>(data);
        notifyChanged();
    }

    @Override
    public int getItemsCount() {
        return data.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return data.get(index);
    }
}
