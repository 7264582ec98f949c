package com.nd.sdp.im.assignment.ui.assignment.base;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one task for a detail screen, off the main thread, with progress shown meanwhile.
 */
public class AssignmentDetailPresenter<S extends AssignmentInfo2> {

    public interface DetailView<S> {
        void onLoadFailed(Throwable e);

        void showLoading();

        void hideLoading();

        void onDetailLoaded(S info);
    }

    private final DetailView<S> view;
    private final Callable<S> source;
    private Subscription subscription;

    public AssignmentDetailPresenter(DetailView<S> view, Callable<S> source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        release();
        view.showLoading();
        subscription = Observable.fromCallable(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<S>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onLoadFailed(e);
                    }

                    @Override
                    public void onNext(S info) {
                        view.hideLoading();
                        view.onDetailLoaded(info);
                    }
                });
    }

    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
