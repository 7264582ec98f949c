package com.nd.sdp.im.assignment.ui.widget.filePlatter.platter;

/**
 * Where a tile's file comes from: the task service (already stored) or this device.
 */
public enum TileSourceType {
    FromServer,
    FromImagePicker,
    FromAudioRcorder
}
