/*
 * Pages a task list for a view. start loads the first page, refresh reloads it and merges it with
 * the rows already held, and loadPage fetches further pages. Each fetch runs the subclass's
 * blocking fetch on the io scheduler and delivers on the main thread; the subscriber then rebuilds
 * the loaded rows and calls one of the subclass hooks. Every subscription goes into one composite,
 * which destroy cancels.
 */
package com.nd.sdp.im.assignment.ui.main.list.base;

import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Paging of a task list in pages of 20, from the task service (off the main thread), with the
 * rows loaded so far. Subclasses fetch a page and report to their view.
 */
public abstract class AssignmentListPresenter<T extends AssignmentInfo2> {
    public static final int PAGE_SIZE = 20;

    public interface View<T> {
        void onLoadFailed(Throwable e);

        void showLoading();

        void hideLoading();

        void enableLoadMore();

        void disableLoadMore();
    }

    private final View<T> view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The rows the view holds, in order; start replaces it, and refresh and loadPage rebuild it.
     */
    private List<T> loaded = new ArrayList<>();

    protected AssignmentListPresenter(View<T> view) {
        this.view = view;
    }

    /** Blocking: the rows [offset, offset + count) in the current sort order. */
    protected abstract List<T> fetch(int offset, int count) throws Exception;

    protected abstract void onFirstPage(List<T> list);

    protected abstract void onRowsChanged(List<T> all);

    protected abstract void onRowsUpdated(List<T> list);

    protected abstract void onOperationFailed(Throwable e);

    /**
     * The rows after a refreshed first page: the fresh page, then the rows loaded beyond it that
     * it does not hold.
     */
    public static <T extends AssignmentInfo2> List<T> merge(List<T> old, List<T> fresh) {
        List<T> all = new ArrayList<>(fresh);
        List<String> ids = ids(fresh);
        // Only old rows past the fresh page's length are kept, so rows inside the first page that
        // the fresh page dropped are gone. For example, old [a,b,c,d] and fresh [x,a] give
        // [x,a,c,d]: b is dropped and the repeated a is skipped.
        for (int i = fresh.size(); i < old.size(); i++) {
            if (!ids.contains(old.get(i).getId())) {
                all.add(old.get(i));
            }
        }
        return all;
    }

    private static List<String> ids(List<? extends AssignmentInfo2> list) {
        List<String> ids = new ArrayList<>();
        for (AssignmentInfo2 a : list) {
            ids.add(a.getId());
        }
        return ids;
    }

    private void load(final int offset, Subscriber<List<T>> subscriber) {
        subscriptions.add(Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                return fetch(offset, PAGE_SIZE);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    private void updateLoadMore(List<T> page) {
        // A full page may have more rows behind it, so 20 rows enable load-more and 13 disable it.
        // After exactly 20 rows, the next loadPage gets an empty page and disables load-more
        // there.
        if (page.size() == PAGE_SIZE) {
            view.enableLoadMore();
        } else {
            view.disableLoadMore();
        }
    }

    public void start() {
        view.showLoading();
        load(0, new Subscriber<List<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.onLoadFailed(e);
            }

            @Override
            public void onNext(List<T> list) {
                view.hideLoading();
                loaded = new ArrayList<>(list);
                onFirstPage(list);
                updateLoadMore(list);
            }
        });
    }

    /**
     * Fetches the first page again. New, dropped or reordered rows show the whole list anew (and
     * the tab count follows); the same rows in the same order are updated in place.
     */
    public void refresh() {
        load(0, new Subscriber<List<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // With no rows loaded, the error is shown as a load failure; otherwise the rows
                // stay and the error goes to onOperationFailed.
                if (loaded.isEmpty()) {
                    view.onLoadFailed(e);
                } else {
                    onOperationFailed(e);
                }
            }

            @Override
            public void onNext(List<T> list) {
                view.hideLoading();
                List<T> all = merge(loaded, list);
                // Ids are compared in order, so a new, dropped or reordered row counts as a
                // change. The ids are taken before loaded is replaced.
                boolean sameRows = ids(all).equals(ids(loaded));
                loaded = all;
                // An empty result is sent as a change, so the view receives the empty list and
                // load-more is disabled.
                if (sameRows && !all.isEmpty()) {
                    onRowsUpdated(list);
                } else {
                    onRowsChanged(all);
                    updateLoadMore(list);
                }
            }
        });
    }

    public void loadPage(final int offset, int count) {
        load(offset, new Subscriber<List<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onOperationFailed(e);
                // Re-enabled so the same page can be tried again.
                view.enableLoadMore();
            }

            @Override
            public void onNext(List<T> page) {
                if (page.isEmpty()) {
                    view.disableLoadMore();
                    return;
                }
                // Keeps the rows before offset and replaces everything after it with the page.
                // With 40 rows loaded and offset 20, rows 0 to 19 stay and the page follows them;
                // an offset past the end keeps every row.
                List<T> all = new ArrayList<>(loaded.subList(0, Math.min(offset, loaded.size())));
                all.addAll(page);
                loaded = all;
                onRowsChanged(all);
                updateLoadMore(page);
            }
        });
    }

    public void destroy() {
        // In RxJava 1, an unsubscribed composite immediately unsubscribes anything added to it
        // later, so no load started after destroy reaches the view.
        subscriptions.unsubscribe();
    }
}
