/*
 * Resolves content-service dentry ids to image URLs and loads them into ImageViews through Monet,
 * with avatar display handed to NDAvatarDisplay. The dentry loaders and the local-file loader all
 * pass through displayImageByUrl. That method shows a fallback drawable when the URL is empty, and
 * otherwise gives Monet the placeholder, the error drawable and the listener. One lazily created
 * instance is shared through getInstance.
 */
package com.nd.photomeet.ui.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarDisplay;
import com.nd.social3.cshelper.CSHelper;
import com.zen.android.monet.core.LoadListener;
import com.zen.android.monet.wrapper.Monet;

public final class ImageUtil {
    private static final String TAG = "ImageUtil";
    private static ImageUtil sInstance;

    private ImageUtil() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; the first
     * call creates it and later calls return the same object.
     */
    public static synchronized ImageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImageUtil();
        }
        return sInstance;
    }

    public void loadImageByDentryId(ImageView pImageView, String pDentryId, CSHelper.CS_IMAGE_SIZE pSize, LoadListener pListener) {
        String url = getImageUrl(pDentryId, pSize);
        // The failure drawable serves as placeholder, error and empty image alike, so the view
        // shows it even while the image is loading.
        displayImageByUrl(url, pImageView, R.drawable.meet_succeed_picture_failure, R.drawable.meet_succeed_picture_failure, R.drawable.meet_succeed_picture_failure, pListener);
    }

    public void loadImageByDentryIdEmpty(ImageView pImageView, String pDentryId, CSHelper.CS_IMAGE_SIZE pSize, LoadListener pListener) {
        String url = getImageUrl(pDentryId, pSize);
        // Differs from loadImageByDentryId only in showing the loading background while the image
        // is fetched.
        displayImageByUrl(url, pImageView, R.drawable.photomeet_loading_image_bg, R.drawable.meet_succeed_picture_failure, R.drawable.meet_succeed_picture_failure, pListener);
    }

    String getImageUrl(String pDentryId, CSHelper.CS_IMAGE_SIZE pSize) {
        // The URL is built for the fixed service name shown; an empty result makes
        // displayImageByUrl show the empty drawable instead of loading.
        return CSHelper.getUrlByDentryId("com.nd.sdp.photomeet", pDentryId, pSize);
    }

    public void displayAvatar(long uid, ImageView imageView) {
        // Default avatar shown until the avatar for uid is loaded.
        Drawable defDrawable = imageView.getContext().getResources().getDrawable(R.drawable.meet_mine_picture_default);
        NDAvatarDisplay.with(imageView.getContext()).uid(uid).placeHolder(defDrawable).into(imageView);
    }

    private void displayImageByUrl(String pUrl, ImageView pImageView, @DrawableRes int pPlaceHolderResId, @DrawableRes int pErrorResId, @DrawableRes int pEmptyResId, LoadListener pListener) {
        // A null or empty URL skips Monet entirely, so the listener gets no callback in that case.
        if (TextUtils.isEmpty(pUrl))
            pImageView.setImageResource(pEmptyResId); //url 为空，设置空图

        else
            Monet.with(pImageView.getContext()).load(pUrl).listener(pListener).placeHolder(pPlaceHolderResId).error(pErrorResId).into(pImageView);
    }

    public void displayFromSDCard(String pUri, ImageView pImageView) {
        displayImageByUrl("file://" + pUri, pImageView, R.drawable.meet_succeed_picture_default, R.drawable.meet_succeed_picture_failure, R.drawable.meet_succeed_picture_default, null);
    }
}
