package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.app.factory.xftapp.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the maker's avatar loader: the user's photo from the directory server
 * ({server}/users/{uid}/avatar) through Universal Image Loader; the placeholder until it comes or
 * when the user has none.
 */
public class NDAvatarLoader {
    private long uid;
    private Drawable placeHolder;

    public static NDAvatarLoader with(Context context) {
        return new NDAvatarLoader();
    }

    public NDAvatarLoader uid(long uid) {
        this.uid = uid;
        return this;
    }

    public NDAvatarLoader placeHolder(Drawable placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public void into(ImageView view) {
        display(view, "/users/" + uid + "/avatar", placeHolder, R.drawable.meet_mine_picture_default);
    }

    /** Shows the directory server's picture at path, or the placeholder (a drawable, else the resource). */
    public static void display(ImageView view, String path, Drawable placeHolder, int placeHolderRes) {
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true);
        if (placeHolder != null) {
            options.showImageOnLoading(placeHolder).showImageOnFail(placeHolder).showImageForEmptyUri(placeHolder);
        } else {
            options.showImageOnLoading(placeHolderRes).showImageOnFail(placeHolderRes).showImageForEmptyUri(placeHolderRes);
        }
        String server = AppFactory.instance().getContext().getString(R.string.settings_server_url);
        ImageLoader.getInstance().displayImage(server + path, view, options.build());
    }
}
