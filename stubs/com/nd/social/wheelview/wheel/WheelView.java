/*
 * Shows three rows: the items before, at and after the current index. Tapping an outer row steps
 * by one. setCurrentItem does nothing until the adapter has items. It wraps the index when cyclic
 * (-1 of 5 items gives 4), clamps it otherwise, and notifies listeners only when the index
 * changes.
 */
package com.nd.social.wheelview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.social.wheelview.wheel.adapter.WheelViewAdapter;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wheel library's picker: the item above, the current item and the item below;
 * a tap on the one above or below moves to it (wrapping when cyclic) and tells the listeners.
 */
public class WheelView extends LinearLayout {
    private final TextView[] rows = new TextView[3];
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private WheelViewAdapter adapter;
    private boolean cyclic;
    private int current;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new TextView(context);
            rows[i].setGravity(Gravity.CENTER);
            rows[i].setPadding(0, 8, 0, 8);
            addView(rows[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        rows[1].setTextSize(18);
        rows[0].setAlpha(0.5f);
        rows[2].setAlpha(0.5f);
        rows[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        rows[2].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnChanged(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
        show();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        int next = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        int old = current;
        current = next;
        show();
        if (old != next) {
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
                l.onChanged(this, old, next);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private void move(int step) {
        setCurrentItem(current + step);
    }

    private CharSequence text(int index) {
        int count = adapter.getItemsCount();
        if (cyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? adapter.getItemText(index) : "";
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < rows.length; i++) {
            rows[i].setText(text(current + i - 1));
        }
    }
}
