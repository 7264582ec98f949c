package com.nd.social.wheelview.wheel.listener;

import com.nd.social.wheelview.wheel.WheelView;

/** Stand-in for the wheel library's change callback. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
