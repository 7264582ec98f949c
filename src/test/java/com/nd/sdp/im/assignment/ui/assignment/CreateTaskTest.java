/*
 * Drives the task create screen end to end on Robolectric against the AppDriver server. The main
 * test opens the screen from the launcher and fills in receivers through the org picker, content,
 * a picture, a voice note, a deadline, priority and a star. It submits through the finish menu
 * item, then checks the task the server stored and the main list. Screens are chained with next,
 * picker activities answer through forResult, and toast and screen read what the user would see. A
 * second test walks the checks the screen makes before creating, and a third starts the screen
 * with shared content.
 */
package com.nd.sdp.im.assignment.ui.assignment;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.call;
import static com.nd.app.factory.xftapp.AppDriver.forResult;
import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static com.nd.app.factory.xftapp.AppDriver.settle;
import static com.nd.app.factory.xftapp.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.assignment.create.CreateNewAssignmentActivity;
import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.sdp.im.assignment.ui.util.AssignmentViewUtils;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.EditPlatterCommonView;
import com.nd.sdp.im.assignment.ui.widget.time.AssignmentEndTimeActivity;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;
import com.nd.smartcan.appfactory.ChooseOrgGroupsActivity;
import com.nd.smartcan.appfactory.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


/** A task made on the create screen, with receivers, attachments, deadline and priority. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    /**
     * JUnit makes a new instance, and so a new server, for each test method.
     */
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * The array is an out parameter: callers keep the main activity for later checks and get the
     * create screen as the return value.
     */
    private static CreateNewAssignmentActivity openCreate(AssignmentMainActivity[] main) {
        // Setting up the launcher brings up the main activity, which next picks up; tapping the
        // new-task button then opens the create screen.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        main[0] = next(AssignmentMainActivity.class);
        main[0].findViewById(R.id.btn_new_assignment).performClick();
        return next(CreateNewAssignmentActivity.class);
    }

    /**
     * The content lives in the EditText inside the shared editor view, so setting its text is how
     * the tests type.
     */
    private static void typeContent(CreateNewAssignmentActivity create, String text) {
        ((EditPlatterCommonView) create.findViewById(R.id.assignment_common_view)).getEditText().setText(text);
    }

    @Test
    public void createsATaskThatTheListShows() throws Exception {
        AssignmentMainActivity[] main = new AssignmentMainActivity[1];
        CreateNewAssignmentActivity create = openCreate(main);
        // receivers from the host's picker: Bob, and the design group
        pickReceivers(create, "Bob Li", "Design");
        await(() -> screen(create).contains("Bob Li") && screen(create).contains("Design"));

        typeContent(create, "Plan the release");
        // a picture from the device's storage
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/release.png");
        // The folder may not exist on the shadow storage, so it is made before the file is
        // written.
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        create.findViewById(R.id.btn_picture).performClick();
        // The picker selects its first photo and confirms with the second child of the list's
        // parent; its result then goes back to the create screen.
        forResult(create, PhotoPickerActivity.class, picker -> {
            ListView photos = findList(picker);
            photos.performItemClick(null, 0, 0);
            photos.setItemChecked(0, true);
            ((Button) ((android.view.ViewGroup) photos.getParent()).getChildAt(1)).performClick();
        });
        // a voice note of 2 s
        create.findViewById(R.id.btn_mic).performClick();
        // The recorder is the latest dialog. Its first button starts the recording and, after two
        // seconds of looper time, stops it.
        Dialog recorder = ShadowDialog.getLatestDialog();
        Button record = findButton(recorder.getWindow().getDecorView());
        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.performClick();
        // deadline in one week, very important, starred
        create.findViewById(R.id.rl_deadline).performClick();
        forResult(create, AssignmentEndTimeActivity.class, page -> {
            ListView options = (ListView) page.findViewById(R.id.lv_end_time);
            // The loop scans every row and keeps the last index whose item is ONEWEEK; row stays 0
            // if no row matches.
            int row = 0;
            for (int i = 0; i < options.getCount(); i++) {
                if (options.getItemAtPosition(i) == EndTimeOption.ONEWEEK) {
                    row = i;
                }
            }
            options.performItemClick(null, row, row);
        });
        // the rows of the stacked widgets lie inside the screen's width
        screen(create);
        int[] at = new int[2];
        // Each of these rows must have a positive width and lie wholly between x = 0 and 1080.
        for (int id : new int[]{R.id.rl_remind, R.id.tv_priority_none, R.id.tv_priority_three, R.id.sc_is_star}) {
            android.view.View row = create.findViewById(id);
            row.getLocationOnScreen(at);
            assertTrue(create.getResources().getResourceEntryName(id) + " at " + at[0],
                    row.getWidth() > 0 && at[0] >= 0 && at[0] + row.getWidth() <= 1080);
        }
        create.findViewById(R.id.tv_priority_three).performClick();
        create.findViewById(R.id.sc_is_star).performClick();

        // The finish item posts the task; the toast confirms it, and the screen closes.
        shadowOf(create).clickMenuItem(R.id.im_assignment_action_finish);
        await(() -> "Task created".equals(toast()));
        assertTrue(create.isFinishing());

        // The stored task must hold the content, priority 3, star 1, and attachments of both type
        // 1 and type 2.
        String task = call("GET", "/tasks/task5", 1001, null);
        assertTrue(task, task.contains("\"content\":\"Plan the release\"") && task.contains("\"priority\":3")
                && task.contains("\"star\":1") && task.contains("\"type\":1") && task.contains("\"type\":2"));
        // The receivers resolve to users 1002 and 1003 but not 1004.
        assertTrue(task, task.contains("\"uid\":1002") && task.contains("\"uid\":1003") && !task.contains("\"uid\":1004"));
        // The main list shows the new task and an initiated count of 3.
        await(() -> screen(main[0]).contains("Plan the release") && screen(main[0]).contains("Initiated(3)"));
        // The receiving side sees the task too, read as user 1003.
        assertTrue(call("GET", "/tasks?list=received", 1003, null).contains("Plan the release"));
    }

    @Test
    public void checksBeforeCreatingAndConfirmsLeaving() {
        AssignmentMainActivity[] main = new AssignmentMainActivity[1];
        CreateNewAssignmentActivity create = openCreate(main);
        // The default deadline is 18:30 today, or 18:30 tomorrow once the current time counts as a
        // late hour.
        String day = TimeUtils.isLateHour(System.currentTimeMillis()) ? "Tomorrow 18:30" : "Today 18:30";
        assertEquals(day, AssignmentViewUtils.formatDeadline(create, create.getDeadline().getFinalTime(), true));
        // The checks come in order (receivers, then content, then the reminder), and each attempt
        // stops at its toast.
        shadowOf(create).clickMenuItem(R.id.im_assignment_action_finish);
        assertEquals("Choose the receivers", toast());

        android.widget.GridView grid = (android.widget.GridView) create.findViewById(R.id.gv_receiver);
        grid.getAdapter().getView(0, null, grid).performClick();
        forResult(create, ChooseOrgGroupsActivity.class, picker -> {
            await(() -> screen(picker).contains("Bob Li"));
            // Only row 1 is checked before confirming.
            findList(picker).setItemChecked(1, true);
            ((Button) ((android.view.ViewGroup) findList(picker).getParent()).getChildAt(1)).performClick();
        });
        shadowOf(create).clickMenuItem(R.id.im_assignment_action_finish);
        assertEquals("Enter the task content", toast());

        typeContent(create, "Call the client");
        EndTimeOption soon = EndTimeOption.CUSTOMTIME;
        // A deadline five minutes away is what leads to the passed-reminder toast below.
        soon.setDefaultTime(System.currentTimeMillis() + 5 * 60 * 1000);
        create.findViewById(R.id.rl_deadline).performClick();
        // The deadline page is not run; its result is delivered directly, with the chosen option
        // under the ENUMENDTIME extra.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().putExtra("ENUMENDTIME", soon));
        shadowOf(create).clickMenuItem(R.id.im_assignment_action_finish);
        assertEquals("The reminder time has passed; change the deadline or the reminder", toast());

        // With edits made, back shows a dialog instead of finishing; settle runs last, before the
        // test ends.
        create.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!create.isFinishing());
        settle();
    }

    @Test
    public void sharedContentFillsTheForm() throws Exception {
        // The shared audio and image payloads both point at this file, which is created empty.
        File note = new File(AppDriver.app().getCacheDir(), "shared.wav");
        note.createNewFile();
        // With group id "1", a text payload fills the content and shows the group as the receiver.
        CreateNewAssignmentActivity.start(AppDriver.app(), "1",
                "{\"content_type\":\"TEXT\",\"content\":{\"text\":\"Shared words\"}}");
        CreateNewAssignmentActivity text = next(CreateNewAssignmentActivity.class);
        assertTrue(screen(text), screen(text).contains("Shared words") && screen(text).contains("This group"));
        CreateNewAssignmentActivity.start(AppDriver.app(), "1",
                "{\"content_type\":\"AUDIO\",\"content\":{\"audio\":{\"local_path\":\"" + note.getPath() + "\"}}}");
        CreateNewAssignmentActivity audio = next(CreateNewAssignmentActivity.class);
        // The audio payload gives two tiles in the editor.
        assertEquals(2, ((EditPlatterCommonView) audio.findViewById(R.id.assignment_common_view)).getTileCount());
        CreateNewAssignmentActivity.start(AppDriver.app(), "1",
                "{\"content_type\":\"IMAGE\",\"content\":{\"image\":{\"local_path\":\"" + note.getPath() + "\"}}}");
        CreateNewAssignmentActivity image = next(CreateNewAssignmentActivity.class);
        assertEquals(1, ((EditPlatterCommonView) image.findViewById(R.id.assignment_common_view)).getPlatterImagePaths().size());

        // shared outside a group: the receivers, two groups among them, come from the picker
        CreateNewAssignmentActivity.start(AppDriver.app(), null,
                "{\"content_type\":\"TEXT\",\"content\":{\"text\":\"Shared words\"}}");
        // With no group id, the test picks all three receivers through the picker.
        CreateNewAssignmentActivity noGroup = next(CreateNewAssignmentActivity.class);
        pickReceivers(noGroup, "Bob Li", "Design", "Project team");
        await(() -> screen(noGroup).contains("Bob Li") && screen(noGroup).contains("Design")
                && screen(noGroup).contains("Project team"));
    }

    /**
     * Sets each picker row's check to whether its text is among names, so rows not named end up
     * unchecked, then confirms with the second child of the list's parent.
     */
    private static void pickReceivers(CreateNewAssignmentActivity create, String... names) {
        android.widget.GridView grid = (android.widget.GridView) create.findViewById(R.id.gv_receiver);
        grid.getAdapter().getView(0, null, grid).performClick();
        forResult(create, ChooseOrgGroupsActivity.class, picker -> {
            // Waiting for a group name makes sure the picker's rows are there before they are
            // checked.
            await(() -> screen(picker).contains("Design"));
            ListView users = findList(picker);
            for (int i = 0; i < users.getCount(); i++) {
                users.setItemChecked(i, java.util.Arrays.asList(names).contains(String.valueOf(users.getItemAtPosition(i))));
            }
            ((Button) ((android.view.ViewGroup) users.getParent()).getChildAt(1)).performClick();
        });
    }

    /**
     * Returns the first ListView in the window's view tree, or null if there is none.
     */
    static ListView findList(android.app.Activity page) {
        return (ListView) find(page.getWindow().getDecorView(), ListView.class);
    }

    static Button findButton(android.view.View root) {
        return (Button) find(root, Button.class);
    }

    /**
     * Pre-order depth-first search: first the view itself, then each child subtree in index order.
     * The first instance of type found is returned, and null means none was found.
     */
    private static android.view.View find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
