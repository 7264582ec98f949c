package com.nd.hy.android.logger.core;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's file logger: init opens the app's log file (files/logs/app.log), and
 * debug appends a timed line to it.
 */
public class Logger {
    private static final Logger ROOT = new Logger();
    private static File file;

    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        file = new File(dir, "app.log");
    }

    public static Logger getRootLogger() {
        return ROOT;
    }

    /** The log file, once init ran. */
    public static File getFile() {
        return file;
    }

    public synchronized void debug(String message) {
        if (file == null) {
            return;
        }
        try {
            FileWriter out = new FileWriter(file, true);
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " D " + message + "\n");
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
