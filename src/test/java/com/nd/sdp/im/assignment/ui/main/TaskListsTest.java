/*
 * Exercises the main screen's initiated and received lists against the in-process server. It
 * checks row text, tab counts, strike-through and deadline order, a switch to priority order kept
 * across a restart, a zero-deadline task, and the item decoration's lines. It also covers the
 * error state with retry, the 99+ count cap with pages of 20, and the chat menu provider that
 * opens the list for a conversation. open launches the app and waits for the seeded lists, list
 * reaches a tab's RecyclerView through the pager adapter, and order tells which of two titles is
 * shown first. Refresh is started by calling the SwipeRefreshLayout's private listener, read by
 * reflection.
 */
package com.nd.sdp.im.assignment.ui.main;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.createTask;
import static com.nd.app.factory.xftapp.AppDriver.next;
import static com.nd.app.factory.xftapp.AppDriver.screen;
import static com.nd.app.factory.xftapp.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.component.provider.AssignmentBottomFuncProvider;
import com.nd.sdp.im.assignment.ui.assignment.create.CreateNewAssignmentActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.LauncherActivity;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


/** The two task lists, their counts, sort order, refresh, pages and error state; the chat menu's way in. */
@RunWith(RobolectricTestRunner.class)
public class TaskListsTest {
    /**
     * The user id that creates tasks in these tests.
     */
    private static final long ME = 1001;
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();

    private static AssignmentMainActivity open() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        await(() -> screen(main).contains("Review the design draft") && screen(main).contains("Received(2)")
                && screen(main).contains("Initiated(2)"));
        return main;
    }

    private static RecyclerView list(AssignmentMainActivity main, int tab) {
        View page = ((AssignmentPagerAdapter) ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_content))
                .getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /**
     * Returns whichever title appears first in the screen text. If first is absent its index is
     * -1, so it would still be returned.
     */
    private static String order(AssignmentMainActivity main, String first, String second) {
        String shown = screen(main);
        return shown.indexOf(first) < shown.indexOf(second) ? first : second;
    }

    @Test
    public void listsShowRowsCountsAndKeepTheSortOrder() throws Exception {
        AssignmentMainActivity main = open();
        String shown = screen(main);
        assertTrue(shown, shown.contains("Initiated(2)") && shown.contains("Received(2)"));
        assertTrue(shown, shown.contains("Unconfirmed") && shown.contains("No deadline"));
        RecyclerView created = list(main, 0);
        // The second initiated row's title must have the strike-through flag set on its paint.
        TextView second = (TextView) created.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Book the meeting room", second.getText().toString());
        assertTrue((second.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // by deadline: today's task before tomorrow's
        assertEquals("Send the slides", order(main, "Send the slides", "Review the design draft"));

        // Switching to priority order must put the design-draft task ahead of the slides task.
        shadowOf(main).clickMenuItem(R.id.im_assignment_action_priority);
        await(() -> order(main, "Send the slides", "Review the design draft").equals("Review the design draft"));

        // the order holds at the next start
        AssignmentMainActivity again = open();
        assertEquals("Review the design draft", order(again, "Send the slides", "Review the design draft"));

        // a task with a deadline of 0 joins: it is not shown as overdue
        createTask(ME, "Order the lunch", 0, 0, 1002);
        RecyclerView rows = list(again, 0);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(rows.getParent(), "mListener")).onRefresh();
        await(() -> screen(again).contains("Order the lunch"));
        TextView lunch = (TextView) rows.getChildAt(1).findViewById(R.id.tv_time);
        assertEquals("No deadline", lunch.getText().toString());
        // The normal time colour, not an overdue one, for a deadline of 0.
        assertEquals(again.getResources().getColor(R.color.im_assignment_item_time_txt), lunch.getCurrentTextColor());
        // a line under the first row, the separator under the last unfinished one, none under the last
        rows.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        Object lines = rows.getItemDecorationAt(0);
        Rect line = ((Drawable) ReflectionHelpers.getField(lines, "divider")).getBounds();
        Rect separator = ((Drawable) ReflectionHelpers.getField(lines, "separator")).getBounds();
        // The divider is inset 20 px on each side and starts right at row 0's bottom, one
        // divider-height tall.
        assertEquals(new Rect(20, rows.getChildAt(0).getBottom(), rows.getWidth() - 20, rows.getChildAt(0).getBottom()
                + line.height()), line);
        // The separator starts at row 1's bottom and spans the full list width.
        assertEquals(rows.getChildAt(1).getBottom(), separator.top);
        assertEquals(rows.getWidth(), separator.width());
    }

    @Test
    public void refreshPagesCountCapAndErrorState() throws Exception {
        // With the server stopped, the first load fails and the no-data view offers a retry.
        server.stop();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        await(() -> screen(main).contains("Tap to retry"));

        server.restart();
        list(main, 0).getRootView().findViewById(R.id.ll_nodata).performClick();
        await(() -> screen(main).contains("Prepare the weekly report"));

        // With the 2 seeded initiated tasks, 98 more make 100, above the 99 that the tab shows as
        // 99+.
        for (int i = 0; i < 98; i++) {
            createTask(ME, "Extra task " + i, 0, 7952313600000L, 1002);
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((View) list(main, 0).getParent());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        await(() -> screen(main).contains("Initiated(99+)"));
        RecyclerView created = list(main, 0);
        // After refresh only the first 20 rows are loaded, plus a footer. Scrolling to the footer
        // at position 20 loads the next 20, giving 41.
        assertEquals(21, created.getAdapter().getItemCount()); // a page of 20 and the footer
        created.scrollToPosition(20);
        await(() -> created.getAdapter().getItemCount() == 41);
    }

    @Test
    public void chatMenuItemOpensTheGroupsTaskList() throws Exception {
        // Exactly one key-value provider is registered under the filter name. For the conversation
        // JSON it returns an array whose first entry carries the page URL.
        List<com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase> providers =
                AppFactory.instance().getKvProviders(AssignmentBottomFuncProvider.FilterName);
        assertEquals(1, providers.size());
        String url = new JSONArray(providers.get(0).getString("{\"type\":2,\"contactId\":\"1\"}"))
                .getJSONObject(0).getString("url");
        AppFactory.instance().goPage(AppDriver.app(), new PageUri(url));
        AssignmentMainActivity main = next(AssignmentMainActivity.class);
        main.findViewById(R.id.btn_new_assignment).performClick();
        CreateNewAssignmentActivity create = next(CreateNewAssignmentActivity.class);
        // The create screen opened from this list must show the group as the target.
        await(() -> screen(create).contains("This group"));
        settle();
    }
}
