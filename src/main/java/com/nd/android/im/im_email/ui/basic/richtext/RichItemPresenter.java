/*
 * Turns an HTML string into styled text for a RichTextView. Each img element becomes a
 * one-character placeholder image span, sized from its attributes within min and max dimension
 * resources, plus a click span that opens a fullscreen gallery of the text's images. setHtml
 * rebuilds only when the HTML changes: it clears the old RichImage objects, sets the new text,
 * then has Monet load each image into its RichImage. Drawable callbacks and clicks reach the view
 * through one field, so after release() they do nothing.
 */
package com.nd.android.im.im_email.ui.basic.richtext;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.nd.android.im.im_email.ui.util.GalleryConfig;
import com.nd.android.im.im_email.ui.util.ImageUrlHelper;
import com.nd.android.im.im_email.ui.basic.constant.ImagePaths;
import com.nd.android.im.im_email.ui.basic.view.RichTextView;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.Gallery;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.zen.android.monet.wrapper.Monet;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Subscription;

public class RichItemPresenter
{
    private RichTextView view;
    private String html;

    private Subscription subscription;
    /**
     * Size limits in pixels, read once from dimension resources, used to clamp image spans.
     */
    private int maxImgHeight;
    private int maxImgWidth;
    private List<RichImage> richImages;
    private int minImgHeight;
    private int minImgWidth;


    public RichItemPresenter(@NonNull RichTextView view)
    {
        this.view = view;

        Context context = this.view.getViewContext();
        maxImgHeight = context.getResources().getDimensionPixelSize(R.dimen.email_rich_img_max_height);
        maxImgWidth = context.getResources().getDimensionPixelSize(R.dimen.email_rich_img_max_width);
        minImgHeight = context.getResources().getDimensionPixelSize(R.dimen.email_rich_img_min_height);
        minImgWidth = context.getResources().getDimensionPixelSize(R.dimen.email_rich_img_min_width);
    }

    private void clearImages()
    {
        if (null != richImages)
        {
            for (RichImage richImage : richImages)
            {
                richImage.clear();
            }
        }
    }

    public void setHtml(String html)
    {
        // Null or unchanged HTML is ignored, so binding the same content again does not reload
        // images.
        if (null != html && !html.equals(this.html))
        {
            this.html = html;

            // Old images are cleared before the rebuild so they stop acting on the previous
            // content.
            clearImages();

            Pair<SpannableStringBuilder, List<RichImage>> p = buildContent();

            view.setMessage(p.first);

            List<RichImage> images = p.second;
            if (!images.isEmpty())
            {
                richImages = images;

                for (RichImage image : richImages)
                {
                    // Each image shows the placeholder drawable until Monet delivers the loaded
                    // image to its RichImage target.
                    Monet.with(view.getViewContext()).load(image.getUrl()).placeHolder(R.drawable.general_picture_normal).into(image);
                }
            }
        }
    }

