/*
 * Exercises three display helpers on a bare Robolectric activity: EmptyView's loading, empty,
 * error and success states bound to a list, MutualLoveView's tiles and click callbacks, and
 * ImageUtil's picture, placeholder and avatar loading. Each test builds its views on the activity
 * made in start and reads what they show through AppDriver.texts. Where content arrives later, the
 * test waits with AppDriver.await. The server rule gives the picture and avatar loads something to
 * fetch.
 */
package com.nd.photomeet.widget;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static com.nd.app.factory.xftapp.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.app.factory.xftapp.AppDriver;
import com.nd.app.factory.xftapp.R;
import com.nd.photomeet.sdk.entity.UserInfo;
import com.nd.photomeet.ui.util.ImageUtil;
import com.nd.photomeet.ui.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The photomeet display parts, as a screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMeetViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a new server.
     */
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();
    /**
     * The plain host activity made in start; every view in the tests is created against it.
     */
    private Activity screen;

    @Before
    public void start() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void emptyViewShowsItsStatesAndReloadsOnlyAfterAnError() {
        // The attribute overrides the loading text, so the test can tell the custom value apart
        // from the built-in texts shown later.
        EmptyView empty = new EmptyView(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.photomeet_ev1_loading_text, "Fetching").build());
        ListView list = new ListView(screen);
        empty.bindView(list);
        // A one-element array lets the lambda count calls, because captured locals must be
        // effectively final.
        int[] reloads = new int[1];
        empty.setReloadDataListener(() -> reloads[0]++);
        empty.loading();
        assertEquals(Arrays.asList("Fetching"), texts(empty));
        assertEquals(View.GONE, list.getVisibility());
        // A click while loading must not reload: the count checked below is 1, and that comes from
        // the click after error.
        empty.performClick();
        empty.empty();
        assertEquals(Arrays.asList("No data"), texts(empty));
        empty.error();
        assertEquals(Arrays.asList("Loading failed, tap to retry"), texts(empty));
        empty.performClick();
        assertEquals(1, reloads[0]);
        // success gives the screen back: the bound list shows again and the empty view hides.
        empty.success();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        StringBuilder called = new StringBuilder();
        // bindClick names a method on a target by string; after the error, one click calls
        // called.append("again") once.
        empty.bindClick(called, "append", "again");
        empty.error("Server down");
        empty.performClick();
        assertEquals("again", called.toString());
    }

    @Test
    public void mutualLoveViewShowsUsersNamesNewTipsAndMore() {
        // The preference is written before the view exists; the new-marker checks below depend on
        // it.
        PreferenceUtil.write(screen, "1001_new_mutual_love", "1002,1003");
        MutualLoveView view = new MutualLoveView(screen);
        List<UserInfo> opened = new ArrayList<>();
        int[] more = new int[1];
        view.setOnMutualLoveItemClickListener(new MutualLoveView.OnMutualLoveItemClickListener() {
            @Override
            public void gotoHomePage(UserInfo user) {
                opened.add(user);
            }

            @Override
            public void showMoreMutualLove() {
                more[0]++;
            }
        });
        view.setCount(7);
        // Seven users with repeats go in. The expected names show four tiles, one per distinct uid
        // in first-seen order, followed by a More tile.
        view.setData(Arrays.asList(new UserInfo(1002), new UserInfo(1003), new UserInfo(1004), new UserInfo(1001),
                new UserInfo(1002), new UserInfo(1003), new UserInfo(1004)));
        List<String> names = Arrays.asList("Bob Li", "Carol Wu", "Dan Zhou", "Alice Chen", "More");
        // The names appear later, so the test waits with await instead of asserting at once.
        await(() -> texts(view).equals(names));
        // The first tile (uid 1002) hides its new marker, while the third tile (uid 1004) shows
        // it.
        assertEquals(View.GONE, view.getChildAt(0).findViewById(R.id.iv_item_mutual_love_new).getVisibility());
        assertEquals(View.VISIBLE, view.getChildAt(2).findViewById(R.id.iv_item_mutual_love_new).getVisibility());
        // Tile 1 opens uid 1003's home page; tile 4 is More and only bumps the more counter.
        view.getChildAt(1).performClick();
        view.getChildAt(4).performClick();
        assertEquals(1003, opened.get(0).getmUid());
        assertEquals(1, more[0]);

        MutualLoveView few = new MutualLoveView(screen);
        few.setData(Arrays.asList(new UserInfo(1002)));
        // Even a single user yields five children, so the child count does not follow the data
        // size.
        assertEquals(5, few.getChildCount());
    }

    @Test
    public void imageUtilShowsPicturesAndPlaceholders() throws Exception {
        String stored = AppDriver.upload(1001, new byte[]{1, 2, 3});
        ImageView picture = new ImageView(screen);
        List<String> loaded = new ArrayList<>();
        // The listener records the URL on success and on failure alike, so the await below ends
        // either way.
        ImageUtil.getInstance().loadImageByDentryId(picture, stored, com.nd.social3.cshelper.CSHelper.CS_IMAGE_SIZE.SIZE_160,
                new com.zen.android.monet.core.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url) {
                        loaded.add(url);
                    }

                    @Override
                    public void onLoadFailed(String url) {
                        loaded.add(url);
                    }
                });
        await(() -> !loaded.isEmpty());
        // The requested URL must carry both the stored dentry id and the requested size of 160.
        assertTrue(loaded.get(0), loaded.get(0).contains("dentryId=" + stored) && loaded.get(0).contains("size=160"));
        ImageView image = new ImageView(screen);
        // An empty dentry id with no size or listener shows the failure placeholder drawable with
        // no waiting.
        ImageUtil.getInstance().loadImageByDentryId(image, "", null, null);
        assertEquals(R.drawable.meet_succeed_picture_failure, shadowOf(image.getDrawable()).getCreatedFromResId());
        ImageView avatar = new ImageView(screen);
        // The avatar is looked up by uid alone; the test only waits until some drawable is set.
        ImageUtil.getInstance().displayAvatar(1002, avatar);
        await(() -> avatar.getDrawable() != null);

    }
}
