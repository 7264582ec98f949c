package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

import com.nd.sdp.im.editwidget.tilePlatter.platter.grid.IGridSetting;

/**
 * The attachment grid: four 72 dp cells a row.
 */
public class FileGridSetting implements IGridSetting {

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public int getTileSizeDp() {
        return 72;
    }
}
