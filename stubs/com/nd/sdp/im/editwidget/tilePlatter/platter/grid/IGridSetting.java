package com.nd.sdp.im.editwidget.tilePlatter.platter.grid;

/** Stand-in for the edit-widget library's grid settings: columns and the tile size in dp. */
public interface IGridSetting {
    int getColumnCount();

    int getTileSizeDp();
}
