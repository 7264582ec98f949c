package com.nd.sdp.im.assignment.ui.assignment;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.call;
import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.common.widget.player.AudioRecordPlayer;
import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.GalleryActivity;
import com.nd.sdp.im.assignment.ui.assignment.initiated.MyCreatedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.recv.MyReceivedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.recvFinish.ModifyMyFeedbackActivity;
import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.sdp.im.assignment.ui.widget.EditPlatterCommonView;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.LauncherActivity;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;


/** A task's detail for its creator (from the list) and for a receiver (from the task page). */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void creatorSeesTheTaskWithProgressAndAttachmentsThatOpen() throws Exception {
        // Both uploads are made as user 1001 and return ids. The task refers to them by dentryID:
        // the first as type 1, the second as type 2 with a duration of 2.
        String picture = AppDriver.upload(1001, new byte[]{1, 2, 3});
        String voice = AppDriver.upload(1001, new byte[]{4, 5, 6, 7});
        // The deadline is three hours ahead and the receivers are 1002 and 1003. Star 1 is what
        // makes iv_star visible below.
        call("POST", "/tasks", 1001, "{\"content\":\"Check the photos\",\"priority\":1,\"star\":1,\"deadline\":"
                + (System.currentTimeMillis() + 3 * 3600 * 1000) + ",\"userIds\":[1002,1003],\"attachments\":["
                + "{\"type\":1,\"dentryID\":\"" + picture + "\"},{\"type\":2,\"dentryID\":\"" + voice + "\",\"duration\":2}]}");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        await(() -> screen(main).contains("Check the photos"));
        RecyclerView created = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The test expects the new task in the first row of the initiated list.
        created.getChildAt(0).performClick();
        MyCreatedAssignmentDetailActivity detail = next(MyCreatedAssignmentDetailActivity.class);
        await(() -> screen(detail).contains("Alice Chen") && screen(detail).contains("Carol Wu")
                && screen(detail).contains("Bob Li"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("Check the photos") && shown.contains("Bob Li") && shown.contains("Unconfirmed"));
        // Three hours minus the seconds already spent can show as 2 hours when rounded down, so
        // either reading passes.
        assertTrue(shown, shown.contains("Left: 2 hours") || shown.contains("Left: 3 hours"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_star).getVisibility());

        ViewGroup tiles = ((EditPlatterCommonView) detail.findViewById(R.id.assignment_common_view)).getPlatter();
        ((ViewGroup) tiles.getChildAt(0)).getChildAt(0).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null);
        Intent viewer = started[0];
        assertEquals(GalleryActivity.class.getName(), viewer.getComponent().getClassName());
        String url = ((java.util.List<com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData>)
                viewer.getSerializableExtra("gallery_data")).get(0).getShowUrl();
        // The gallery's show URL must be a content-service download link carrying the uploaded
        // picture's id.
        assertTrue(url, url.contains("/cs/download") && url.contains(picture));

        // The voice clip is expected under im_assignment in the cache dir, named by its id.
        // Robolectric's media player needs info registered for a data source before it can play
        // it: 2000 ms long, with no preparation delay.
        File local = new File(AppDriver.app().getCacheDir(), "im_assignment/" + voice);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ((ViewGroup) tiles.getChildAt(1)).getChildAt(0).performClick();
        await(() -> local.getPath().equals(AudioRecordPlayer.INSTANCE.getPlayingPath()));
        // The downloaded file holds the 4 uploaded bytes.
        assertEquals(4, local.length());
    }

    /**
     * Creates a task for receiver 1002 due deadlineFromNow ms ahead and opens its creator detail.
     * It returns the rest-time text, or "" when the label is not visible.
     */
    private static String restTime(long deadlineFromNow) throws Exception {
        String task = call("POST", "/tasks", 1001, "{\"content\":\"Soon\",\"deadline\":"
                + (System.currentTimeMillis() + deadlineFromNow) + ",\"userIds\":[1002]}");
        // The id is cut from the JSON reply with a regex. The sequence id passed next is the id
        // minus its first four characters, as "task3" gives "3".
        String id = task.replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        MyCreatedAssignmentDetailActivity.start(AppDriver.app(), id, id.substring(4));
        MyCreatedAssignmentDetailActivity detail = next(MyCreatedAssignmentDetailActivity.class);
        await(() -> screen(detail).contains("Soon"));
        android.widget.TextView rest = (android.widget.TextView) detail.findViewById(R.id.tv_rest_time);
        return rest.getVisibility() == View.VISIBLE ? rest.getText().toString() : "";
    }

    @Test
    public void restTimeShowsOnlyUnderADay() throws Exception {
        // 30 minutes plus 30 s, so the label still reads 30 minutes after the time the test itself
        // takes; the 23-hour case adds a minute for the same reason.
        assertTrue(restTime(30 * 60 * 1000 + 30000).matches("Left: 30 minutes"));
        assertEquals("Left: 23 hours", restTime(23 * 3600 * 1000 + 60000));
        // 25 hours is over a day and -60000 ms is already past; both hide the label.
        assertEquals("", restTime(25 * 3600 * 1000));
        assertEquals("", restTime(-60000));
    }

    @Test
    public void taskPageOpensTheReceiversDetailAndItsFeedback() {
        // An unknown taskid in the page URI gives a toast instead of a screen.
        AppFactory.instance().goPage(AppDriver.app(), new PageUri("cmp://com.nd.sdp.component.grouptask/task?taskid=nope"));
        await(() -> "No such task".equals(com.nd.app.factory.xftapp.AppDriver.toast()));
        AppFactory.instance().goPage(AppDriver.app(), new PageUri("cmp://com.nd.sdp.component.grouptask/task?taskid=task3"));
        AppDriver.settle();
        MyReceivedAssignmentDetailActivity detail = next(MyReceivedAssignmentDetailActivity.class);
        await(() -> screen(detail).contains("Review the design draft") && screen(detail).contains("Carol Wu"));
        // The receiver's view hides the author block.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_author_info).getVisibility());
        // the receivers: the signed-in user first
        assertTrue(screen(detail), screen(detail).indexOf("| Me |") < screen(detail).indexOf("Carol Wu"));
        // Menu item 1 starts the feedback editor, passing the task's sequence id and id as extras.
        shadowOf(detail).clickMenuItem(1);
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(ModifyMyFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("3", feedback.getStringExtra("SeqID"));
        assertEquals("task3", feedback.getStringExtra("AssignmentID"));
    }
}
