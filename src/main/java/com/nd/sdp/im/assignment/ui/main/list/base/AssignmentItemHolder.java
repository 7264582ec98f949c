/*
 * Base row holder for assignment lists. The constructor caches the context and looks up the row's
 * views. bind passes the item to the base class, and bindDetails then renders it. The title is
 * decoded for emoticons at the view's text size, and struck through and recoloured when the item
 * is finished. The deadline text, priority icon and star icon are set from the item's fields, and
 * the deadline takes the expired colour once it has passed on an unfinished item.
 */
package com.nd.sdp.im.assignment.ui.main.list.base;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.im.assignment.core.model.AssignmentInfo2;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;

public abstract class AssignmentItemHolder<T extends AssignmentInfo2> extends BaseViewHolder<T> {

    protected Context context = null;

    protected TextView titleView;
    protected ImageView priorityIcon;
    protected TextView timeView;
    protected ImageView timeIcon;
    protected ImageView starIcon;
    protected TextView statusView;

    protected View contentView;

    public AssignmentItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        initViews();
    }

    protected void initViews() {
        contentView = itemView.findViewById(R.id.ll_item_content);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);

        priorityIcon = (ImageView) itemView.findViewById(R.id.iv_icon_priority);
        timeIcon = (ImageView) itemView.findViewById(R.id.iv_icon_time);
        starIcon = (ImageView) itemView.findViewById(R.id.iv_icon_star);

        statusView = (TextView) itemView.findViewById(R.id.tv_status);
    }

    @Override
    public void bind(T data) {
        // bindDetails reads item, so it must run after the base bind.
        super.bind(data);
        bindDetails();
    }

    protected void bindDetails() {

        String title = "";
        // A null title skips only the title block; the deadline, priority and star are still
        // bound.
        if (item.getTitle() != null) {
            title = item.getTitle();
            if (TextUtils.isEmpty(title)) {
                return;
            }

            // The text size in pixels, truncated to an int, sizes the emoticon images to match the
            // text.
            int textSize = (int) titleView.getTextSize();
            CharSequence emotionTxt = EmotionManager.getInstance().decode(title, textSize, textSize);

            titleView.setText(emotionTxt == null ? "" : emotionTxt);

            if (item.isFinished()) {
                titleView.setTextColor(CommonSkinUtils.getColor(context, R.color.im_assignment_item_title_finished_txt));
                // Holders are reused, so both branches set the flags. setFlags replaces every
                // paint flag, which is why anti-aliasing is switched back on right after.
                titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                titleView.getPaint().setAntiAlias(true);
            } else {
                titleView.setTextColor(CommonSkinUtils.getColor(context, R.color.im_assignment_item_title_txt));
                titleView.getPaint().setFlags(0);
                titleView.getPaint().setAntiAlias(true);
            }
        }

        // A deadline of 0 or below means there is none; for example, 0 shows the no-deadline text.
        if (item.getDeadline() > 0) {
            timeView.setText(AssignmentViewUtils.formatDeadline(context, item.getDeadline(), true));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setText(context.getResources().getString(R.string.im_assignment_no_deadline));
        }

        // Expired only when a deadline exists, the current time in milliseconds is past it, and
        // the item is unfinished. A finished overdue item keeps the normal colour.
        if (item.getDeadline() > 0 && System.currentTimeMillis() > item.getDeadline() && !item.isFinished()) {
            timeView.setTextColor(CommonSkinUtils.getColor(context, R.color.im_assignment_item_time_expired_txt));
        } else {
            timeView.setTextColor(CommonSkinUtils.getColor(context, R.color.im_assignment_item_time_txt));
        }


        // Any positive priority maps to an icon; 0 or below hides the icon.
        if (item.getPriority() > 0) {
            int priorityIconRes = AssignmentViewUtils.getPriorityIcon(item.getPriority());
            priorityIcon.setImageDrawable(CommonSkinUtils.getDrawable(context, priorityIconRes));
            priorityIcon.setVisibility(View.VISIBLE);
        } else {
            priorityIcon.setVisibility(View.GONE);
        }

        // Any non-zero star value shows the star.
        if (item.getStar() == 0) {
            starIcon.setVisibility(View.GONE);
        } else {
            starIcon.setVisibility(View.VISIBLE);
        }

    }
}
