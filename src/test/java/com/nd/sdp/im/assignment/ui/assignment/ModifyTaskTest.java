/*
 * Covers a creator editing a task. A task is put on the AppDriver server and its creator detail is
 * opened; the modify screen comes from the detail's menu, and the finish item saves the changes.
 * Checks then read the stored task back through call, reopen the detail, or watch the main list
 * reorder. Other cases cover the remind row, leaving with and without edits, and an id the server
 * does not know.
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

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.assignment.edit.ModifyAssignmentActivity;
import com.nd.sdp.im.assignment.ui.assignment.initiated.MyCreatedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.main.AssignmentMainActivity;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.EditPlatterCommonView;
import com.nd.sdp.im.assignment.ui.widget.time.AssignmentRemindTimeActivity;
import com.nd.sdp.im.assignment.ui.widget.time.AssignmentSetTimeLayout;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;
import com.nd.smartcan.appfactory.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;


/** The creator changes a task from its detail; the detail and the server follow. */
@RunWith(RobolectricTestRunner.class)
public class ModifyTaskTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a new server.
     */
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Opens the detail for task5, taps menu item 1 to reach the modify screen, and waits until the
     * old content has loaded; the detail is handed back through the array.
     */
    private static ModifyAssignmentActivity openModify(MyCreatedAssignmentDetailActivity[] detail) {
        MyCreatedAssignmentDetailActivity.start(AppDriver.app(), "task5", "5");
        detail[0] = next(MyCreatedAssignmentDetailActivity.class);
        shadowOf(detail[0]).clickMenuItem(1);
        ModifyAssignmentActivity modify = next(ModifyAssignmentActivity.class);
        await(() -> screen(modify).contains("Old words"));
        return modify;
    }

    @Test
    public void changesAreStoredAndShown() throws Exception {
        String kept = AppDriver.upload(1001, new byte[]{1});
        String dropped = AppDriver.upload(1001, new byte[]{2});
        // The deadline is formatIsoTime(-1) parsed back, the far-future value that shows on screen
        // as no deadline.
        call("POST", "/tasks", 1001, "{\"content\":\"Old words\",\"priority\":1,\"deadline\":" + TimeUtils.parseIsoTime(
                TimeUtils.formatIsoTime(-1)) + ",\"userIds\":[1002],\"attachments\":[{\"type\":1,\"dentryID\":\"" + kept
                + "\"},{\"type\":1,\"dentryID\":\"" + dropped + "\"}]}");
        MyCreatedAssignmentDetailActivity[] detail = new MyCreatedAssignmentDetailActivity[1];
        ModifyAssignmentActivity modify = openModify(detail);
        String shown = screen(modify);
        // The loaded screen must show the receiver and the no-deadline label.
        assertTrue(shown, shown.contains("Bob Li") && shown.contains("No deadline"));

        EditPlatterCommonView editor = (EditPlatterCommonView) modify.findViewById(R.id.assignment_common_view);
        editor.getEditText().setText("New words");
        ViewGroup tiles = editor.getPlatter();
        // the second attachment's remove button
        ((ViewGroup) tiles.getChildAt(1)).getChildAt(1).performClick();
        File picture = new File(modify.getCacheDir(), "added.png");
        picture.createNewFile();
        // The new picture goes in through addPhotoTiles rather than through the picker.
        modify.addPhotoTiles(Collections.singletonList(picture.getPath()));
        modify.findViewById(R.id.tv_priority_three).performClick();
        modify.findViewById(R.id.rl_deadline).performClick();
        // The deadline page's result is handed straight back, with ONEWEEK under ENUMENDTIME.
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("ENUMENDTIME", EndTimeOption.ONEWEEK));

        shadowOf(modify).clickMenuItem(R.id.im_assignment_action_finish);
        await(() -> "Task modified".equals(toast()));
        String task = call("GET", "/tasks/task5", 1001, null);
        // The stored task must hold the new content, priority 3 and the kept id, must not hold the
        // dropped id, and must carry the one-week deadline value.
        assertTrue(task, task.contains("\"content\":\"New words\"") && task.contains("\"priority\":3")
                && task.contains(kept) && !task.contains(dropped) && task.contains("\"deadline\":" + EndTimeOption.ONEWEEK.getFinalTime()));
        // split gives one more piece than there are matches, so 3 pieces mean 2 attachments: the
        // kept one plus the added picture.
        assertEquals(2, task.split("dentryID").length - 1);

        // A freshly opened detail shows the saved content.
        MyCreatedAssignmentDetailActivity.start(AppDriver.app(), "task5", "5");
        MyCreatedAssignmentDetailActivity reopened = next(MyCreatedAssignmentDetailActivity.class);
        await(() -> screen(reopened).contains("New words"));
    }

    @Test
    public void aNewDeadlineAloneReordersTheListAndRemindersCanBeSet() throws Exception {
        // A deadline ten days out puts this task after the weekly report in the main list.
        AppDriver.createTask(1001, "Old words", 2, System.currentTimeMillis() + 10 * 86400000L, 1002);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        await(() -> screen(main).contains("Old words"));
        assertTrue(screen(main).indexOf("Prepare the weekly report") < screen(main).indexOf("Old words"));
        MyCreatedAssignmentDetailActivity[] detail = new MyCreatedAssignmentDetailActivity[1];
        ModifyAssignmentActivity modify = openModify(detail);
        // a deadline and no reminder: the remind row opens the picker
        modify.findViewById(R.id.rl_remind).performClick();
        assertEquals(AssignmentRemindTimeActivity.class.getName(),
                shadowOf(modify).getNextStartedActivityForResult().intent.getComponent().getClassName());

        modify.findViewById(R.id.rl_deadline).performClick();
        // Moving the deadline to one day puts the task ahead of the weekly report.
        shadowOf(modify).receiveResult(shadowOf(modify).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("ENUMENDTIME", EndTimeOption.ONEDAY));
        shadowOf(modify).clickMenuItem(R.id.im_assignment_action_finish);
        await(() -> "Task modified".equals(toast()));
        await(() -> screen(main).indexOf("Old words") < screen(main).indexOf("Prepare the weekly report"));
    }

    @Test
    public void leavingWithChangesAsksAndNoDeadlineStaysNone() throws Exception {
        call("POST", "/tasks", 1001, "{\"content\":\"Old words\",\"deadline\":" + TimeUtils.parseIsoTime(
                TimeUtils.formatIsoTime(-1)) + ",\"userIds\":[1002]}");
        MyCreatedAssignmentDetailActivity[] detail = new MyCreatedAssignmentDetailActivity[1];
        ModifyAssignmentActivity modify = openModify(detail);
        // The no-deadline task maps back to INFINITETIME in the time layout.
        assertEquals(EndTimeOption.INFINITETIME, ((AssignmentSetTimeLayout) modify.findViewById(R.id.time_layout)).getDeadline());
        // Without changes, back finishes the screen at once.
        modify.onBackPressed();
        assertTrue(modify.isFinishing());

        // An unknown id still opens the screen, which then shows the no-such-task toast.
        ModifyAssignmentActivity.start(AppDriver.app(), "99", "task99");
        next(ModifyAssignmentActivity.class);
        await(() -> "No such task".equals(toast()));

        ModifyAssignmentActivity again = openModify(detail);
        ((EditPlatterCommonView) again.findViewById(R.id.assignment_common_view)).getEditText().setText("Other words");
        // After an edit, back stays on the screen and shows a confirm dialog.
        again.onBackPressed();
        assertFalse(again.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
