/*
 * A voice tile in an attachment grid, built either from a stored attachment or from a recorded
 * file with its duration; each constructor sets one of the two and leaves the other null.
 * createView binds a stored attachment through the shared attachment holder, or plays the local
 * file on tap. onRemoved passes the removal to the optional listener. PlatterUtils.getAttachments
 * reads getAttachment, getFile and getDuration to turn a local recording into an attachment still
 * to be uploaded.
 */
package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.android.common.widget.player.AudioRecordPlayer;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.assignment.recv.AudioAttachmentHolder;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.io.File;

/**
 * A voice tile: a stored attachment (a tap downloads and plays it) or a recording of this device
 * (a tap plays it), which is still to be uploaded.
 */
public class AudioTile extends BaseTile {
    private final Attachment attachment;
    private final File file;
    private final int duration;
    private final OnTileRemovedListener listener;
    /**
     * Defaults to FromServer and changes only through setSourceType.
     */
    private TileSourceType sourceType = TileSourceType.FromServer;

    public AudioTile(Context context, IPlatter platter, Attachment attachment) {
        this(context, platter, attachment, null);
    }

    public AudioTile(Context context, IPlatter platter, Attachment attachment, OnTileRemovedListener listener) {
        super(context, platter);
        this.attachment = attachment;
        this.file = null;
        // The attachment must be non-null, since its duration is read here.
        this.duration = attachment.getDuration();
        this.listener = listener;
    }

    public AudioTile(Context context, IPlatter platter, File file, OnTileRemovedListener listener) {
        // Without a given duration, the recording counts as 0 long.
        this(context, platter, file, 0, listener);
    }

    public AudioTile(Context context, IPlatter platter, File file, int duration, OnTileRemovedListener listener) {
        super(context, platter);
        this.attachment = null;
        this.file = file;
        this.duration = duration;
        this.listener = listener;
    }

    public void setSourceType(TileSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /** Null for a recording of this device. */
    public Attachment getAttachment() {
        return attachment;
    }

    /** Null for a stored attachment. */
    public File getFile() {
        return file;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public View createView(ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.im_assignment_attachment_item, parent, false);
        if (attachment != null) {
            // The holder binds the row, and no click listener is set on this branch.
            new AudioAttachmentHolder(row).bind(attachment);
            return row;
        }
        ImageView icon = (ImageView) row.findViewById(R.id.iv_attachment_icon);
        icon.setBackgroundResource(R.drawable.editwidget_file_audio_bg);
        icon.setImageResource(R.drawable.editwidget_file_audio_icon);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // file is non-null on this branch because attachment is null; its path is what
                // gets played.
                AudioRecordPlayer.INSTANCE.playVoice(context, file.getPath(), null);
            }
        });
        return row;
    }

    @Override
    public void onRemoved() {
        // The listener is optional; without one, removal is silent.
        if (listener != null) {
            listener.onTileRemoved(this);
        }
    }
}
