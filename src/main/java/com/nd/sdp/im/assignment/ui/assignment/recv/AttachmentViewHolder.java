/*
 * The constructor keeps the row's context, calls initViews, then registers the holder as the row's
 * click listener. bind stores the attachment both in the base item and in data, for subclasses'
 * onClick.
 */
package com.nd.sdp.im.assignment.ui.assignment.recv;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.common.BaseViewHolder;

/**
 * The view of one stored attachment; a tap on it goes to onClick.
 */
public abstract class AttachmentViewHolder extends BaseViewHolder<Attachment> implements View.OnClickListener {
    protected Context context;
    protected ImageView iconView;
    protected Attachment data;

    public AttachmentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // initViews runs inside this constructor, before any subclass field initializers. An
        // override must not rely on subclass fields.
        initViews();
        itemView.setOnClickListener(this);
    }

    protected void initViews() {
        iconView = (ImageView) itemView.findViewById(R.id.iv_attachment_icon);
    }

    @Override
    public void bind(Attachment attachment) {
        super.bind(attachment);
        // data holds the same attachment as the base class's item.
        data = attachment;
    }
}
