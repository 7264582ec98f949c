/*
 * Checks the video log helper LogUtil by replaying a player session through its static calls and
 * reading where the lines land. init sets the on/off switch and the output mode, and it comes
 * before the calls it governs. The checkVideoStart/checkVideoEnd and
 * bufferVideoStart/bufferVideoEnd pairs time spans on the main looper clock, which wait advances.
 * The first check plus the first buffering add up to a first-video total, and that first check
 * time holds until checkVideoFinish. Android log lines are read back from ShadowLog under
 * LogUtil.TAG.
 */
package com.nd.sdp.ele.android.video.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.hy.android.logger.core.Logger;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.engine.model.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The video check log as the player writes it, in each output mode (the README's example). */
@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
    /**
     * The application context from AppDriver, passed to every LogUtil call.
     */
    private final Context context = AppDriver.app();

    /**
     * Collects only the message text of the entries under LogUtil.TAG, in log order, so assertions
     * compare plain strings.
     */
    private static List<String> androidLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Advancing the main looper's clock by a fixed amount makes the measured durations exact; for
     * example, wait(120) gives "Check took 120 ms".
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The player's part: two qualities checked, the first buffered, a play error and a retry. */
    private void playerRun() {
        Video hd = new Video("http://videos.example/hd.mp4");
        Video sd = new Video("http://videos.example/sd.mp4");
        // LinkedHashMap keeps hd before sd, which fixes the order of the quality lines in the
        // first message.
        Map<String, List<Video>> qualities = new LinkedHashMap<>();
        qualities.put("hd", Arrays.asList(hd));
        qualities.put("sd", Arrays.asList(sd));
        LogUtil.checkVideosInfo(context, qualities);
        LogUtil.checkVideoStart(context, hd);
        wait(120);
        // hd is checked first, so its 120 ms becomes the first check time; adding 50 ms of
        // buffering makes the total 170 ms.
        LogUtil.checkVideoEnd(context, hd, true);
        LogUtil.checkVideoStart(context, sd);
        wait(300);
        LogUtil.checkVideoEnd(context, sd, false);
        LogUtil.bufferVideoStart(context, hd);
        wait(50);
        LogUtil.bufferVideoEnd(context, hd);
        // checkVideoFinish comes after the total line has been logged, which ends the first-video
        // span.
        LogUtil.checkVideoFinish();
        LogUtil.onPlayError(context, new ErrorInfo("decoder stalled"));
        LogUtil.retryPlay(context, hd);
    }

    @Test
    public void eachModeSendsTheLinesWhereItSays() throws Exception {
        // In Android log mode, all ten player lines go to the log in call order.
        LogUtil.init(context, true, LogUtil.ANDROID_LOG);
        playerRun();
        List<String> lines = androidLog();
        System.out.println("ANDROID LOG: " + lines);
        assertEquals(Arrays.asList(
                "Video urls: \nQuality: hd\nurl: http://videos.example/hd.mp4\nQuality: sd\nurl: http://videos.example/sd.mp4\n",
                "Checking video url: http://videos.example/hd.mp4", "Check took 120 ms, url valid",
                "Checking video url: http://videos.example/sd.mp4", "Check took 300 ms, url invalid",
                "Buffering: http://videos.example/hd.mp4", "Buffering took 50 ms", "First video took 170 ms in all",
                "Play error: decoder stalled", "Network error, playing again: http://videos.example/hd.mp4"), lines);

        // stdout is swapped for a buffer and restored in finally, so console output comes back
        // even if a call throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // This mode prints the line and also writes it to the log file. The value 7 and the
            // disabled init that follow print nothing more, as the single captured line shows.
            LogUtil.init(context, true, LogUtil.SYSTEM_OUT_LOG_AND_WRITE);
            LogUtil.retryPlay(context, new Video("http://videos.example/b.mp4"));
            LogUtil.init(context, true, 7);
            LogUtil.retryPlay(context, new Video("http://videos.example/c.mp4"));
            LogUtil.init(context, false, LogUtil.SYSTEM_OUT_LOG);
            LogUtil.retryPlay(context, new Video("http://videos.example/d.mp4"));
        } finally {
            System.setOut(console);
        }
        assertEquals("Network error, playing again: http://videos.example/b.mp4\n", printed.toString());
        // Logger.getFile gives the file that the write mode appended to; its last line has a D
        // level marker before the message.
        String file = new String(Files.readAllBytes(Logger.getFile().toPath()), "UTF-8");
        System.out.println("LOG FILE: " + file);
        assertTrue(file, file.endsWith(" D Network error, playing again: http://videos.example/b.mp4\n"));
        // Still ten lines: none of the calls after the first run added anything to the Android
        // log.
        assertEquals(10, androidLog().size());
    }

    @Test
    public void firstCheckTimeHoldsUntilFinishAndNullMapGivesNothing() {
        LogUtil.init(context, true, LogUtil.ANDROID_LOG);
        Video v = new Video("http://videos.example/a.mp4");
        LogUtil.checkVideoStart(context, v);
        wait(40);
        LogUtil.checkVideoEnd(context, v, true);
        // A second check of 900 ms does not replace the first one of 40 ms, so the total is 40 +
        // 10 = 50 ms.
        LogUtil.checkVideoStart(context, v);
        wait(900);
        LogUtil.checkVideoEnd(context, v, true);
        LogUtil.bufferVideoStart(context, v);
        wait(10);
        LogUtil.bufferVideoEnd(context, v);
        assertTrue(androidLog().contains("First video took 50 ms in all"));
        LogUtil.checkVideoFinish();
        // After checkVideoFinish, the next check starts a new first span: 200 ms of checking plus
        // 0 ms of buffering gives 200 ms.
        LogUtil.checkVideoStart(context, v);
        wait(200);
        LogUtil.checkVideoEnd(context, v, true);
        LogUtil.bufferVideoStart(context, v);
        LogUtil.bufferVideoEnd(context, v);
        assertTrue(androidLog().contains("First video took 200 ms in all"));
        LogUtil.checkVideoFinish();
        // A null map formats to an empty string instead of failing.
        assertEquals("", LogUtil.formatInfo(context, null));
    }
}
