/*
 * Posts each toast to a handler bound to the main looper, so any thread may call.
 */
package com.nd.photomeet.ui.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread: they are shown on the main thread.
 */
public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void toast(Context context, int resId) {
        // The string resource is looked up on the calling thread, before the post.
        toast(context, context.getString(resId));
    }

    public void toast(final Context context, final String text) {
        // The toast is shown once the main thread runs the posted task, not before toast returns.
        main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
