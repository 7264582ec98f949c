package com.nd.sdp.im.editwidget.tilePlatter.platter;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.List;

/** Stand-in for the edit-widget library's tile holder. */
public interface IPlatter {
    void addTile(BaseTile tile);

    void removeTile(BaseTile tile);

    List<BaseTile> getAllTiles();
}
