package com.nd.sdp.im.assignment.ui.widget.receiverLayout.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A cell of the receiver grid that is not a receiver, with the layout the subclass gives.
 */
public abstract class AbsAddReceiverItemView extends RelativeLayout {

    public AbsAddReceiverItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutResID(), this, true);
    }

    protected abstract int getLayoutResID();
}
