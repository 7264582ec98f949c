package com.zen.android.monet.core;

/** Stand-in for the image loader's callback: the picture came, or did not. */
public interface LoadListener {
    void onLoadSuccess(String url);

    void onLoadFailed(String url);
}
