/*
 * Tests the profile photo upload through UploadPhotoService and UploadPhotoUtil against the test
 * server. A receiver registered before each test gathers the upload and inform broadcasts, and the
 * tests read the results from those broadcasts, toasts, preferences and the server's user record.
 * The failure test changes the signed-in user, stops the server and drops the network in turn,
 * then restarts the server so the rule can stop it afterwards.
 */
package com.nd.photomeet.service;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.call;
import static com.nd.app.factory.xftapp.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.photomeet.ui.util.PreferenceUtil;
import com.nd.photomeet.ui.util.UploadPhotoUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


/** The profile photo upload, as the photomeet screens start it (an Intent, or the util). */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * Both actions are collected in one list in arrival order, so the indexes follow the order of
     * the uploads.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void start() throws Exception {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(AppDriver.app()).registerReceiver(receiver, new IntentFilter("upload_status_receive_action"));
        LocalBroadcastManager.getInstance(AppDriver.app()).registerReceiver(receiver, new IntentFilter("inform_status_receive_action"));
    }

    /**
     * Each call overwrites the same three-byte file in the cache directory and returns its path.
     */
    private static String photo() throws Exception {
        File file = new File(AppDriver.app().getCacheDir(), "me.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{10, 20, 30});
        out.close();
        return file.getPath();
    }

    private void upload(String path) {
        // onHandleIntent runs on the test thread, so the upload starts at once. settle then runs
        // the main looper for 400 ms so toasts and broadcasts arrive.
        UploadPhotoService service = Robolectric.buildIntentService(UploadPhotoService.class).create().get();
        service.onHandleIntent(new Intent().putExtra("local_file_path", path));
        AppDriver.settle();
    }

    @Test
    public void photoIsUploadedAndBecomesTheUsersPhoto() throws Exception {
        upload(photo());
        assertEquals("Upload succeeded", toast());
        Intent done = broadcasts.get(0);
        // The default is false, so a missing extra fails the check.
        assertTrue(done.getBooleanExtra("upload_status", false));
        String dentryId = done.getStringExtra("upload_dentry_id");
        // The preference key is prefixed with the uid of the signed-in user.
        assertEquals(dentryId, PreferenceUtil.read(AppDriver.app(), "1001_login_user_dentry_id", ""));
        // The test polls the server as uid 0 until the user record holds the new dentry id. A
        // failed call counts as not yet.
        await(() -> {
            try {
                return call("GET", "/users/1001", 0, null).contains(dentryId);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void reportedUserGetsTheInformNoticeAndFailuresAreTold() throws Exception {
        AppFactory.instance().signIn(1004);
        upload(photo());
        // For this user the only broadcast is the inform action, and it is sent exactly once.
        assertEquals("inform_status_receive_action", broadcasts.get(0).getAction());
        assertEquals(1, broadcasts.size());

        // a user the photomeet server does not know: the file is stored, the photo change fails
        AppFactory.instance().signIn(1099);
        upload(photo());
        // The default is true, so only an explicit false passes.
        assertTrue(!broadcasts.get(1).getBooleanExtra("upload_status", true));
        assertEquals("Upload failed", toast());
        // The preference stays at its default when the photo change fails.
        assertEquals("", PreferenceUtil.read(AppDriver.app(), "1099_login_user_dentry_id", ""));

        AppFactory.instance().signIn(1001);
        // With the server down, the third upload must report failure.
        server.stop();
        upload(photo());
        assertTrue(!broadcasts.get(2).getBooleanExtra("upload_status", true));
        assertEquals("Upload failed", toast());

        // Without an active network the toast changes, but a fourth broadcast is still sent, as
        // the count of 4 shows.
        shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        upload(photo());
        assertEquals("The network is not available", toast());
        assertEquals(4, broadcasts.size());
        // The server is restarted so that the rule's stop after the test has a running server.
        server.restart();
    }

    @Test
    public void utilUploadsWithTheSessionItKeeps() throws Exception {
        // A one-element array lets the anonymous listener store its result for the test to read.
        final String[] stored = new String[1];
        IDataProcessListener listener = new IDataProcessListener() {
            @Override
            public void onSuccess(String localPath, String dentryId) {
                stored[0] = dentryId;
            }

            @Override
            public void onFail(String localPath, Exception e) {
                stored[0] = "failed";
            }
        };
        // The assertions right after this call expect the session, path and listener result to be
        // set before uploadPhoto returns.
        UploadPhotoUtil.uploadPhoto(AppDriver.app(), photo(), listener);
        String session = PreferenceUtil.read(AppDriver.app(), "1001_photo_meet_session", "");
        assertEquals("/photomeet/1001", PreferenceUtil.read(AppDriver.app(), "1001_photo_meet_path", ""));
        // The check expects a 36-character id of hex digits and dashes, the UUID shape.
        assertTrue(stored[0], stored[0].matches("[0-9a-f-]{36}"));
        UploadPhotoUtil.uploadPhoto(AppDriver.app(), photo(), listener);
        // The second upload must reuse the stored session rather than create a new one.
        assertEquals(session, PreferenceUtil.read(AppDriver.app(), "1001_photo_meet_session", ""));
    }
}
