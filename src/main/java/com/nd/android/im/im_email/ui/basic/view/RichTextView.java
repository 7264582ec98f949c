package com.nd.android.im.im_email.ui.basic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A text view that shows a mail body with pictures. setMessage shows spannable text whose links
 * are clickable (LinkMovementMethod); getMessageText answers it back. The text view's tag is set
 * only by a long press, to swallow the click that follows it.
 */
public interface RichTextView {
    Context getViewContext();

    TextView getTextView();

    void setMessage(CharSequence message);

    CharSequence getMessageText();

    void invalidateDrawable(Drawable who);

    void scheduleDrawable(Drawable who, Runnable what, long when);

    void unscheduleDrawable(Drawable who, Runnable what);
}
