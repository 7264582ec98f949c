/*
 * Shows an image attachment as a 160-size thumbnail fetched by its dentry ID, and on tap opens the
 * full image in a gallery viewer. bind resets the icon to a centered placeholder before requesting
 * the thumbnail. onClick resolves a download URL for the attachment's dentry off the main thread
 * and then hands that URL to the viewer.
 */
package com.nd.sdp.im.assignment.ui.assignment.recv;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.CsConstants;
import com.nd.sdp.im.assignment.ui.util.PathUtils;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.CsServiceConfig;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.CsSessionProvider;
import com.nd.sdp.im.editwidget.utils.IMImageFileOpener;
import com.nd.sdp.im.editwidget.utils.SDPImageViewDisplayer;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.content.obj.CSClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageAttachmentHolder extends AttachmentViewHolder {
    protected SDPImageViewDisplayer imageDisplayer;

    public ImageAttachmentHolder(View itemView) {
        super(itemView);


    }

    @Override
    protected void initViews() {
        super.initViews();
        // The displayer is tied to iconView once here, so each bind only has to request a new
        // image.
        imageDisplayer = new SDPImageViewDisplayer(context);
        imageDisplayer.setImageView(iconView);

    }

    @Override
    public void bind(Attachment attachment) {
        super.bind(attachment);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        // The placeholder shows until the thumbnail arrives and replaces the previous attachment's
        // image when the row is reused.
        iconView.setImageResource(R.drawable.editwidget_thumb_image_default);
        String parentPath = PathUtils.getImageCacheDir(context);
        imageDisplayer.loadImageWithDentryID(attachment.getDentryID(), CsServiceConfig.getServiceName(),
                new CsSessionProvider(), parentPath,
                attachment.getDentryID() + "_" + CsManager.CS_FILE_SIZE.SIZE_160,
                CsManager.CS_FILE_SIZE.SIZE_160.getSize());


    }

    @Override
    public void onClick(View view) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String downloadUrl = CSClient.getDownloadUrlByDentryId(CsServiceConfig.getServiceName(), data.getDentryID()
                            , CsConstants.DOWNLOAD_PATH, new CsSessionProvider(), null);
                    subscriber.onNext(downloadUrl);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String imageUrl) {

                GalleryImage image = GalleryImage.newImage(null,
                        Uri.parse(imageUrl));
                IMImageFileOpener.openImageViewer(context, image);

            }


        });

    }
}
