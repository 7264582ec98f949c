package com.nd.sdp.im.assignment.ui.main.list.create;

import android.view.View;

import com.nd.sdp.im.assignment.core.model.entity.Assignment;
import com.nd.sdp.im.assignment.ui.main.list.base.AssignmentItemHolder;

/**
 * A row of the created list: a created task has no own status label.
 */
public class MyCreatedItemHolder extends AssignmentItemHolder<Assignment> {

    public MyCreatedItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Assignment data) {
        super.bind(data);
        statusView.setVisibility(View.GONE);
    }
}
