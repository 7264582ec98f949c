package com.nd.sdp.im.editwidget.filetransmit;

import android.content.Context;

import com.nd.sdp.im.editwidget.filetransmit.data.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for the edit-widget library's file transfers: downloads a content-service file to its
 * target path and emits the downloaded file.
 */
public enum CSFileTransferManager {
    INSTANCE;

    public Observable<DownloadProgress> getDownloadObservable(final IDownloadInfo info, Context context) {
        return Observable.create(new Observable.OnSubscribe<DownloadProgress>() {
            @Override
            public void call(Subscriber<? super DownloadProgress> subscriber) {
                try {
                    download(info, subscriber);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private void download(IDownloadInfo info, Subscriber<? super DownloadProgress> subscriber) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(info.getDownloadUrl()).openConnection();
        if (conn.getResponseCode() != 200) {
            throw new IOException("download failed: HTTP " + conn.getResponseCode());
        }
        File target = new File(info.getTargetPath());
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot keep " + target);
        }
        subscriber.onNext(new DownloadProgress(target.getPath()));
    }
}
