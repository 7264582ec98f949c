/*
 * Runs the assignment screen. It shows a toolbar with two sort menu items, a sliding tab strip
 * over two list pages, and a button that opens assignment creation for the group passed in the
 * "gid" extra. onCreate binds views, builds the pager, then wires the button. A tab title gets its
 * count only after that page's list reports a change through changeListener, which subscribes to a
 * count stream on an io thread and writes the formatted text into the tab on the main thread.
 * Sorting reads or writes the list service's order off the main thread, recolours both menu items
 * and reloads every page when the order changed.
 */
package com.nd.sdp.im.assignment.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.widget.slidingTab.SlidingTabLayout;
import com.nd.sdp.im.assignment.data.AssignmentListService;
import com.nd.sdp.im.assignment.core.AssignmentManager;
import com.nd.sdp.im.assignment.data.count.InitiatedCountRepository;
import com.nd.sdp.im.assignment.data.count.ReceivedCountRepository;
import com.nd.sdp.im.assignment.core.constant.AssignmentListType;
import com.nd.sdp.im.assignment.data.model.SortOrder;
import com.nd.sdp.im.assignment.ui.assignment.create.CreateNewAssignmentActivity;
import com.nd.sdp.im.assignment.ui.common.AssignmentBaseActivity;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignmentMainActivity extends AssignmentBaseActivity {
    /**
     * Overwritten in onCreate by the "gid" extra, which is null when the launching intent has no
     * such extra.
     */
    private String groupId = "";
    private Toolbar toolbar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private AssignmentPagerAdapter pagerAdapter;
    private Button newAssignmentButton;
    private AssignmentCounter counter = null;
    /**
     * Non-null while the initiated count stream is live; loadInitiatedCount checks it to avoid a
     * second subscription, and the observer clears it on completion or error so a later change can
     * subscribe again.
     */
    private Subscription initiatedSubscription = null;
    private Subscription receivedSubscription = null;
    /**
     * Only the latest sort request is kept: applySort cancels any earlier one before storing the
     * new subscription.
     */
    private Subscription sortSubscription = null;

    /**
     * Passed to both list fragments through the pager adapter; a list change refreshes that list's
     * tab title, while a reset is ignored.
     */
    private AssignmentChangeListener changeListener = new AssignmentChangeListener() {

        @Override
        public void onListChanged(AssignmentListType listType) {
            refreshTab(listType);
        }

        @Override
        public void onListReset(AssignmentListType listType) {
        }
    };

    /**
     * Subscribes at most once while a stream is live, so further list changes reuse the first
     * subscription and tv stays the text view captured by the first call.
     */
    private void loadInitiatedCount(final TextView tv) {
        if (initiatedSubscription == null) {
            initiatedSubscription = initiatedRepository()
                    .observeCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            initiatedSubscription = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            initiatedSubscription = null;
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Integer count) {
                            showCount(count);
                        }

                        // Counts above 99 are capped, e.g. 150 fills the numbered title with "99+"
                        // and 5 fills it with "5"; zero or a negative count shows the plain title.
                        private void showCount(Integer count) {
                            if (count > 0) {
                                String orgText = count > 99
                                        ? getString(R.string.im_assignment_tab_initiated_num, "99+")
                                        : getString(R.string.im_assignment_tab_initiated_num, count + "");
                                tv.setText(orgText);
                            } else {
                                tv.setText(R.string.im_assignment_tab_initiated);
                            }
                        }
                    });
        }
    }

    /**
     * Same pattern as loadInitiatedCount, but for the received tab, with its own subscription
     * field and string resources.
     */
    private void loadReceivedCount(final TextView tv) {
        if (receivedSubscription == null) {
            receivedSubscription = receivedRepository()
                    .observeCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            receivedSubscription = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            receivedSubscription = null;
                        }

                        @Override
                        public void onNext(Integer count) {
                            showCount(count);
                        }

                        // Same cap as the initiated tab: 100 or more shows "99+", and 0 shows the
                        // plain received title.
                        private void showCount(Integer count) {
                            if (count > 0) {
                                String orgText = count > 99
                                        ? getString(R.string.im_assignment_tab_received_num, "99+")
                                        : getString(R.string.im_assignment_tab_received_num, count + "");
                                tv.setText(orgText);
                            } else {
                                tv.setText(R.string.im_assignment_tab_received);
                            }
                        }
                    });
        }
    }

    /**
     * indexOfType falls back to 0 for a type it does not hold, and any type other than Created is
     * treated as the received list.
     */
    private void refreshTab(AssignmentListType listType) {
        int index = pagerAdapter.indexOfType(listType);
        View tabView = tabLayout.getTabView(index);
        // When no tab view exists at that index, no count is loaded.
        if (tabView != null) {
            TextView tv = (TextView) tabView.findViewById(R.id.tv_tab_title);
            if (listType == AssignmentListType.Created) {
                loadInitiatedCount(tv);
            } else {
                loadReceivedCount(tv);
            }
        }
    }

    /**
     * A non-Activity context such as the application has no task to join, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start the activity from it.
     */
    public static void start(@NonNull Context context, String gid) {
        Intent intent = new Intent(context, AssignmentMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("gid");
        // Removes the window background drawable so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.im_assignment_main_activity);
        // The order matters: setupPager needs viewPager and tabLayout from bindViews, and
        // setupListeners needs the button.
        bindViews();
        setupPager();
        setupListeners();
        setTitle(R.string.im_assignment_main_tab_title);
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so it hosts the menu inflated in onCreateOptionsMenu
        // and the title set at the end of onCreate.
        setSupportActionBar(toolbar);
        tabLayout = (SlidingTabLayout) findViewById(R.id.stl_tabs);
        if (tabLayout != null) {
            // Each tab title is drawn in tv_tab_title, the same view refreshTab looks up to show
            // counts.
            tabLayout.setCustomTabView(R.layout.im_assignment_custom_tab_view, R.id.tv_tab_title);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        newAssignmentButton = (Button) findViewById(R.id.btn_new_assignment);
    }

    private void setupPager() {
        // The guard builds the adapter and its fragments only once per activity instance.
        if (pagerAdapter == null) {
            pagerAdapter = new AssignmentPagerAdapter(this, getSupportFragmentManager(), changeListener);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
    }

    private void setupListeners() {
        newAssignmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupId may be null if the activity was started without the "gid" extra.
                CreateNewAssignmentActivity.startWithGroup(AssignmentMainActivity.this, groupId);
            }
        });
    }

    /**
     * Assigned in onCreateOptionsMenu; the highlight methods dereference both, so they run only
     * after the menu exists.
     */
    protected MenuItem deadlineItem;
    protected MenuItem priorityItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.im_assignment_main_menu, menu);
        deadlineItem = menu.findItem(R.id.im_assignment_action_deadline);
        priorityItem = menu.findItem(R.id.im_assignment_action_priority);
        // Loads the stored sort order on an io thread and highlights the matching item on the main
        // thread. This subscription is not kept in a field, so onDestroy does not cancel it.
        final AssignmentListService service = AssignmentManager.getInstance().getListService();
        Observable.create(new Observable.OnSubscribe<SortOrder>() {
            @Override
            public void call(Subscriber<? super SortOrder> sub) {
                emitSortOrder(sub);
            }

            // Any exception from getSortOrder goes to onError, where it is only printed and both
            // items keep their inflated titles.
            private void emitSortOrder(Subscriber<? super SortOrder> sub) {
                try {
                    SortOrder order = service.getSortOrder();
                    sub.onNext(order);
                    sub.onCompleted();
                } catch (Exception ex) {
                    sub.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SortOrder>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SortOrder order) {
                        showSortSelection(order);
                    }

                    // Any value other than ByDeadTime, including null, highlights the priority
                    // item.
                    private void showSortSelection(SortOrder sortOrder) {
                        if (sortOrder == SortOrder.ByDeadTime) {
                            showDeadlineSelected();
                        } else {
                            showPrioritySelected();
                        }
                    }
                });
        return true;
    }

    /**
     * Each title is rebuilt from its plain text, which drops earlier spans; then deadline gets the
     * pressed colour and priority gets the normal colour across the whole title.
     */
    private void showDeadlineSelected() {
        SpannableString deadlineSpan = new SpannableString(deadlineItem.getTitle().toString());
        deadlineSpan.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.im_assignment_user_spinner_dropdown_txt_pressed)),
                0,
                deadlineSpan.length(),
                0
        );
        deadlineItem.setTitle(deadlineSpan);
        SpannableString prioritySpan = new SpannableString(priorityItem.getTitle().toString());
        prioritySpan.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.im_assignment_user_spinner_dropdown_txt_normal)),
                0,
                prioritySpan.length(),
                0
        );
        priorityItem.setTitle(prioritySpan);
    }

    /**
     * The reverse of showDeadlineSelected: deadline gets the normal colour and priority gets the
     * pressed colour.
     */
    private void showPrioritySelected() {
        SpannableString deadlineSpan = new SpannableString(deadlineItem.getTitle().toString());
        deadlineSpan.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.im_assignment_user_spinner_dropdown_txt_normal)),
                0,
                deadlineSpan.length(),
                0
        );
        deadlineItem.setTitle(deadlineSpan);
        SpannableString prioritySpan = new SpannableString(priorityItem.getTitle().toString());
        prioritySpan.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.im_assignment_user_spinner_dropdown_txt_pressed)),
                0,
                prioritySpan.length(),
                0
        );
        priorityItem.setTitle(prioritySpan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.im_assignment_action_deadline) {
            sortByDeadline();
        } else if (id == R.id.im_assignment_action_priority) {
            sortByPriority();
        }

        // Sort items also fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void sortByPriority() {
        applySort(SortOrder.ByPriority);
    }

    /**
     * Example: if the stored order is ByPriority and ByDeadTime is requested, the service is set
     * to ByDeadTime and ByDeadTime is emitted, so the deadline item is highlighted and both pages
     * reload. Requesting ByPriority while it is already stored emits null, and nothing changes.
     */
    private void applySort(final SortOrder sortOrder) {
        // Unsubscribing stops delivery of the earlier result; it does not undo a setSortOrder that
        // has already run.
        if (sortSubscription != null) {
            sortSubscription.unsubscribe();
            sortSubscription = null;
        }
        sortSubscription = Observable.create(new Observable.OnSubscribe<SortOrder>() {
            @Override
            public void call(Subscriber<? super SortOrder> sub) {
                emitSortChange(sub);
            }

            // Emits null when the requested order is already the current one.
            private void emitSortChange(Subscriber<? super SortOrder> sub) {
                try {
                    AssignmentListService service = AssignmentManager.getInstance().getListService();
                    SortOrder currentOrder = service.getSortOrder();
                    if (currentOrder == sortOrder) {
                        sub.onNext(null);
                        sub.onCompleted();
                    } else {
                        // The order is stored before it is emitted, so the service already holds
                        // it when the pages are refreshed.
                        service.setSortOrder(sortOrder);
                        sub.onNext(sortOrder);
                        sub.onCompleted();
                    }
                } catch (Exception ex) {
                    sub.onError(ex);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SortOrder>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the field lets onDestroy skip a finished request.
                        sortSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        sortSubscription = null;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SortOrder sortOrder) {
                        applySortResult(sortOrder);
                    }

                    private void applySortResult(SortOrder sortOrder) {
                        // Null means the order was unchanged, so the menu colours and the page
                        // contents are left as they are.
                        if (sortOrder != null) {
                            if (sortOrder == SortOrder.ByDeadTime) {
                                showDeadlineSelected();
                            } else {
                                showPrioritySelected();
                            }
                            // Reloads both list pages so they reflect the new order.
                            pagerAdapter.refreshAll();
                        }
                    }
                });
    }

    private void sortByDeadline() {
        applySort(SortOrder.ByDeadTime);
    }

    /**
     * Both repositories are fetched from the singleton list service on every call instead of being
     * cached here.
     */
    private InitiatedCountRepository initiatedRepository() {
        return AssignmentManager.getInstance().getListService().getInitiatedRepository();
    }

    private ReceivedCountRepository receivedRepository() {
        return AssignmentManager.getInstance().getListService().getReceivedRepository();
    }

    @Override
    protected void onDestroy() {
        if (counter != null) {
            counter.dispose();
            counter = null;
        }
        // The tracked subscriptions are cancelled before super.onDestroy, so pending io results
        // are not delivered to views of a destroyed activity.
        if (sortSubscription != null) {
            sortSubscription.unsubscribe();
            sortSubscription = null;
        }
        if (receivedSubscription != null) {
            receivedSubscription.unsubscribe();
            receivedSubscription = null;
        }
        if (initiatedSubscription != null) {
            initiatedSubscription.unsubscribe();
            initiatedSubscription = null;
        }
        super.onDestroy();
    }
}
