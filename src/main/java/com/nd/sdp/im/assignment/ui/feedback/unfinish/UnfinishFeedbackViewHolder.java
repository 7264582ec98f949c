/*
 * Adds a row checkbox to the base feedback holder. The adapter sets selectable and checked as
 * plain fields before calling bind, and bind then applies them to the checkbox's visibility and
 * state.
 */
package com.nd.sdp.im.assignment.ui.feedback.unfinish;

import android.view.View;
import android.widget.CheckBox;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.FeedbackInfo;
import com.nd.sdp.im.assignment.ui.feedback.base.FeedbackViewHolder;

/**
 * 未反馈列表ViewHolder类
 */
public class UnfinishFeedbackViewHolder extends FeedbackViewHolder {
    protected CheckBox checkBox;
    protected boolean selectable;
    /**
     * Mirrors whether the row is in the adapter's selection; isChecked reads this field, not the
     * widget.
     */
    protected boolean checked;

    public UnfinishFeedbackViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews() {
        super.initViews();
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
    }

    @Override
    public void bind(FeedbackInfo info) {
        super.bind(info);

        if (selectable) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Setting the state fires any listener still attached, which is why the adapter clears the
        // listener before calling bind.
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
