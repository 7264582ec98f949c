/*
 * Shows one picture in a tile platter, taken either from a stored attachment or from a file on the
 * device. The constructor that ran decides which of the two fields is set; the other stays null.
 * createView branches on that field, and onRemoved passes the tile to the optional listener so its
 * owner can drop it.
 */
package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.assignment.recv.ImageAttachmentHolder;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.io.File;

/**
 * A picture tile: a stored attachment (thumbnail; a tap opens the viewer) or a picture file of
 * this device that is still to be uploaded.
 */
public class FileTile extends BaseTile {
    /**
     * Exactly one of attachment and file is set by each constructor, and createView tests
     * attachment first.
     */
    private final Attachment attachment;
    private final File file;
    private final OnTileRemovedListener listener;
    private TileSourceType sourceType = TileSourceType.FromServer;

    public FileTile(Context context, IPlatter platter, Attachment attachment) {
        // With a null listener, the platter's removal of this tile reaches nobody.
        this(context, platter, attachment, null);
    }

    public FileTile(Context context, IPlatter platter, Attachment attachment, OnTileRemovedListener listener) {
        super(context, platter);
        this.attachment = attachment;
        this.file = null;
        this.listener = listener;
    }

    /**
     * The file must not be null, because createView reads its path whenever there is no
     * attachment.
     */
    public FileTile(Context context, IPlatter platter, File file, OnTileRemovedListener listener) {
        super(context, platter);
        this.attachment = null;
        this.file = file;
        this.listener = listener;
    }

    public void setSourceType(TileSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /** Null for a file of this device. */
    public Attachment getAttachment() {
        return attachment;
    }

    /** Null for a stored attachment. */
    public String getFileLocalPath() {
        // The path is recomputed from the File on every call.
        return file == null ? null : file.getPath();
    }

    @Override
    public View createView(ViewGroup parent) {
        if (attachment != null) {
            View row = LayoutInflater.from(context).inflate(R.layout.im_assignment_attachment_item, parent, false);
            new ImageAttachmentHolder(row).bind(attachment);
            return row;
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap is decoded at a quarter of its width and height, so a 4000×3000 photo becomes
        // 1000×750. If decodeFile cannot read the file it returns null, and the view stays empty.
        options.inSampleSize = 4;
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
        return image;
    }

    @Override
    public void onRemoved() {
        // The listener receives this tile itself, so the owner can find it in its own list by
        // identity.
        if (listener != null) {
            listener.onTileRemoved(this);
        }
    }
}
