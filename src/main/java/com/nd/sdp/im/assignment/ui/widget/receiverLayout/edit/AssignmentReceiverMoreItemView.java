/*
 * Supplies the layout resource for the "more receivers" grid item; all other behaviour comes from
 * AbsAddReceiverItemView.
 */
package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.content.Context;

import com.nd.app.factory.xftapp.R;

/**
 * 更多接收人按钮Item
 */
public class AssignmentReceiverMoreItemView extends AbsAddReceiverItemView {
    public AssignmentReceiverMoreItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.im_assignment_edit_more_receiver_item_view;
    }
}
