package com.nd.android.im.im_email.ui.basic.richtext;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.nd.android.im.im_email.ui.basic.constant.ImagePaths;
import com.nd.android.im.im_email.ui.util.ImageUrlHelper;
import com.zen.android.monet.wrapper.Monet;

/**
 * One picture of a mail body: when it has loaded, it takes the place of its placeholder span at
 * [start, end) of the text view's text, at the span's size.
 */
public class RichImage implements Monet.Target {
    private ImageSpan span;
    private final TextView textView;
    private final int width;
    private final int height;
    private final String src;
    private final int start;
    private final int end;
    private final String mimeType;
    private final Drawable.Callback callback;
    private Drawable picture;
    private boolean cleared;

    public RichImage(ImageSpan span, TextView textView, int width, int height, String src, int start, int end,
                     String mimeType, int size, Drawable.Callback callback) {
        this.span = span;
        this.textView = textView;
        this.width = width;
        this.height = height;
        this.src = src;
        this.start = start;
        this.end = end;
        this.mimeType = mimeType;
        this.callback = callback;
    }

    /** The preview to load (a gif whole). */
    public String getUrl() {
        return ImageUrlHelper.getImageUrl(src, ImagePaths.PREVIEW, "gif".equalsIgnoreCase(mimeType));
    }

    @Override
    public void onPlaceHolder(Drawable placeHolder) {
    }

    @Override
    public void onLoaded(Drawable loaded) {
        if (cleared || !(textView.getText() instanceof Spannable)) {
            return;
        }
        picture = loaded;
        picture.setBounds(0, 0, width, height);
        picture.setCallback(callback);
        Spannable text = (Spannable) textView.getText();
        text.removeSpan(span);
        span = new ImageSpan(picture);
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.invalidate();
    }

    /** Stops showing the picture; a later load is ignored. */
    public void clear() {
        cleared = true;
        if (picture != null) {
            picture.setCallback(null);
        }
    }
}
