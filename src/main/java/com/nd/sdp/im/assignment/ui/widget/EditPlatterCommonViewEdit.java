/*
 * Same editor as EditPlatterCommonView, but inflated from the editing layout; all text, counter
 * and grid behaviour comes from the parent class.
 */
package com.nd.sdp.im.assignment.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.nd.app.factory.xftapp.R;

/**
 * 共通编辑控件
 */
public class EditPlatterCommonViewEdit extends EditPlatterCommonView {

	public EditPlatterCommonViewEdit(Context context) {
		super(context);
	}

	public EditPlatterCommonViewEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditPlatterCommonViewEdit(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutID() {
		// This is called from the parent constructor, so it must not depend on fields of this
		// class.
		return R.layout.im_assignment_common_view_edit;
	}

}
