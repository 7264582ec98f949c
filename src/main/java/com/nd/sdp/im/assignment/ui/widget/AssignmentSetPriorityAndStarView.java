/*
 * Compound widget for choosing an assignment's priority from four tagged buttons and toggling a
 * star switch. Each button carries its PriorityLevel as a view tag. A click reads that tag,
 * restyles the header and buttons through updatePriorityView, and reports the new level to the
 * PriorityStarListener. The switch reports 1 or 0 through onStarChanged. setPriorityAndStar
 * applies values from code, and setInteractive detaches or reattaches the click listeners and
 * enables or disables the switch. State starts at UnImportant and unstarred.
 */
package com.nd.sdp.im.assignment.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.assignment.core.constant.PriorityLevel;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AssignmentSetPriorityAndStarView extends LinearLayout {

	private SwitchCompat starSwitch;
	private TextView priorityText, priorityNoneView, priorityOneView, priorityTwoView, priorityThreeView;
	private PriorityLevel priority;
	private PriorityStarListener changeListener;
	/**
	 * Maps each priority's int value to its button, so updatePriorityView can highlight the button
	 * whose key equals the chosen value and reset the rest.
	 */
	private Map<Integer, TextView> priorityViews = new HashMap<>();
	private View.OnClickListener priorityClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only views tagged with a PriorityLevel in initViews react, and any other tag is
			// ignored.
			Object object = view.getTag();
			if (object instanceof PriorityLevel) {
				PriorityLevel newPriority = (PriorityLevel) object;
				updatePriorityView(newPriority.getValue());
				if (changeListener != null) {
					changeListener.onPriorityChanged(newPriority);
				}
			}
		}
	};

	private CompoundButton.OnCheckedChangeListener starCheckListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			if (changeListener != null) {
				// The boolean is reported as an int, with 1 for starred and 0 for not.
				changeListener.onStarChanged(isChecked ? 1 : 0);
			}
		}
	};


	public AssignmentSetPriorityAndStarView(Context context) {
		this(context, null);
	}

	public AssignmentSetPriorityAndStarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AssignmentSetPriorityAndStarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Views are inflated and reset before listeners are attached, so the initial
		// setChecked(false) inside resetPriority reaches no listener.
		initViews();
		bindListeners();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.im_assignment_set_priority_and_star_view, this, true);
		priorityText = (TextView) findViewById(R.id.tv_priority);
		starSwitch = (SwitchCompat) findViewById(R.id.sc_is_star);
		priorityNoneView = (TextView) findViewById(R.id.tv_priority_none);
		priorityNoneView.setTag(PriorityLevel.UnImportant);
		priorityOneView = (TextView) findViewById(R.id.tv_priority_one);
		priorityOneView.setTag(PriorityLevel.Normal);
		priorityTwoView = (TextView) findViewById(R.id.tv_priority_two);
		priorityTwoView.setTag(PriorityLevel.Important);
		priorityThreeView = (TextView) findViewById(R.id.tv_priority_three);
		priorityThreeView.setTag(PriorityLevel.VeryImportant);

		priorityViews.put(PriorityLevel.UnImportant.getValue(), priorityNoneView);
		priorityViews.put(PriorityLevel.Normal.getValue(), priorityOneView);
		priorityViews.put(PriorityLevel.Important.getValue(), priorityTwoView);
		priorityViews.put(PriorityLevel.VeryImportant.getValue(), priorityThreeView);

		resetPriority();
	}

	private void resetPriority() {
		priority = PriorityLevel.UnImportant;
		setPriorityAndStar(priority, 0);
	}

	private void bindListeners() {
		priorityNoneView.setOnClickListener(priorityClickListener);
		priorityOneView.setOnClickListener(priorityClickListener);
		priorityTwoView.setOnClickListener(priorityClickListener);
		priorityThreeView.setOnClickListener(priorityClickListener);
		starSwitch.setOnCheckedChangeListener(starCheckListener);
	}

	private void updatePriorityView(int newPriorityValue) {
		// The stored level is looked up from the int value, and getPriority returns it later.
		priority = PriorityLevel.getType(newPriorityValue);

		// UnImportant shows a text label with no icon; any other level clears the text and shows
		// that level's icon on the left.
		if (newPriorityValue == PriorityLevel.UnImportant.getValue()) {
			priorityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			priorityText.setText(R.string.im_assignment_priority_none);
		} else {
			priorityText.setText("");
			priorityText.setCompoundDrawablesWithIntrinsicBounds(
					AssignmentViewUtils.getPriorityIcon(newPriorityValue), 0, 0, 0);
		}

		// Every mapped button is restyled on each call: the chosen one gets the pressed colour and
		// background, the others the normal colour state list and background.
		Set<Integer> keys = priorityViews.keySet();
		for (int key : keys) {
			TextView view = priorityViews.get(key);
			if (view == null) {
				continue;
			}
			if (key == newPriorityValue) {
				view.setTextColor(CommonSkinUtils.getColor(getContext(),
						R.color.im_assignment_priority_item_txt_pressed));
				view.setBackgroundDrawable(CommonSkinUtils.getDrawable(getContext(),
						R.drawable.im_assignment_priority_item_bg_pressed));
			} else {
				view.setTextColor(CommonSkinUtils.getColorStateList(getContext(),
						R.color.im_assignment_priority_item_txt));
				view.setBackgroundDrawable(CommonSkinUtils.getDrawable(getContext(),
						R.drawable.im_assignment_priority_item_bg));
			}
		}
	}


	/**
	 * Only listeners and the switch's enabled flag change, and the current priority and star
	 * values stay as they are.
	 */
	public void setInteractive(boolean isInteractive) {
		if (isInteractive) {
			priorityNoneView.setOnClickListener(priorityClickListener);
			priorityOneView.setOnClickListener(priorityClickListener);
			priorityTwoView.setOnClickListener(priorityClickListener);
			priorityThreeView.setOnClickListener(priorityClickListener);
			starSwitch.setEnabled(true);
		} else {
			priorityNoneView.setOnClickListener(null);
			priorityOneView.setOnClickListener(null);
			priorityTwoView.setOnClickListener(null);
			priorityThreeView.setOnClickListener(null);
			starSwitch.setEnabled(false);
		}
	}


	/**
	 * Never calls onPriorityChanged, but a star change still reaches onStarChanged
	 * through the switch listener; any star above 0 counts as starred, so 2 is read back as 1.
	 */
	public void setPriorityAndStar(@NonNull PriorityLevel newPriority, int star) {
		updatePriorityView(newPriority.getValue());
		starSwitch.setChecked(star > 0);
	}

	public void setPriorityStarListener(PriorityStarListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Returns the int value of the last level set by click or by setPriorityAndStar, UnImportant
	 * until then.
	 */
	public int getPriority() {
		return priority.getValue();
	}

	public int getIsStar() {
		// Reads the switch directly, so it always matches what the user sees: 1 when checked,
		// otherwise 0.
		return starSwitch != null && starSwitch.isChecked() ? 1 : 0;
	}

	public interface PriorityStarListener {

		void onStarChanged(int star);

		void onPriorityChanged(PriorityLevel level);
	}
}
