package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** Stand-in for the IM emotion library's text field: a plain AppCompat EditText. */
public class EmotionAppcompatEditText extends AppCompatEditText {

    public EmotionAppcompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
