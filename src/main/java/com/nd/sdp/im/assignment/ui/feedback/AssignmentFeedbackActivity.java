/*
 * Shows the feedback on one assignment as two pages, unfinished and finished, in a ViewPager under
 * a sliding tab strip. The screen is started with a sequence id extra. onCreate builds a
 * FeedbackPresenter after super.onCreate, so the presenter gets whatever seqId parseIntent has
 * stored by then, and asks it to load. The presenter answers through onDataLoaded, which hands the
 * assignment to both pages and puts counts in the tab titles, or through onLoadFailed, which shows
 * a toast and closes. The activity also keeps its own progress dialog, handled the same way as in
 * AbsProgressDialogActivity.
 */
package com.nd.sdp.im.assignment.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.android.common.res.widget.slidingTab.SlidingTabLayout;
import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.feedback.base.AbsAssignmentActivity;
import com.nd.sdp.im.assignment.ui.util.DialogUtils;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;

public class AssignmentFeedbackActivity extends AbsAssignmentActivity implements FeedbackContract.View {

    private String seqId = "";
    private Toolbar toolbar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private FeedbackContract presenter = null;
    private FeedbackPagerAdapter pagerAdapter;

    public AssignmentFeedbackActivity() {
    }

    public static void start(@NonNull Context context, String seqId) {
        Intent intent = new Intent(context, AssignmentFeedbackActivity.class);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key "SeqID" must match the one read in parseIntent.
        intent.putExtra("SeqID", seqId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FeedbackPresenter(AssignmentFeedbackActivity.this, seqId);
        presenter.load();
    }
    @Override
    protected void parseIntent() {
        seqId = getIntent().getStringExtra("SeqID");
        // A missing or empty id closes the screen, since there is nothing to load.
        if (TextUtils.isEmpty(seqId)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_assignment_feedback_activity;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.im_assignment_feedback_title);

        tabLayout = (SlidingTabLayout) findViewById(R.id.stl_tabs);
        // The custom tab layout supplies the tv_tab_title text view that updateUnfinishedTitle and
        // updateFinishedTitle look up later.
        if (tabLayout != null) {
            tabLayout.setCustomTabView(R.layout.im_assignment_custom_tab_view, R.id.tv_tab_title);
        }

        viewPager = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    protected void initViewPager() {
        // The adapter is built only once and creates both page fragments; onBackPressed and
        // onDataLoaded both use it.
        if (pagerAdapter == null) {
            pagerAdapter = new FeedbackPagerAdapter(AssignmentFeedbackActivity.this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void onBackPressed() {
        // If the unfinished page is in selection mode, back only leaves that mode. The screen
        // closes only when exitSelectMode returns false.
        if (!pagerAdapter.getUnfinishedFragment().exitSelectMode()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDataLoaded(Assignment assignment) {
        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter.setData(assignment);
        updateUnfinishedTitle(assignment);
        updateFinishedTitle(assignment);
    }

    /**
     * 更新未反馈分页标题
     */
    private void updateUnfinishedTitle(Assignment assignment) {
        // Tab 0 is the unfinished page, matching the order in which the adapter adds its
        // fragments. With 3 unfinished feedbacks the title becomes the unfinish_num string
        // formatted with 3. With 0 the tab keeps its plain title.
        View tab = tabLayout.getTabView(0);
        if (tab != null) {
            TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
            int count = assignment.getFeedbackGroup().getUnfinishedFeedbacks().size();
            if (count > 0) {
                title.setText(getString(R.string.im_assignment_feedback_unfinish_num, count));
            }
        }
    }

    /**
     * 更新已完成分页标题
     */
    private void updateFinishedTitle(Assignment assignment) {
        // Tab 1 is the finished page. As with the unfinished tab, a count of 0 leaves the plain
        // title.
        View tab = tabLayout.getTabView(1);
        if (tab != null) {
            TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
            int count = assignment.getFeedbackGroup().getFinishedFeedbacks().size();
            if (count > 0) {
                title.setText(getString(R.string.im_assignment_feedback_finished_num, count));
            }
        }
    }

    @Override
    public void onLoadFailed(Throwable ex) {
        // The message comes from ex, with the load-failed string as fallback. The screen then
        // closes because it has nothing to show.
        ToastUtils.display(this, ErrorMessages.getErrorMessage(this, ex, R.string.im_assignment_load_assignment_detail_failed));
        finish();
    }

    protected MaterialDialog progressDialog;

    public void showProgressDialog() {
        // A dialog that is still showing is cancelled before the field is replaced, so no earlier
        // dialog is left on screen without a reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        progressDialog = DialogUtils.createProgressDialog(
                AssignmentFeedbackActivity.this,
                null,
                getString(R.string.im_assignment_edit_task_submiting_please_wait));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
