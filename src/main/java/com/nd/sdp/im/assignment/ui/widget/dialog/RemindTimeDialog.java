/*
 * Lets the user pick how long before a base time a reminder fires, as a value on one wheel and a
 * unit (minute, hour or day) on another, and reports the choice as a minute count. The
 * constructor's minute count is split into a unit and a value to set both wheels. Changing the
 * unit swaps the value wheel's range, and confirm multiplies the value by the unit back into
 * minutes. Both wheels are read only at confirm, so the listener gets the state shown then.
 */
package com.nd.sdp.im.assignment.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.app.factory.xftapp.R;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.adapter.NumericWheelAdapter;
import com.nd.social.wheelview.wheel.adapter.TextWheelAdapter;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemindTimeDialog extends BaseDialog {
	private DialogResultListener listener;
	private Date baseTime = null;

	/**
	 * Initial reminder in minutes; at least 1 after the constructor, since zero and negatives
	 * become 15.
	 */
	private int remindMinutes = 0;

	private WheelView valueWheel;
	private WheelView unitWheel;
	private TextView titleView = null;
	private TextView timeView = null;
	/**
	 * Built once by getUnitAdapter in the order minute, hour, day; getRemindMinutes and the unit
	 * listener compare the wheel index with RemindUnit values, so those values must follow this
	 * order.
	 */
	private TextWheelAdapter unitAdapter = null;

	public RemindTimeDialog(Context context, Date baseTime, int selectedMinute) {
		super(context);
		this.baseTime = baseTime;
		if (selectedMinute <= 0) {
			this.remindMinutes = 15;	// 默认提前15分钟
		} else {
			this.remindMinutes = selectedMinute;
		}
		// remindMinutes must be set before this, as setupWheels reads it.
		init();
	}

	public void setOnRemindSelectedListener(DialogResultListener listener) {
		this.listener = listener;
	}

	private void init() {
		bindViews();
		setupWheels();
		setupListeners();

	}


	private void bindViews() {
		customView(R.layout.im_assignment_dialog_remind_time, false);

		valueWheel = (WheelView) customView.findViewById(R.id.wheel_view_value);
		unitWheel = (WheelView) customView.findViewById(R.id.wheel_view_dimension);
		titleView = (TextView)customView.findViewById(R.id.tv_customer_remind_title);
		timeView = (TextView)customView.findViewById(R.id.tv_customer_remind_time);

		negativeText(R.string.im_assignment_button_cancel);
		positiveText(R.string.im_assignment_button_confirm);

		// Buttons do not dismiss on their own: cancel dismisses explicitly and confirm leaves the
		// dialog open unless the listener closes it.
		autoDismiss(false);
	}

	private TextWheelAdapter getUnitAdapter() {
		if (unitAdapter != null) {
			return unitAdapter;
		} else {
			unitAdapter = new TextWheelAdapter(context);
			List<String> data = new ArrayList<String>();
			data.add(context.getString(R.string.im_assignment_remind_time_dimension_minute));
			data.add(context.getString(R.string.im_assignment_remind_time_dimension_hour));
			data.add(context.getString(R.string.im_assignment_remind_time_dimension_day));

			unitAdapter.setData(data);
			return unitAdapter;
		}
	}

	private void setupWheels() {
		// 时间维度
		unitWheel.setViewAdapter(getUnitAdapter());
		unitWheel.setCyclic(false);

		// 时间数值
		if (remindMinutes < 60) {
			showMinuteWheel();
			// Minute values start at 1, so the index is minutes minus 1; e.g. the default 15
			// selects index 14.
			valueWheel.setCurrentItem(remindMinutes - 1);
		} else if (remindMinutes < 60 * 24) {
			showHourWheel();
			// Integer division drops the remainder; e.g. 90 minutes shows as 1 hour at index 0,
			// and confirming unchanged returns 60.
			int hour = remindMinutes / 60;
			valueWheel.setCurrentItem(hour - 1);
		} else {
			showDayWheel();
			// Same for days; e.g. 2880 minutes gives 2 days at index 1, while 1500 minutes gives 1
			// day and returns 1440.
			int day = remindMinutes / (60 * 24);
			valueWheel.setCurrentItem(day - 1);
		}

	}

	/**
	 * 显示分钟提醒
	 */
	private void showMinuteWheel() {
		unitWheel.setCurrentItem(RemindUnit.Minute.getValue());
		// Starts at 1, so a zero reminder cannot be chosen; 60 minutes and more go through the
		// hour unit.
		valueWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 59, "%02d"));
		valueWheel.setCyclic(true);
	}

	/**
	 * 显示小时提醒
	 */
	private void showHourWheel() {
		unitWheel.setCurrentItem(RemindUnit.Hour.getValue());
		// Stops at 23 because 24 hours and more go through the day unit.
		valueWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 23, "%02d"));
		valueWheel.setCyclic(true);
	}

	/**
	 * 显示天提醒
	 */
	private void showDayWheel() {
		unitWheel.setCurrentItem(RemindUnit.Day.getValue());
		valueWheel.setViewAdapter(new NumericWheelAdapter(context, 1, 31, "%02d"));
		valueWheel.setCyclic(true);
	}

	private void setupListeners() {
		unitWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Switching units swaps the value adapter; the kept item index is brought into the
				// new adapter's range, as the cyclic wheel shows it.
				if (newValue != oldValue) {
					if (newValue == RemindUnit.Minute.getValue()) {
						showMinuteWheel();
					} else if (newValue == RemindUnit.Hour.getValue()) {
						showHourWheel();
					} else {
						showDayWheel();
					}
					valueWheel.setCurrentItem(valueWheel.getCurrentItem());
				}
			}
		});
		valueWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		});

		onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
				materialDialog.dismiss();
			}
		});

		onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
				if (listener != null) {
					// The minute count is computed from both wheels at click time.
					listener.onResult(materialDialog, getRemindMinutes());
				}
			}
		});

	}

	private int getRemindMinutes() {
		int selectedUnit = unitWheel.getCurrentItem();
		if (selectedUnit == RemindUnit.Minute.getValue()) {
			// Index 0 stands for 1, so index 14 returns 15 minutes.
			return valueWheel.getCurrentItem() + 1;
		} else if (selectedUnit == RemindUnit.Hour.getValue()) {
			// E.g. index 2 means 3 hours, returned as 180.
			return (valueWheel.getCurrentItem() + 1) * 60;
		} else if (selectedUnit == RemindUnit.Day.getValue()) {
			// E.g. index 0 means 1 day, returned as 1440.
			return (valueWheel.getCurrentItem() + 1) * 60 * 24;
		} else {
			// default - 15min
			return 15;
		}
	}

}
