/*
 * Lists the assignment's unfinished feedbacks and runs a two-step hasten action from one button.
 * The first click enters select mode with every row selected. The second click sends the selected
 * uids to HastenPresenter. The presenter then calls back, through the HastenView methods, to show
 * progress, report errors or start a cooldown. After each load, the remaining cooldown is fetched
 * on an io thread to decide whether the button starts enabled or counting down. The inSelectMode
 * flag, the adapter's selection and the select-all checkbox are kept in step through
 * onSelectedCountChanged. The two Rx subscriptions are cleared when they finish and are
 * unsubscribed in onDestroy.
 */
package com.nd.sdp.im.assignment.ui.feedback.unfinish;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.core.feedback.FeedbackItem;
import com.nd.sdp.im.assignment.ui.feedback.AssignmentFeedbackActivity;
import com.nd.sdp.im.assignment.ui.feedback.base.AbsFeedbackListFragment;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.common.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 未反馈列表界面片段
 */
public class UnfinishFeedbackFragment extends AbsFeedbackListFragment<Assignment> implements
        View.OnClickListener, UnfinishFeedbackAdapter.OnSelectedCountListener,
        HastenPresenter.HastenView {
    /** 顶部区域容器 */
    private LinearLayout topContainer = null;
    /** 是否在批量选择状态 */
    private boolean inSelectMode = false;
    /** 全选用复选框 */
    private CheckBox selectAllCheckBox = null;
    /** 全选用标签 */
    private TextView selectAllText = null;
    /** 通知按钮，不同条件有不同行为 */
    private Button hastenButton = null;

    /** 可用于取消倒计时 */
    private Subscription countdownSubscription = null;

    /** 可用于取消后台任务 */
    private Subscription remainCountSubscription = null;

    /** 通知操作用Presenter */
    private HastenPresenter hastenPresenter = null;

    /**
     * Works only in select mode: checking selects every row and enables the button, and unchecking
     * clears the selection and disables it. In both cases the rows are redrawn.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (inSelectMode) {
                if (isChecked) {
                    hastenButton.setEnabled(true);

                    itemAdapter.selectAll();
                    listAdapter.notifyDataSetChanged();
                } else {
                    hastenButton.setEnabled(false);

                    itemAdapter.clearSelection();
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * First checks that the cooldown allows hastening and that the list is not empty, and shows a
     * toast otherwise. Outside select mode the click enters it; inside select mode it submits.
     */
    private View.OnClickListener hastenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!data.canHasten()) {
                ToastUtils.display(getActivity(), R.string.im_assignment_feedback_hasten_too_quick);
                return;
            }

            if (itemAdapter.getData().isEmpty()) {
                ToastUtils.display(getActivity(), R.string.im_assignment_feedback_hasten_empty_list);
                return;
            }

            if (!inSelectMode) {
                inSelectMode = true;
                enterSelectMode();

                hastenButton.setEnabled(false);

                // setSelectMode empties the adapter's candidate list, so setAllItems must follow
                // it, not precede it.
                List<FeedbackInfo> data = itemAdapter.getData();
                itemAdapter.setSelectMode(inSelectMode);
                itemAdapter.setAllItems(data);
                itemAdapter.setCountListener(UnfinishFeedbackFragment.this);
                listAdapter.notifyDataSetChanged();

                // CompoundButton only notifies on a change, so if the box was already checked the
                // listener would not run; the explicit selectAll makes sure every row is selected
                // either way.
                selectAllCheckBox.setChecked(true);
                itemAdapter.selectAll();

            } else {
                submitHasten();
            }
        }
    };

    public UnfinishFeedbackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.im_assignment_frag_feedback_unfinished, container, false);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();

        hastenButton = (Button) rootView.findViewById(R.id.btn_hasten);
        topContainer = (LinearLayout) rootView.findViewById(R.id.ll_container_top);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.cb_select_all);
        selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
    }

    /**
     * Formats the remaining seconds into the button label string.
     */
    private String getRemainText(long secondRemain) {
        return getActivity().getString(R.string.im_assignment_feedback_unfinish_hasten_remain, secondRemain);
    }

    /**
     * Shows the full count at once. interval emits ticks 0, 1, 2… one second apart, and
     * take(seconds) stops after that many. With seconds = 3 the label reads 3, then 3, 2, 1, and
     * the button is re-enabled after about 3 seconds. A countdown still running is stopped first.
     */
    private void startCountdown(int seconds) {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        hastenButton.setText(getRemainText(seconds));
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS).take(seconds)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        showCountdownTick(tick);
                    }

                    public void showCountdownTick(Long tick) {
                        hastenButton.setText(getRemainText(seconds - tick));
                    }

                    @Override
                    public void onCompleted() {
                        // The field is cleared so a later startCountdown does not unsubscribe a
                        // stream that has already ended.
                        countdownSubscription = null;
                        hastenButton.setEnabled(true);
                        hastenButton.setText(R.string.im_assignment_feedback_unfinish_hasten);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the reference is dropped but the button keeps its disabled
                        // state and last label.
                        e.printStackTrace();
                        countdownSubscription = null;
                    }
                });
    }

    private void bindCheckListeners() {
        selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        selectAllText.setOnClickListener(this);
    }

    private void showHastenButton() {
        hastenButton.setVisibility(View.VISIBLE);
        hastenButton.setEnabled(true);
        hastenButton.setOnClickListener(hastenClickListener);
    }

    /**
     * Runs only when no fetch is in flight, and hides the button until the remaining cooldown is
     * known.
     */
    private void loadRemainCount() {
        if (remainCountSubscription == null) {
            hastenButton.setVisibility(View.INVISIBLE);
            remainCountSubscription = Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    fetchRemainCount(subscriber);
                }

                public void fetchRemainCount(Subscriber<? super Integer> subscriber) {
                    try {
                        // getHastenRemainSeconds runs on the io scheduler, and any exception it
                        // throws is sent to onError.
                        subscriber.onNext(data.getHastenRemainSeconds());
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onNext(Integer remainInterval) {
                    handleRemainCount(remainInterval);
                }

                public void handleRemainCount(Integer remainInterval) {
                    // A value of zero or less enables the button at once. A value of 5 shows the
                    // button disabled and starts a 5-second countdown that re-enables it.
                    if (remainInterval <= 0) {
                        showHastenButton();
                    } else {
                        hastenButton.setVisibility(View.VISIBLE);
                        hastenButton.setEnabled(false);
                        hastenButton.setOnClickListener(hastenClickListener);
                        startCountdown(remainInterval);
                    }
                }

                @Override
                public void onCompleted() {
                    remainCountSubscription = null;
                }

                @Override
                public void onError(Throwable e) {
                    // A failed fetch still shows the button enabled, leaving the cooldown check to
                    // canHasten at click time.
                    remainCountSubscription = null;
                    e.printStackTrace();
                    showHastenButton();
                }
            });
        }
    }

    @Override
    protected void initData() {
        bindCheckListeners();
    }

    /**
     * getSelectedUids returns null when nothing is selected, which isListEmpty screens out, so no
     * request is sent for an empty selection.
     */
    private void submitHasten() {
        List<Long> recipients = getSelectedUids();
        if (!ParamUtils.isListEmpty(recipients)) {
            hastenPresenter.hasten(data.getId(), recipients);
        }
    }

    /**
     * 退出批量选择状态
     * @return 调用前是否处于批量选择状态
     */
    public boolean exitSelectMode() {
        // Restores the default label and leaves select mode; inSelectMode is cleared before
        // resetSelectionState so that unchecking select-all does not trigger the listener's
        // clearSelection.
        if (inSelectMode) {
            hastenButton.setEnabled(true);
            hastenButton.setText(R.string.im_assignment_feedback_unfinish_hasten);

            inSelectMode = false;
            resetSelectionState();

            itemAdapter.setSelectMode(false);
            listAdapter.notifyDataSetChanged();

            return true;
        }

        return false;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // The presenter is created here with this fragment as its view, so submitHasten depends on
        // initRecyclerView having run first.
        hastenPresenter = new HastenPresenterImpl(this);
    }

    @Override
    public void onDataLoaded(Assignment assignment) {
        super.onDataLoaded(assignment);
        List<FeedbackItem> unfinishedFeedbacks = assignment.getFeedbackGroup().getUnfinishedFeedbacks();

        if ((unfinishedFeedbacks != null) && (!unfinishedFeedbacks.isEmpty())) {
            List<FeedbackInfo> feedbacks = new ArrayList<FeedbackInfo>();
            for (FeedbackItem feedbackWrapper : unfinishedFeedbacks) {
                feedbacks.add(feedbackWrapper.getFeedbackInfo());
            }

            if (feedbacks.isEmpty()) {
                showNoDataLayout();
            } else {
                // Leaves select mode, drops any earlier selection and hides the select-all bar
                // before the new list is shown.
                exitSelectMode();
                resetSelectionState();
                itemAdapter.setData(feedbacks);
                listAdapter.notifyDataSetChanged();
                //加载好列表后加载提醒剩余秒数
                if (data.isHastenUnavailable()) {
                    hastenButton.setVisibility(View.GONE);
                } else {
                    loadRemainCount();
                }

            }
        } else {
            showNoDataLayout();
        }
    }

    /**
     * Shows the data layout, unchecks select-all, turns off adapter selection and hides the
     * select-all bar. The adapter reports a count of 0, which onSelectedCountChanged ignores once
     * inSelectMode is false.
     */
    private void resetSelectionState() {
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        selectAllCheckBox.setChecked(false);
        itemAdapter.setSelectMode(false);
        listAdapter.notifyDataSetChanged();
        topContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the select-all bar above the data layout.
     */
    private void enterSelectMode() {
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the selected rows to uids in selection order and returns null, not an empty list, when
     * nothing is selected.
     */
    public List<Long> getSelectedUids() {
        List<FeedbackInfo> selectItems = itemAdapter.getSelectedItems();
        if (selectItems.isEmpty()) {
            return null;
        }

        List<Long> uids = new ArrayList<Long>();
        for (FeedbackInfo feedback : selectItems) {
            uids.add(feedback.getUid());
        }

        return uids;
    }

    /**
     * The cast assumes this fragment is hosted by AssignmentFeedbackActivity.
     */
    @Override
    public void showProgressDialog() {
        ((AssignmentFeedbackActivity)getActivity()).showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        ((AssignmentFeedbackActivity)getActivity()).dismissProgressDialog();
    }

    /**
     * Presenter callback: it leaves select mode and disables the button until a full
     * HASTEN_INTERVAL_SECONDS countdown completes.
     */
    @Override
    public void resetAndStartCooldown() {
        inSelectMode = false;
        resetSelectionState();

        hastenButton.setEnabled(false);
        startCountdown(Assignment.HASTEN_INTERVAL_SECONDS);
    }

    /**
     * The error is turned into a message, with the load-failed string as the fallback.
     */
    @Override
    public void showLoadError(Throwable e) {
        String errorMsg = ErrorMessages.getErrorMessage(getActivity(), e, R.string.im_assignment_load_assignment_detail_failed);
        ToastUtils.display(getActivity(), errorMsg);
    }

    /**
     * Updates the label and the select-all box from the count. With 5 rows, a count of 5 checks
     * the box, 4 unchecks it and labels the button with 4, and 0 shows the plain confirm label
     * with the button disabled. The listener is detached while the box is set so that this update
     * does not call selectAll or clearSelection again.
     */
    @Override
    public void onSelectedCountChanged(int count) {
        if (inSelectMode) {
            if (count <= 0) {
                hastenButton.setText(getText(R.string.im_assignment_unfinish_feedback_confirm));
                hastenButton.setEnabled(false);
            } else {
                String hastenLabel = getActivity().getString(R.string.im_assignment_unfinish_feedback_confirm_num, count);
                hastenButton.setText(hastenLabel);
                hastenButton.setEnabled(true);
            }

            if (count >= itemAdapter.getData().size()) {
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(true);
                selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            } else {
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the label flips the checkbox, which fires checkedChangeListener just as a direct
        // tap would.
        if (v.getId() == R.id.tv_select_all) {
            if (selectAllCheckBox.isChecked()) {
                selectAllCheckBox.setChecked(false);
            } else {
                selectAllCheckBox.setChecked(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("unfinishfeedback", "onDestroy");
        // Both streams are unsubscribed so their callbacks do not touch views after the fragment
        // is destroyed.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }

        if (remainCountSubscription != null) {
            remainCountSubscription.unsubscribe();
            remainCountSubscription = null;
        }
    }
}
