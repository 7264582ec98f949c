package com.nd.android.common.widget.player;

/** Stand-in for the player library's settings: the callback of one playback. */
public class AudioRecordPlayerConfig {
    private PlayerCallBack callback;

    public PlayerCallBack getCallback() {
        return callback;
    }

    public static class Builder {
        private final AudioRecordPlayerConfig config = new AudioRecordPlayerConfig();

        public Builder setAudioRecordPlayerCallback(PlayerCallBack callback) {
            config.callback = callback;
            return this;
        }

        public AudioRecordPlayerConfig build() {
            return config;
        }
    }
}
