/*
 * Drives one receiver's feedback on task3 end to end with Robolectric against the server rule. The
 * app is launched to show the task unconfirmed, and feedback is submitted after empty and
 * over-long text are refused. The signed-in user then switches to 1002 to check the creator's
 * overview, and back to 1001 before the editor is reopened and the feedback modified. The helper
 * open starts the editor and returns only once its character counter shows, so each later step can
 * read its views.
 */
package com.nd.sdp.im.assignment.ui.assignment;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.call;
import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static com.nd.app.factory.xftapp.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.assignment.recvFinish.ModifyMyFeedbackActivity;
import com.nd.sdp.im.assignment.ui.feedback.AssignmentFeedbackActivity;
import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;


/** A receiver's own feedback on a task: submitted, then modified; the lists follow. */
@RunWith(RobolectricTestRunner.class)
public class OwnFeedbackTest {
    /**
     * JUnit makes a new test instance, and so a new server, for each test method, and runs the
     * rule around it.
     */
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Starts the feedback editor for sequence id "3" and task "task3", then polls with await until
     * the counter text is on screen before handing the activity back.
     */
    private static ModifyMyFeedbackActivity open() {
        ModifyMyFeedbackActivity.start(AppDriver.app(), "3", "task3");
        ModifyMyFeedbackActivity feedback = next(ModifyMyFeedbackActivity.class);
        await(() -> screen(feedback).contains("characters left"));
        return feedback;
    }

    @Test
    public void feedbackIsSubmittedThenModified() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        // The unconfirmed row for task3 must be there first, because the check after submitting is
        // that this same row text has gone.
        await(() -> screen(main).contains("Review the design draft | Tomorrow 18:30 | Unconfirmed"));

        ModifyMyFeedbackActivity feedback = open();
        EditText text = (EditText) feedback.findViewById(R.id.et_invitation_msg);
        TextView count = (TextView) feedback.findViewById(R.id.tv_txt_count);
        assertEquals("200 characters left", count.getText().toString());
        // Submitting before anything is typed must be refused with the empty-content toast.
        shadowOf(feedback).clickMenuItem(R.id.im_assignment_action_finish);
        assertEquals("The content cannot be empty", toast());
        // A char array of 201 NUL characters, each replaced by 'x', is one past the 200 limit. The
        // warning comes from setting the text alone, with no submit pressed.
        text.setText(new String(new char[201]).replace('\0', 'x'));
        assertEquals("Feedback cannot exceed 200 characters", toast());
        text.setText("Looks good");
        // "Looks good" is 10 characters, so 200 - 10 = 190 left.
        assertEquals("190 characters left", count.getText().toString());
        File picture = new File(feedback.getCacheDir(), "mine.png");
        // An empty file in the cache dir gives the photo tile a path that exists on disk.
        picture.createNewFile();
        feedback.addPhotoTiles(Collections.singletonList(picture.getPath()));
        shadowOf(feedback).clickMenuItem(R.id.im_assignment_action_finish);
        await(() -> "Feedback submitted".equals(toast()));
        assertTrue(feedback.isFinishing());
        // The row text must disappear from the main list once the submission is reflected there.
        await(() -> !screen(main).contains("Review the design draft | Tomorrow 18:30 | Unconfirmed"));

        // As user 1002, the overview for sequence 3 must count one done receiver and list the
        // submitter's name. Signing back in as 1001 restores the submitter for the reopened
        // editor.
        AppFactory.instance().signIn(1002);
        AssignmentFeedbackActivity.start(AppDriver.app(), "3");
        AssignmentFeedbackActivity overview = next(AssignmentFeedbackActivity.class);
        await(() -> screen(overview).contains("Done(1)") && screen(overview).contains("Alice Chen"));
        AppFactory.instance().signIn(1001);

        ModifyMyFeedbackActivity again = open();
        // The reopened editor is prefilled with the saved text and the single attached photo.
        assertTrue(screen(again), screen(again).contains("Looks good"));
        assertEquals(1, again.getPlatter().getAllTiles().size());
        ((EditText) again.findViewById(R.id.et_invitation_msg)).setText("Looks fine");
        // Back with unsaved edits shows a dialog instead of closing the screen.
        again.onBackPressed();
        assertFalse(again.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(again).clickMenuItem(R.id.im_assignment_action_finish);
        await(() -> "Feedback modified".equals(toast()));
        // The stored task is fetched through the API as user 1001, so the check covers the saved
        // content and status 2, not only the toast.
        String task = call("GET", "/tasks/task3", 1001, null);
        assertTrue(task, task.contains("\"content\":\"Looks fine\"") && task.contains("\"status\":2"));
    }
}
