package com.nd.sdp.im.editwidget.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nd.sdp.im.editwidget.filetransmit.CSFileTransferManager;
import com.nd.sdp.im.editwidget.filetransmit.IDownloadInfo;
import com.nd.sdp.im.editwidget.filetransmit.data.DownloadProgress;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.content.obj.SessionProvider;

import java.io.File;
import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the edit-widget library's thumbnail loader: fetches a content-service picture at a
 * size into a cache file (once), then shows it in the image view.
 */
public class SDPImageViewDisplayer {
    private final Context context;
    private ImageView imageView;

    public SDPImageViewDisplayer(Context context) {
        this.context = context;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void loadImageWithDentryID(final String dentryId, final String serviceName, final SessionProvider session,
                                      String cacheDir, String cacheName, final int size) {
        final File cached = new File(cacheDir, cacheName);
        final ImageView target = imageView;
        target.setTag(cached.getPath());
        Observable<DownloadProgress> file = cached.exists()
                ? Observable.just(new DownloadProgress(cached.getPath()))
                : CSFileTransferManager.INSTANCE.getDownloadObservable(new IDownloadInfo() {
            @Override
            public String getDownloadUrl() {
                return CSClient.getDownloadUrlByDentryId(serviceName, dentryId, null, session,
                        Collections.singletonMap("size", String.valueOf(size)));
            }

            @Override
            public String getTargetPath() {
                return cached.getPath();
            }
        }, context);
        file.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadProgress>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DownloadProgress progress) {
                        if (cached.getPath().equals(target.getTag())) {
                            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            target.setImageBitmap(BitmapFactory.decodeFile(progress.getFinalPath()));
                        }
                    }
                });
    }
}
