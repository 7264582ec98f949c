/*
 * A builder that collects the address, listener, placeholder and error picture, then hands them to
 * Universal Image Loader. Loading into an image view caches in memory and shows the error picture
 * for failures and empty addresses. Loading into a target shows any set placeholder first and
 * calls the target only on success.
 */
package com.zen.android.monet.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zen.android.monet.core.LoadListener;

/**
 * Stand-in for the maker's image loader, handing on to Universal Image Loader: a picture by
 * address (http or file://) into an image view or a target, with placeholder, error picture and
 * listener.
 */
public final class Monet {

    /** Something that shows a loaded picture, other than an image view. */
    public interface Target {
        void onPlaceHolder(Drawable placeHolder);

        void onLoaded(Drawable picture);
    }

    private final Context context;
    private String url;
    private LoadListener listener;
    private int placeHolder;
    private int error;

    private Monet(Context context) {
        this.context = context;
    }

    public static Monet with(Context context) {
        return new Monet(context);
    }

    public Monet load(String url) {
        this.url = url;
        return this;
    }

    public Monet listener(LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public Monet placeHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public Monet error(int error) {
        this.error = error;
        return this;
    }

    private SimpleImageLoadingListener callback(final Target target) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                if (target != null) {
                    target.onLoaded(new BitmapDrawable(context.getResources(), bitmap));
                }
                if (listener != null) {
                    listener.onLoadSuccess(uri);
                }
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason reason) {
                if (listener != null) {
                    listener.onLoadFailed(uri);
                }
            }
        };
    }

    public void into(ImageView view) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(placeHolder).showImageOnFail(error).showImageForEmptyUri(error).build();
        ImageLoader.getInstance().displayImage(url, view, options, callback(null));
    }

    public void into(Target target) {
        if (placeHolder != 0) {
            target.onPlaceHolder(context.getResources().getDrawable(placeHolder));
        }
        ImageLoader.getInstance().loadImage(url, callback(target));
    }
}
