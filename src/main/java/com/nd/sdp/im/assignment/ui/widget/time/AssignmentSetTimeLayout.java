/*
 * Compound view with a deadline row and a reminder row for the assignment editor. Tapping a row
 * starts AssignmentEndTimeActivity or AssignmentRemindTimeActivity with the current deadline or
 * reminder list. The host activity receives the results and feeds them back through setDeadline
 * and setRemindTimeEnumList. The reminder row accepts taps only while a deadline other than
 * INFINITETIME is set. The constructor must run initViews first, because updateViews and
 * bindListeners use the rows it finds.
 */
package com.nd.sdp.im.assignment.ui.widget.time;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.assignment.ui.assignment.create.AssignmentBaseEditActivity;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;
import com.nd.sdp.im.common.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignmentSetTimeLayout extends LinearLayout {
    private EndTimeOption deadline = EndTimeOption.INFINITETIME;
    private List<RemindTime> remindOptions = new ArrayList<>();
    private View deadlineRow;
    private View remindRow;
    private TextView deadlineText;
    private TextView remindTitleText;
    private TextView remindText;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.rl_deadline) {
                // The picker result goes to the Activity behind this view's context. That
                // Activity's onActivityResult must handle REQUEST_DEADLINE and REQUEST_REMIND.
                Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
                AssignmentEndTimeActivity.start(activity, deadline, AssignmentBaseEditActivity.REQUEST_DEADLINE);
            } else if (viewId == R.id.rl_remind) {
                // The reminder picker opens only when a deadline is set, even while this listener
                // is attached to the row.
                if (deadline != EndTimeOption.INFINITETIME) {
                    Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
                    AssignmentRemindTimeActivity.start(activity, remindOptions, AssignmentBaseEditActivity.REQUEST_REMIND);
                }
            }
        }
    };

    public AssignmentSetTimeLayout(Context context) {
        // Both shorter constructors end in the three-argument one, so every creation path inflates
        // and initialises the rows.
        this(context, null);
    }

    public AssignmentSetTimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssignmentSetTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        updateViews();
        bindListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.im_assignment_edit_task_time_layout, this, true);
        deadlineRow = findViewById(R.id.rl_deadline);
        remindRow = findViewById(R.id.rl_remind);
        deadlineText = (TextView) findViewById(R.id.tv_deadline_time);
        remindTitleText = (TextView) findViewById(R.id.tv_remind_title);
        remindText = (TextView) findViewById(R.id.tv_remind_time);
    }

    private void updateViews() {
        // Every new view starts with no deadline, so updateRemindState clears the reminders and
        // shows the reminder title in the disabled colour.
        deadline = EndTimeOption.INFINITETIME;
        deadlineText.setText(deadline.getFinalTimeString(getContext()));
        remindText.setText(AssignmentViewUtils.joinLabelRemindStrings(getContext(), remindOptions));
        updateRemindState();
    }

    private void bindListeners() {
        deadlineRow.setOnClickListener(clickListener);
    }

    /**
     * With no deadline, the row ignores taps and the reminder list is emptied. With a deadline,
     * the row is enabled and the list is reset to one entry built from 15 minutes through
     * RemindTime.getRemindTimeFrom.
     */
    private void updateRemindState() {
        if (deadline == EndTimeOption.INFINITETIME) {
            remindRow.setOnClickListener(null);
            setRemindTimeIntegerList(null);
            remindTitleText.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.im_assignment_edit_task_remind_unenable));
        } else {
            remindRow.setOnClickListener(clickListener);
            List<Integer> remindList = new ArrayList<>();
            remindList.add(15);
            setRemindTimeIntegerList(remindList);
            remindTitleText.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.im_assignment_edit_task_remind_enable));
        }
    }

    public void setDeadlineClickable(boolean value) {
        // false detaches the listener so taps no longer open the deadline picker; true attaches it
        // again.
        deadlineRow.setOnClickListener(value ? clickListener : null);
    }

    /**
     * @param remindList 提醒的时间结构
     */
    public void setRemindTimeEnumList(List<RemindTime> remindList) {
        // Copies the entries into the view's own list; null or empty leaves no reminders, and the
        // summary text is rebuilt in both cases.
        remindOptions.clear();
        if (!ParamUtils.isListEmpty(remindList)) {
            remindOptions.addAll(remindList);
        }
        remindText.setText(AssignmentViewUtils.joinLabelRemindStrings(getContext(), remindOptions));
    }

    /**
     * @param remindList 提醒的时间列表（分钟）
     */
    public void setRemindTimeIntegerList(List<Integer> remindList) {
        remindOptions.clear();
        if (!ParamUtils.isListEmpty(remindList)) {
            RemindTime remindEnum;
            // Each minute value becomes one entry, in the same order, with duplicates kept.
            for (int remindValue : remindList) {
                remindEnum = RemindTime.getRemindTimeFrom(remindValue);
                remindOptions.add(remindEnum);
            }
        }
        remindText.setText(AssignmentViewUtils.joinLabelRemindStrings(getContext(), remindOptions));
    }

    public List<Integer> getRemindTimeList() {
        // Returns null, not an empty list, when there are no reminders; otherwise it returns one
        // getMinute value per entry in list order.
        List<Integer> result = null;
        if (!ParamUtils.isListEmpty(remindOptions)) {
            result = new ArrayList<>();
            for (RemindTime remindOption : remindOptions) {
                result.add(remindOption.getMinute());
            }
        }
        return result;
    }

    public void setDeadline(EndTimeOption deadlineEnum) {
        deadline = deadlineEnum;
        // null is treated the same as no deadline.
        if (deadline == null) {
            deadline = EndTimeOption.INFINITETIME;
        }
        deadlineText.setText(deadline.getFinalTimeString(getContext()));
        // Clearing the deadline also empties the reminders. Setting a deadline enables the
        // reminder row but keeps the current reminders, unlike updateRemindState, which replaces
        // them with 15 minutes.
        if (deadline == EndTimeOption.INFINITETIME) {
            remindRow.setOnClickListener(null);
            setRemindTimeIntegerList(null);
            remindTitleText.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.im_assignment_edit_task_remind_unenable));
        } else {
            remindRow.setOnClickListener(clickListener);
            remindTitleText.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.im_assignment_edit_task_remind_enable));
        }
    }

    public EndTimeOption getDeadline() {
        return deadline;
    }
}
