/*
 * Extends the platform length filter with a callback that fires whenever it cuts typed or pasted
 * text.
 */
package com.nd.sdp.im.assignment.ui.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A length filter that reports when it drops input.
 */
public class LengthLimitFilter extends InputFilter.LengthFilter {

    public interface LimitListener {
        void onLimitReached();
    }

    private final LimitListener listener;

    public LengthLimitFilter(int max, LimitListener listener) {
        super(max);
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        // The platform filter returns null when the input fits and the kept part otherwise, so a
        // non-null result means text was dropped.
        if (kept != null && listener != null) {
            listener.onLimitReached();
        }
        return kept;
    }
}