    @NonNull
    private Pair<SpannableStringBuilder, List<RichImage>> buildContent()
    {
        Pair<SpannableStringBuilder, List<RichImage>> p;
        List<RichImage> images = new ArrayList<>();
        try
        {
            final String cleanHtml = html.replaceAll("&#x0D;", "<br>");

            Document doc = Jsoup.parse(cleanHtml);
            // Only the children of the body's first element are walked, and content outside it is
            // dropped. An empty body makes child(0) throw, and the catch below returns empty text.
            Elements elements = doc.body().child(0).children();

            SpannableStringBuilder content = new SpannableStringBuilder();
            int divCount = elements.size();
            int i = 0;
            for (Element element : elements)
            {
                if ("img".equals(element.tagName()))
                {
                    // A newline is added before an image unless the previous element already ends
                    // with a br, so each image starts its own line.
                    if (i > 0)
                    {
                        Element prevEle = elements.get(i - 1);
                        if (!prevEle.html().endsWith("<br>"))
                        {
                            content.append("\n");
                        }
                    }

                    // A single space holds the image, so the image and click spans both cover the
                    // range from sPos to ePos.
                    int sPos = content.length();
                    content.append(" ");
                    int ePos = sPos + 1;

                    String src = element.attr("src");

                    // 获取图片实际大小，单位byte
                    long imgSize = 0;
                    try
                    {
                        // A missing or non-numeric size attribute leaves the size at 0.
                        imgSize = Long.parseLong(element.attr("size"));
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                    }

                    // Defaults of 1 keep the ratios below from dividing by zero when the
                    // attributes fail to parse; mimeType stays null in that case.
                    int oriHeight = 1, oriWidth = 1, height = 1, width = 1;

                    String mimeType = null;
                    try
                    {
                        oriHeight = Integer.parseInt(element.attr("height"));
                        oriWidth = Integer.parseInt(element.attr("width"));

                        height = oriHeight > 0 ? oriHeight : minImgHeight;
                        width = oriWidth > 0 ? oriWidth : minImgWidth;

                        mimeType = element.attr("mime");
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.w(getClass().getName(), "wrong height");
                    }

                    // For positive sizes this is true exactly when the width exceeds the height,
                    // so square images take the portrait branch. For example, 800x400 gives 2.0 >
                    // 0.5, which is landscape.
                    boolean isLandscape = ((float)oriWidth / (float)oriHeight) > ((float)oriHeight / (float)oriWidth);

                    if (isLandscape)
                    {
                        // Keep the aspect ratio while clamping the width
                        float ratio = (float)height / (float)width;
                        // For example, with a maximum width of 600, an 800x400 image gets width
                        // 600 and height 0.5 × 600 = 300.
                        width = oriWidth == 0 || oriWidth > maxImgWidth ? maxImgWidth : oriWidth;
                        width = width == 0 || width < minImgWidth ? minImgWidth : width;
                        height = (int)(ratio * width);
                    }
                    else
                    {
                        // Keep the aspect ratio while clamping the height
                        float ratio = (float)width / (float)height;
                        height = oriHeight == 0 || oriHeight > maxImgHeight ? maxImgHeight : oriHeight;
                        height = height == 0 || height < minImgHeight ? minImgHeight : height;
                        width = (int)(ratio * height);
                    }

                    // Truncating ratio × size can give 0, and these lines keep the drawable bounds
                    // at least 1x1.
                    width = 0 == width ? 1 : width;
                    height = 0 == height ? 1 : height;

                    Drawable drawable = ContextCompat.getDrawable(view.getViewContext(), R.drawable.general_picture_normal);
                    drawable.setBounds(0, 0, width, height);
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    content.setSpan(imageSpan, sPos, ePos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The click span on the same range carries the source URL and mime type that
                    // the gallery needs.
                    content.setSpan(new ImageClickSpan(src, mimeType), sPos, ePos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The byte size is cast to int, so values above Integer.MAX_VALUE wrap around.
                    images.add(new RichImage(imageSpan, view.getTextView(), width, height, src, sPos, ePos, mimeType, (int)imgSize, new DrawableCallbackAdapter()));

                    boolean isLast = (i == divCount - 1);
                    if (!isLast)
                    {
                        Element nextEle = elements.get(i + 1);
                        // A newline is added after an image unless it is the last element or the
                        // next element starts with a br.
                        if (!nextEle.html().startsWith("<br>"))
                        {
                            content.append("\n");
                        }
                    }
                }
                else
                {
                    // Only the element's inner HTML is converted, so its own tag and attributes
                    // are dropped.
                    String html = element.html();

                    Spanned t = Html.fromHtml(html);
                    content.append(t);
                }

                i++;
            }

            p = Pair.create(content, images);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.w("RichItemPresenter", e.getMessage());

            // Any failure gives empty text and no images, so setHtml shows a blank message and
            // loads nothing.
            images.clear();
            p = Pair.create(new SpannableStringBuilder(), images);
        }

        return p;
    }

    public void release()
    {
        // After this, drawable callbacks and image clicks find a null view and do nothing.
        view = null;

        RxJavaUtils.doUnsubscribe(subscription);
    }

    /**
     * Forwards redraw and animation requests from image drawables to the view while it is still
     * attached.
     */
    private class DrawableCallbackAdapter implements Drawable.Callback
    {
        private DrawableCallbackAdapter()
        {
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who)
        {
            if (null != view)
            {
                view.invalidateDrawable(who);
            }
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when)
        {
            if (null != view)
            {
                view.scheduleDrawable(who, what, when);
            }
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what)
        {
            if (null != view)
            {
                view.unscheduleDrawable(who, what);
            }
        }
    }

    private class ImageClickSpan extends ClickableSpan
    {
        private final String url;
        private final String mimeType;

        public ImageClickSpan(String url, String mimeType)
        {
            this.url = url;
            this.mimeType = mimeType;
        }

        @Override
        public void onClick(View widget)
        {
            // A non-null tag on the widget makes this click only clear the tag, so the gallery
            // opens on the next click instead.
            Object tag = widget.getTag();
            if (null == tag && null != view)
            {
                Activity activity = StyleUtils.contextWrapperToActivity(view.getViewContext());
                // Starting the gallery needs a live Activity, and a finishing or missing one ends
                // the click quietly.
                if (null == activity || activity.isFinishing())
                {
                    return;
                }

                List<GalleryData> infos = new ArrayList<>();
                Spannable spanned = (Spannable) view.getMessageText();
                int activeIndex = 0;
                // Collects every image click span in the current text, so the gallery lists all
                // images and not just the clicked one.
                ImageClickSpan[] imageSpan = spanned.getSpans(0, spanned.length(), ImageClickSpan.class);

                for (int i = 0; i < imageSpan.length; i++)
                {
                    ImageClickSpan span = imageSpan[i];

                    // 原图
                    String originUrl = ImageUrlHelper.getImageUrl(span.url, ImagePaths.ORIGINAL);
                    boolean isGif = !TextUtils.isEmpty(span.mimeType) && "gif".equalsIgnoreCase(span.mimeType);
                    // 预览图
                    String previewUrl = ImageUrlHelper.getImageUrl(span.url, ImagePaths.PREVIEW, isGif);

                    // Images without a preview URL are left out of the gallery, and they do not
                    // count toward the start position.
                    if(TextUtils.isEmpty(previewUrl)){
                        continue;
                    }
                    // The original URL may be null, and the gallery entry then has only the
                    // preview.
                    infos.add(GalleryImage.newImage(null == originUrl ? null : Uri.parse(originUrl),
                            Uri.parse(previewUrl)));

                    // If the same URL appears more than once, the last match sets the start
                    // position, counted among the images the gallery holds.
                    if (ImageClickSpan.this.url.equals(span.url))
                    {
                        activeIndex = infos.size() - 1;
                    }
                }

                // The gallery opens at activeIndex, which stays 0 if the clicked URL matched no
                // listed image.
                Gallery.with(activity)
                        .data(infos)
                        .position(activeIndex)
                        .loader(Loader.with(activity).plugin(GalleryConfig.createPlugin()).gesture(GalleryConfig.createGesture()))
                        .start();
            }
            else
            {
                widget.setTag(null);
            }
        }
    }
}
