package com.nd.android.common.widget.player;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Stand-in for the player library's voice player: one local audio file at a time on MediaPlayer,
 * with start, stop and completion told to the playback's callback.
 */
public enum AudioRecordPlayer {
    INSTANCE;

    private MediaPlayer player;
    private PlayerCallBack callback;
    private String playingPath;

    public void playVoice(Context context, String filePath, AudioRecordPlayerConfig config) {
        stop();
        callback = config == null ? null : config.getCallback();
        player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayerCallBack done = callback;
                    release();
                    if (done != null) {
                        done.onPlayerCompletion();
                    }
                }
            });
            player.prepare();
            player.start();
            playingPath = filePath;
            if (callback != null) {
                callback.onPlayerStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PlayerCallBack failed = callback;
            release();
            if (failed != null) {
                failed.onPlayerStop();
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            PlayerCallBack stopped = callback;
            release();
            if (stopped != null) {
                stopped.onPlayerStop();
            }
        }
    }

    /** The file playing now, or null. */
    public String getPlayingPath() {
        return playingPath;
    }

    private void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        callback = null;
        playingPath = null;
    }
}
