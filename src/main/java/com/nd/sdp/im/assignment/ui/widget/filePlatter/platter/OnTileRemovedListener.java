package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

/**
 * Told when the user removed a tile from an editable platter.
 */
public interface OnTileRemovedListener {
    void onTileRemoved(BaseTile tile);
}
