/*
 * The "+" cell of an attachment grid. It builds a large centred plus sign on the item background
 * and runs the given action when tapped.
 */
package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/**
 * The "+" cell after the attachments; a tap runs the given action.
 */
public class AddTile extends BaseTile {
    private final View.OnClickListener action;

    public AddTile(Context context, IPlatter platter, View.OnClickListener action) {
        super(context, platter);
        this.action = action;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView plus = new TextView(context);
        plus.setText("+");
        // The size is in sp, the default unit of TextView.setTextSize.
        plus.setTextSize(32);
        plus.setGravity(Gravity.CENTER);
        plus.setBackgroundResource(R.drawable.im_assignment_priority_item_bg);
        plus.setOnClickListener(action);
        return plus;
    }

    @Override
    public boolean isRemovable() {
        return false;
    }
}
