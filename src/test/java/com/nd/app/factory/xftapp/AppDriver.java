package com.nd.app.factory.xftapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric as a person would: starts the server stand-in at the address of
 * the settings, follows the activities the app starts, waits for background work, reads the screen.
 */
public final class AppDriver {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static StubServer startServer() throws Exception {
        return new StubServer(Uri.parse(app().getString(R.string.settings_server_url)).getPort()).start();
    }

    /** The server stand-in, started before each test and stopped after it. */
    public static class Server extends org.junit.rules.ExternalResource {
        private StubServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            stop();
        }

        public void stop() {
            server.stop();
        }

        public void restart() throws Exception {
            server = startServer();
        }
    }

    /** Sends a request to the server stand-in as a user and answers its body. */
    public static String call(String method, String path, long uid, String json) throws Exception {
        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(
                app().getString(R.string.settings_server_url) + path + (path.contains("?") ? "&" : "?") + "uid=" + uid)
                .openConnection();
        conn.setRequestMethod(method);
        if (json != null) {
            conn.setDoOutput(true);
            conn.getOutputStream().write(json.getBytes("UTF-8"));
        }
        java.io.InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** A task created on the server by creator for the receivers. */
    public static String createTask(long creator, String content, int priority, long deadline, long... receivers)
            throws Exception {
        StringBuilder ids = new StringBuilder();
        for (long r : receivers) {
            ids.append(ids.length() == 0 ? "" : ",").append(r);
        }
        return call("POST", "/tasks", creator, "{\"content\":\"" + content + "\",\"priority\":" + priority
                + ",\"deadline\":" + deadline + ",\"userIds\":[" + ids + "]}");
    }

    /** Stores a file on the content server as the user and answers its dentry id. */
    public static String upload(long uid, byte[] bytes) throws Exception {
        String session = call("GET", "/cs/session", uid, null).replaceAll(".*\"session\":\"([^\"]+)\".*", "$1");
        java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(
                app().getString(R.string.settings_server_url) + "/cs/upload?name=f&session=" + session).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.getOutputStream().write(bytes);
        String answer = new java.util.Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return answer.replaceAll(".*\"dentryId\":\"([^\"]+)\".*", "$1");
    }

    /** Runs the main thread's work until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work that was started finish. */
    public static void settle() {
        final long until = System.currentTimeMillis() + 400;
        await(() -> System.currentTimeMillis() > until);
    }

    /** Opens the next activity the app started, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Opens the activity the caller started for a result, lets the action run in it, and hands its
     * result back to the caller.
     */
    public static <T extends Activity> void forResult(Activity caller, Class<T> type, java.util.function.Consumer<T> action) {
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        action.accept(page);
        settle();
        shadowOf(caller).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
    }

    /** The text of the latest toast. */
    public static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    public static String screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return String.join(" | ", texts(root));
    }
}
