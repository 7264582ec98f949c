/*
 * Covers the creator's feedback overview for a task with four receivers, two of whom give feedback
 * before it opens. It checks the done and not-done tabs and their order, the remind button's
 * select mode, a reload during selection, and sending a reminder. The cooldown countdown is driven
 * through an RxJava TestScheduler installed as the computation scheduler. The helper page reads a
 * tab's list, and seconds advances that clock one second at a time while draining the main looper.
 * The hook is reset before the last step, which opens one finished receiver's feedback detail.
 */
package com.nd.sdp.im.assignment.ui.feedback;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.call;
import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static com.nd.app.factory.xftapp.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.ui.assignment.initiated.MyCreatedAssignmentDetailActivity;
import com.nd.sdp.im.assignment.ui.assignment.recvFinish.FeedbackDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;


/** The creator's feedback overview, the reminder with its cooldown, one feedback's detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackOverviewTest {
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /**
     * Reaches the RecyclerView of a tab through the pager's adapter; the test uses index 0 as not
     * done and index 1 as done.
     */
    private static RecyclerView page(AssignmentFeedbackActivity overview, int index) {
        return (RecyclerView) ((FeedbackPagerAdapter) ((ViewPager) overview.findViewById(R.id.vp_content)).getAdapter())
                .getItem(index).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Stepping one second at a time, idling the main looper after each, lets every tick's UI
     * update run before the next tick.
     */
    private static void seconds(TestScheduler clock, int count) {
        for (int i = 0; i < count; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void overviewRemindsTheUnfinishedAndOpensAFeedback() throws Exception {
        // Later calls refer to this task as task5 and sequence 5.
        call("POST", "/tasks", 1001, "{\"content\":\"Collect the forms\",\"userIds\":[1002,1003,1004,1005]}");
        call("POST", "/tasks/task5/feedback", 1005, "{\"content\":\"Form in\",\"attachments\":[]}");
        // The short pause gives the two feedbacks different times, so the order of finishers is
        // fixed for the assertion below.
        Thread.sleep(5);
        call("POST", "/tasks/task5/feedback", 1003, "{\"content\":\"Report sent\",\"attachments\":[]}");
        MyCreatedAssignmentDetailActivity.start(AppDriver.app(), "task5", "5");
        MyCreatedAssignmentDetailActivity detail = next(MyCreatedAssignmentDetailActivity.class);
        await(() -> screen(detail).contains("Carol Wu"));
        detail.findViewById(R.id.tv_feedback).performClick();
        AssignmentFeedbackActivity overview = next(AssignmentFeedbackActivity.class);
        await(() -> screen(overview).contains("Not done(2)") && screen(overview).contains("Done(2)")
                && screen(overview).contains("Eve Sun") && screen(overview).contains("Dan Zhou"));
        // finished in the order they finished
        assertTrue(screen(overview), screen(overview).indexOf("Eve Sun") < screen(overview).indexOf("Carol Wu"));

        Button hasten = (Button) overview.findViewById(R.id.btn_hasten);
        hasten.performClick();
        // Entering select mode checks both unfinished receivers, so the count is 2; tapping a row
        // unchecks it, leaving 1.
        assertEquals("Confirm reminder(2)", hasten.getText().toString());
        RecyclerView unfinished = page(overview, 0);
        screen(overview);
        unfinished.getChildAt(0).performClick();
        assertEquals("Confirm reminder(1)", hasten.getText().toString());
        // Back in select mode only leaves that mode; the screen stays open and the button goes
        // back to "Remind".
        overview.onBackPressed();
        assertFalse(overview.isFinishing());
        assertEquals("Remind", hasten.getText().toString());

        // the task loads again while selecting: select mode ends, and the button enters it anew
        hasten.performClick();
        // A fresh presenter loading the same task produces a reload while selection is active.
        new FeedbackPresenter(overview, "5").load();
        await(() -> !overview.progressDialog.isShowing() && hasten.getVisibility() == View.VISIBLE);
        assertEquals("Remind", hasten.getText().toString());
        hasten.performClick();
        assertEquals("Confirm reminder(2)", hasten.getText().toString());
        screen(overview);
        unfinished.getChildAt(0).performClick();
        hasten.performClick();
        // After confirming with one receiver, the button shows a countdown beginning "Remind(3"
        // and is disabled. The server records 1004 as the last reminded receiver.
        await(() -> hasten.getText().toString().startsWith("Remind(3"));
        assertFalse(hasten.isEnabled());
        String task = call("GET", "/tasks/task5", 1001, null);
        assertTrue(task, task.contains("\"lastHastened\":[1004]"));

        // open again: the cooldown comes from the service (its countdown on a clock the test moves)
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler work, the countdown included, now runs on the test clock and moves
        // only when seconds advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        AssignmentFeedbackActivity.start(AppDriver.app(), "5");
        AssignmentFeedbackActivity again = next(AssignmentFeedbackActivity.class);
        Button later = (Button) again.findViewById(R.id.btn_hasten);
        // The remaining cooldown comes from the service, so the first digit may be 2 or 3
        // depending on the time elapsed.
        await(() -> later.getText().toString().startsWith("Remind(2") || later.getText().toString().startsWith("Remind(3"));
        // The button is enabled by hand so the click reaches the service, which refuses with the
        // too-often toast.
        later.setEnabled(true);
        later.performClick();
        assertEquals("Reminded too often, try again later", toast());
        // loaded again 100 s later: only the new countdown runs on, to its end
        seconds(clock, 100);
        new FeedbackPresenter(again, "5").load();
        await(() -> !again.progressDialog.isShowing() && later.getVisibility() == View.VISIBLE);
        seconds(clock, 250);
        assertFalse(later.isEnabled());
        // Resetting the hooks lets later RxJava work use the normal schedulers again.
        RxJavaHooks.reset();

        // The first row of the done tab is the earliest finisher, whose feedback text shows in the
        // detail.
        page(overview, 1).getChildAt(0).performClick();
        FeedbackDetailActivity feedback = next(FeedbackDetailActivity.class);
        await(() -> screen(feedback).contains("Eve Sun"));
        assertTrue(screen(feedback), screen(feedback).contains("Form in"));
    }
}
