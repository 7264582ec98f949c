/*
 * Base screen for viewing one task, with subclasses supplying the layout and the presenter.
 * onCreate finds the views, reads the SeqID and AssignmentID intent extras and then creates the
 * presenter, and onResume asks that presenter to load each time the screen shows. bindData fills
 * the views from the loaded info. When the deadline is under a day away, it starts a one-minute
 * ticker that keeps the remaining-time label current. The ticker subscription, the sender-name
 * subscription, the loading dialog and the presenter are held in fields and released in onDestroy.
 */
package com.nd.sdp.im.assignment.ui.assignment.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;
import com.nd.sdp.im.assignment.ui.util.DialogUtils;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.common.AssignmentBaseActivity;
import com.nd.sdp.im.assignment.ui.widget.EditPlatterCommonView;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.AudioTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTile;
import com.nd.sdp.im.assignment.ui.widget.receiverLayout.view.AssignmentViewReceiverLayout;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class AbsAssignmentDetailActivity<T extends AssignmentDetailPresenter, S extends AssignmentInfo2>
		extends AssignmentBaseActivity
		implements AssignmentDetailPresenter.DetailView<S> {
	//界面相关
	/**
	 * 编辑器view
	 */
	protected EditPlatterCommonView platterView = null;
	/**
	 * 任务接收对象layout view
	 */
	protected AssignmentViewReceiverLayout receiverLayout = null;
	/**
	 * 截止时间
	 */
	protected TextView deadlineView = null;
	/**
	 * 剩余时间
	 */
	protected TextView restTimeView = null;
	/**
	 * 重要性
	 */
	protected ImageView priorityView;
	/**
	 * 星标
	 */
	protected ImageView starView;
	/**
	 * 提醒时间
	 */
	protected RelativeLayout remindLayout;
	protected TextView remindTimeView;
	/**
	 * 剩余时间更新订阅
	 */
	protected Subscription timerSubscription = null;
	/**
	 * 发布者名称
	 */
	protected TextView sendNameView = null;
	/**
	 * 发布时间
	 */
	protected TextView createTimeView = null;
	/**
	 * 发布者信息栏
	 */
	protected RelativeLayout authorInfoLayout = null;

	protected MaterialDialog loadingDialog;
	//业务相关
	/**
	 * presenter
	 */
	protected T presenter = null;
	/**
	 * seqId
	 */
	protected String seqId = "";

	protected String assignmentId = "";
	/**
	 * 名称订阅
	 */
	private Subscription nameSubscription;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The order matters: views must exist before data is bound, and createPresenter runs after
		// initData, so seqId and assignmentId are already set when a subclass builds its
		// presenter.
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		initViews();
		initData();
		presenter = createPresenter();
	}

	/**
	 * The task loads again each time the screen shows.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		presenter.load();
	}

	protected void initViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		authorInfoLayout = (RelativeLayout) findViewById(R.id.rl_author_info);
		sendNameView = (TextView) findViewById(R.id.tv_send_name);
        createTimeView = (TextView) findViewById(R.id.tv_create_time);
		// The author bar starts hidden, and bindData shows it only for the non-receiver view.
		authorInfoLayout.setVisibility(View.GONE);

		platterView = (EditPlatterCommonView)findViewById(R.id.assignment_common_view);
		receiverLayout = (AssignmentViewReceiverLayout) findViewById(R.id.v_receiver_layout);
		deadlineView = (TextView) findViewById(R.id.tv_deadline);
		restTimeView = (TextView) findViewById(R.id.tv_rest_time);
		remindTimeView = (TextView) findViewById(R.id.tv_remind_time);
		remindLayout = (RelativeLayout) findViewById(R.id.rl_remind_time);
		remindLayout.setVisibility(View.GONE);
		priorityView = (ImageView) findViewById(R.id.iv_priority);
		starView = (ImageView) findViewById(R.id.iv_star);
	}

	protected void initData() {
		setTitle(R.string.im_assignment_task_detail);
		Intent intent = getIntent();
		seqId = intent.getStringExtra("SeqID");
		// A missing extra only shows a toast, and the screen still goes on to create and load the
		// presenter.
		if (TextUtils.isEmpty(seqId)) {
			ToastUtils.display(this, "can not create assignment without seq id");
		} else {
			assignmentId = intent.getStringExtra("AssignmentID");
			if (TextUtils.isEmpty(assignmentId)) {
				ToastUtils.display(this, "can not create assignment without seq id");
			}
		}
	}

	/**
	 * 更新剩余时间
	 * @param assignmentInfo
	 */
	protected void updateRestTime(S assignmentInfo) {
		// Example: with a deadline 90 minutes ahead, restTime is 5,400,000 ms, so hours is 1 and
		// minutes is 90. The label then reads "1 hour", because integer division truncates and
		// minutes is not below 60. At 30 seconds left minutes is 0, and at 25 hours hours is 25,
		// so both cases hide the label.
		long now = TimeUtils.toServerTime(System.currentTimeMillis());
		long restTime = assignmentInfo.getDeadline() - now;
		long hours = restTime / (1000 * 60 * 60);
		long minutes = restTime / (1000 * 60);
		if (restTime <= 0 || hours >= 24 || minutes <= 0) {
			restTimeView.setVisibility(View.GONE);
		} else {
			restTimeView.setVisibility(View.VISIBLE);
			// The mask drops the alpha byte of the colour resource, so it formats as six hex
			// digits for the HTML font tag.
			String color = String.format("#%06X",
					(0xffffff & getResources().getColor(R.color.im_assignment_task_info_font_color13)));
			if (minutes < 60) {
				restTimeView.setText(
						Html.fromHtml(String.format("%s<font color='%s'>%s</font>%s",
								getString(R.string.im_assignment_task_info_rest),
								color,
								String.valueOf(minutes),
								getString(R.string.im_assignment_task_info_minute))));
			} else {
				restTimeView.setText(
						Html.fromHtml(String.format("%s<font color='%s'>%s</font>%s",
								getString(R.string.im_assignment_task_info_rest),
								color,
								String.valueOf(hours),
								getString(R.string.im_assignment_task_info_hour))));
			}
		}
	}

	/**
	 * 绑定附件
	 * @param assignmentInfo
	 */
	protected void bindAttachments(S assignmentInfo, boolean isReceiver) {
		// Tiles are cleared first so that binding again on each load does not stack up duplicate
		// attachments.
		platterView.setEditable(isReceiver);
		platterView.getPlatter().clearAllTiles();
		if (assignmentInfo.getAttachments() != null && assignmentInfo.getAttachments().size() > 0) {

			for (Attachment attachment : assignmentInfo.getAttachments()) {
				// Type 1 becomes a file tile and type 2 an audio tile. Other types are skipped,
				// and null or empty lists leave the platter cleared.
				if (attachment.getType() == 1) {
					FileTile fileTile = new FileTile(this, platterView.getPlatter(), attachment);
					platterView.getPlatter().addTile(fileTile);
				} else if (attachment.getType() == 2) {
					AudioTile audioTile = new AudioTile(this, platterView.getPlatter(), attachment);
					platterView.getPlatter().addTile(audioTile);
				}
			}
		}
		platterView.setContent(assignmentInfo.getContent(), false);
	}

	protected void bindPriorityAndStar(S assignmentInfo) {
		// Only a positive priority gets an icon, mapped through AssignmentViewUtils; zero or
		// negative hides it.
		if (assignmentInfo.getPriority() > 0) {
			int id = AssignmentViewUtils.getPriorityIcon(assignmentInfo.getPriority());
			priorityView.setImageDrawable(CommonSkinUtils.getDrawable(AbsAssignmentDetailActivity.this, id));
			priorityView.setVisibility(View.VISIBLE);
		} else {
			priorityView.setVisibility(View.GONE);
		}
		if (assignmentInfo.getStar() == 0) {
			// 0 表示不设置，有表示设置
			starView.setVisibility(View.GONE);
		} else {
			starView.setVisibility(View.VISIBLE);
		}
	}

	protected void bindData(final S info, boolean isReceiver) {
		// A null info leaves every view as it was.
		if (null != info) {
			bindPriorityAndStar(info);

			if (!isReceiver) {
				authorInfoLayout.setVisibility(View.VISIBLE);
				loadSenderName(info);
                createTimeView.setText(AssignmentViewUtils.formatDateTime(this, info.getCreateTime(), true));
			} else {
				authorInfoLayout.setVisibility(View.GONE);
			}

			bindAttachments(info, isReceiver);
			deadlineView.setText(AssignmentViewUtils.formatDeadline(this, info.getDeadline(), true));
			updateRestTime(info);

			// Any earlier ticker is cancelled first, so repeated loads never leave more than one
			// running.
			if (timerSubscription != null) {
				timerSubscription.unsubscribe();
			}
			// updateRestTime has just set this visibility, so the ticker starts only when the
			// deadline is between one minute and 24 hours away. Ticks are produced on the io
			// scheduler and handled on the main thread, where the label can be touched.
			if (restTimeView.getVisibility() == View.VISIBLE) {
				timerSubscription = Observable.interval(1, TimeUnit.MINUTES)
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<Long>() {
							@Override
							public void onCompleted() {
								// Clearing the field means a later bindData or onDestroy does not
								// try to cancel a subscription that has already ended.
								timerSubscription = null;
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								timerSubscription = null;
							}

							@Override
							public void onNext(Long aLong) {
								AbsAssignmentDetailActivity.this.updateRestTime(info);
							}
						});
			}
		}
	}

    public void loadSenderName(final S info) {
        // A lookup still in flight from an earlier bind is cancelled, so an older name cannot
        // overwrite a newer one.
        if (null != nameSubscription) {
            nameSubscription.unsubscribe();
        }
        nameSubscription = ContactCacheManager.getInstance().getDisplayName(ContactCacheType.USER, info.getCreatorUid())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {
                        nameSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the name view keeps whatever text it had before.
                        nameSubscription = null;
                    }

                    @Override
                    public void onNext(CharSequence name) {
                        setSenderName(name);
                    }

                    public void setSenderName(CharSequence name) {
                        AbsAssignmentDetailActivity.this.sendNameView.setText(name);
                    }
                });
    }


	@Override
	public void onLoadFailed(Throwable e) {
		// The message is built from the error with a default string resource, and then the screen
		// closes.
		ToastUtils.display(this, ErrorMessages.getErrorMessage(this, e, R.string.im_assignment_load_assignment_detail_failed));
		finish();
	}

	@Override
	public void showLoading() {
		// A dialog that is already showing is cancelled before a new one is made, so repeated
		// calls leave only one on screen.
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
		loadingDialog = DialogUtils.createProgressDialog(
				this,
				null,
				getString(R.string.im_assignment_edit_task_submiting_please_wait));
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	@Override
	public void hideLoading() {
		if (null != loadingDialog) {
			// The reference is kept after cancel, so calling this twice, or before any
			// showLoading, does no harm.
			loadingDialog.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The platter, both subscriptions and the presenter are released here; the presenter is
		// assumed non-null because onCreate always sets it.
		platterView.releasePlatter();
		if (null != nameSubscription) {
			nameSubscription.unsubscribe();
			nameSubscription = null;
		}
		if ((null != timerSubscription)) {
			timerSubscription.unsubscribe();
			timerSubscription = null;
		}
		presenter.release();
	}

	/**
	 * The layout must contain every id that initViews looks up. Otherwise calls such as
	 * authorInfoLayout.setVisibility fail on a null view.
	 */
	protected abstract int getLayoutId();

	/**
	 * Called once from onCreate, and it must not return null, because onResume and onDestroy call
	 * methods on the result.
	 */
	protected abstract T createPresenter();
}
