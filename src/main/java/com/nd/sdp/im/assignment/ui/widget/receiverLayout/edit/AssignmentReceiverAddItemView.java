/*
 * Supplies the layout resource for the add-receiver grid item; all other behaviour comes from
 * AbsAddReceiverItemView.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.content.Context;

import com.nd.app.factory.xftapp.R;

/**
 * 添加接收人项目
 */
public class AssignmentReceiverAddItemView extends AbsAddReceiverItemView {
    public AssignmentReceiverAddItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.im_assignment_edit_add_task_receiver_item_view;
    }
}
