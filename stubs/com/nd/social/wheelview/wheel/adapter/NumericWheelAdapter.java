/*
 * Item i is min + i, formatted; there are max - min + 1 items.
 */
package com.nd.social.wheelview.wheel.adapter;

import android.content.Context;

/** Stand-in for the wheel library's number items: min..max, each formatted. */
public class NumericWheelAdapter extends WheelViewAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(Context context, int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.format(format, min + index);
    }
}
