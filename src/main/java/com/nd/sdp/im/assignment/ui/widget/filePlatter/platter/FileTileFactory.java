package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

/**
 * The attachment grid of the feedback screens; the same grid as FileGridSetting.
 */
public class FileTileFactory extends FileGridSetting {
}
