package com.nd.social.wheelview.wheel.adapter;

/** Stand-in for the wheel library's item source; a wheel is told when its items change. */
public abstract class WheelViewAdapter {
    private Runnable onChanged;

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    protected void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
