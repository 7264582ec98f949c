package com.nd.android.common.widget.player;

/** Stand-in for the player library's callbacks. */
public interface PlayerCallBack {
    void onPlayerStart();

    void onPlayerStop();

    void onPlayerPause();

    void onPlayerCompletion();

    void onPlayModeChange();
}
