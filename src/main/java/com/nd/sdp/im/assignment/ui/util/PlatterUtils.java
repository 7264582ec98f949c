package com.nd.sdp.im.assignment.ui.util;

import android.content.Context;

import com.nd.sdp.im.assignment.basicService.http.bean.Attachment;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.AudioTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.FileTile;
import com.nd.sdp.im.assignment.ui.widget.filePlatter.platter.OnTileRemovedListener;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.platter.grid.GridPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Attachments to and from an attachment grid. A file of this device that is still to be uploaded
 * is an attachment without dentry id whose name is the file's path.
 */
public final class PlatterUtils {
    public static final int MAX_TILES = 9;

    /** The attachments of the grid's tiles, in order (the "add" tile is none). */
    public static List<Attachment> getAttachments(IPlatter platter) {
        List<Attachment> attachments = new ArrayList<>();
        for (BaseTile tile : platter.getAllTiles()) {
            if (tile instanceof FileTile) {
                FileTile t = (FileTile) tile;
                attachments.add(t.getAttachment() != null ? t.getAttachment() : local(1, new File(t.getFileLocalPath()), 0));
            } else if (tile instanceof AudioTile) {
                AudioTile t = (AudioTile) tile;
                attachments.add(t.getAttachment() != null ? t.getAttachment() : local(2, t.getFile(), t.getDuration()));
            }
        }
        return attachments;
    }

    private static Attachment local(int type, File file, int duration) {
        return new Attachment(type, null, file.getPath(), file.length(), duration);
    }

    public static void addAttachmentsWithListener(Context context, GridPlatter platter, List<Attachment> attachments,
                                                  boolean editable, OnTileRemovedListener listener) {
        platter.setEditable(editable);
        if (attachments == null) {
            return;
        }
        for (Attachment a : attachments) {
            if (a.getType() == 1) {
                platter.addTile(new FileTile(context, platter, a, listener));
            } else if (a.getType() == 2) {
                platter.addTile(new AudioTile(context, platter, a, listener));
            }
        }
    }

    public static void addAttachments(Context context, GridPlatter platter, List<Attachment> attachments, boolean editable) {
        addAttachmentsWithListener(context, platter, attachments, editable, null);
    }

    public static void setAttachments(Context context, GridPlatter platter, List<Attachment> attachments, boolean editable) {
        platter.clearAllTiles();
        addAttachments(context, platter, attachments, editable);
    }

    /**
     * Adds a tile before the "add" tile, which stays last while fewer than MAX_TILES tiles are
     * attachments, and goes once there are MAX_TILES.
     */
    public static void addTile(IPlatter platter, BaseTile tile, BaseTile addTile) {
        platter.removeTile(addTile);
        platter.addTile(tile);
        if (getAttachments(platter).size() < MAX_TILES) {
            platter.addTile(addTile);
        }
    }
}
