package com.nd.android.social.audiorecorder.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.social.audiorecorder.bean.AudioInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the recorder library's dialog (a microphone stand-in): "Record" starts the clock,
 * "Stop" (or the maximum length) ends it and writes a real WAV file of the recorded length, in
 * which the microphone heard silence, then hands it to the listener.
 */
public class AudioRecordDialog extends Dialog {
    private static final int RATE = 8000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView time;
    private final Button button;
    private IOnRecordDialogResultListener listener;
    private int maxDuration = 60;
    private long started;

    public interface IOnRecordDialogResultListener {
        void onRecordResult(AudioInfo info);
    }

    public AudioRecordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        time = new TextView(activity);
        time.setText("0\"");
        button = new Button(activity);
        button.setText("Record");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (started == 0) {
                    started = SystemClock.elapsedRealtime();
                    button.setText("Stop");
                    tick();
                } else {
                    stop();
                }
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(time);
        root.addView(button);
        setContentView(root);
    }

    public void setOnRecordDialogResultListener(IOnRecordDialogResultListener listener) {
        this.listener = listener;
    }

    public void setMaxAudioDuration(int seconds) {
        maxDuration = seconds;
    }

    public void show(AudioInfo info) {
        show();
    }

    private int seconds() {
        return (int) ((SystemClock.elapsedRealtime() - started) / 1000);
    }

    private void tick() {
        if (started == 0) {
            return;
        }
        time.setText(seconds() + "\"");
        if (seconds() >= maxDuration) {
            stop();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tick();
                }
            }, 1000);
        }
    }

    private void stop() {
        int seconds = Math.max(1, Math.min(seconds(), maxDuration));
        started = 0;
        dismiss();
        File file = new File(activity.getCacheDir(), "record_" + System.currentTimeMillis() + ".wav");
        try {
            writeSilence(file, seconds);
        } catch (IOException e) {
            return;
        }
        if (listener != null) {
            listener.onRecordResult(new AudioInfo(file.getAbsolutePath(), seconds));
        }
    }

    /** 8 kHz mono 16-bit PCM. */
    private static void writeSilence(File file, int seconds) throws IOException {
        int data = RATE * 2 * seconds;
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data));
            out.write(new byte[data]);
        } finally {
            out.close();
        }
    }
}
