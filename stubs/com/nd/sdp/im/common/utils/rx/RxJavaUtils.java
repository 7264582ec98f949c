package com.nd.sdp.im.common.utils.rx;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Stand-in for the maker's RxJava helpers. */
public final class RxJavaUtils {

    public static boolean isSubscribed(Subscription s) {
        return s != null && !s.isUnsubscribed();
    }

    public static void doUnsubscribe(Subscription s) {
        if (s != null) {
            s.unsubscribe();
        }
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> applyDefaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
