/*
 * Checks the email account presenter and the rich-text body presenter against the test server. The
 * first test drives an account panel through loading, sign-in changes, an error and release. The
 * second renders HTML with two content-server pictures, checks the placeholder sizes, waits for
 * the download and taps a picture to reach the gallery. Both tests share one blank Activity that
 * is built before each test, and the rule starts and stops the server around every test.
 */
package com.nd.android.im.im_email;

import static com.nd.app.factory.xftapp.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.nd.android.im.im_email.core.EmailManager;
import com.nd.android.im.im_email.core.model.account.AccountInfo;
import com.nd.android.im.im_email.ui.account.presenter.AccountInfoPresenter;
import com.nd.android.im.im_email.ui.account.view.AccountView;
import com.nd.android.im.im_email.ui.basic.richtext.RichItemPresenter;
import com.nd.android.im.im_email.ui.basic.view.RichTextView;
import com.nd.app.factory.xftapp.AppDriver;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.GalleryActivity;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/**
 * The account and body presenters, as a mail screen uses them (the README's example): an account panel, and a mail
 * body with two pictures of the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class MailPartsTest {
    @org.junit.Rule
    public final AppDriver.Server server = new AppDriver.Server();
    private Activity screen;

    @Before
    public void start() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A screen's account panel: what the presenter tells it. */
    static class AccountPanel implements AccountView {
        final Context context;
        final List<String> shown = new ArrayList<>();
        /**
         * This is true between showProgress and dismissProgress, which lets the test check that an
         * error ends the progress.
         */
        boolean inProgress;

        AccountPanel(Context context) {
            this.context = context;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void showProgress(String title, String message) {
            inProgress = true;
            shown.add(title + ": " + message);
        }

        @Override
        public void dismissProgress() {
            inProgress = false;
        }

        @Override
        public void showError(Throwable e) {
            shown.add("error");
        }

        @Override
        public void showAccountInfo(AccountInfo account) {
            shown.add(account.getDisplayName() + " <" + account.getAddress() + ">");
        }
    }

    @Test
    public void accountShowsReloadsOnChangeAndStopsWhenReleased() {
        AccountPanel panel = new AccountPanel(screen);
        AccountInfoPresenter presenter = new AccountInfoPresenter(panel);
        // The call shows progress at once, and the account arrives later on the main looper.
        presenter.refreshAccount(true);
        assertTrue(panel.inProgress);
        await(() -> panel.shown.contains("Alice Chen <alice@example.org>"));
        // The progress entry is first because showProgress runs before any answer is shown.
        assertEquals("Prompt: Requesting…", panel.shown.get(0));

        // Signing in as another user and then notifying a change must trigger a reload without a
        // new refresh call.
        AppFactory.instance().signIn(1002);
        EmailManager.getInstance().getAccountManager().notifyAccountChanged();
        await(() -> panel.shown.contains("Bob Li <bob@example.org>"));

        // For this user the reload ends in showError, and progress is dismissed as well.
        AppFactory.instance().signIn(1003);
        EmailManager.getInstance().getAccountManager().notifyAccountChanged();
        await(() -> panel.shown.contains("error"));
        assertTrue(!panel.inProgress);

        // After release, a change notice must add nothing. settle runs the looper for 400 ms, so
        // late work would still have shown up.
        presenter.release();
        int seen = panel.shown.size();
        EmailManager.getInstance().getAccountManager().notifyAccountChanged();
        AppDriver.settle();
        assertEquals(seen, panel.shown.size());
        // The first user is signed in again so that later tests start from the same account.
        AppFactory.instance().signIn(1001);
    }

    /** A mail screen's body view: a TextView with clickable links. */
    static class Body implements RichTextView {
        final TextView text;

        Body(TextView text) {
            this.text = text;
            // The link movement method routes taps on the view to ClickableSpans. The test calls
            // onClick directly instead.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public Context getViewContext() {
            return text.getContext();
        }

        @Override
        public TextView getTextView() {
            return text;
        }

        @Override
        public void setMessage(CharSequence message) {
            // The spannable buffer lets the test cast getText() to Spannable and read its spans.
            text.setText(message, TextView.BufferType.SPANNABLE);
        }

        @Override
        public CharSequence getMessageText() {
            return text.getText();
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            text.invalidate();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // Drawables give an absolute uptime, and postDelayed needs a delay, so the current
            // uptime is subtracted.
            text.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            text.removeCallbacks(what);
        }
    }

    @Test
    public void bodyShowsTextAndPicturesAndOpensTheTappedOne() throws Exception {
        String first = AppDriver.upload(1001, new byte[]{1, 2, 3});
        String second = AppDriver.upload(1001, new byte[]{4, 5, 6});
        TextView text = new TextView(screen);
        RichItemPresenter presenter = new RichItemPresenter(new Body(text));
        presenter.setHtml("<div><p>See the <b>two</b> pictures:</p><img src=\"" + first
                + "\" width=\"800\" height=\"400\" mime=\"png\" size=\"3\"><img src=\"" + second
                + "\" width=\"100\" height=\"300\" mime=\"gif\" size=\"3\"></div>");
        Spannable body = (Spannable) text.getText();
        assertTrue(body.toString(), body.toString().startsWith("See the two pictures:"));
        ImageSpan[] placeholders = body.getSpans(0, body.length(), ImageSpan.class);
        assertEquals(2, placeholders.length);
        // The cast drops any fraction of the density, and the expected sizes use that whole
        // number.
        int density = (int) screen.getResources().getDisplayMetrics().density;
        // The expected sizes fit each picture into 240 by 240 dp and keep its shape. 800×400
        // scales by 0.3 to 240×120, and 100×300 scales by 0.8 to 80×240.
        assertEquals(240 * density, placeholders[0].getDrawable().getBounds().width());
        assertEquals(120 * density, placeholders[0].getDrawable().getBounds().height());
        assertEquals(80 * density, placeholders[1].getDrawable().getBounds().width());
        assertEquals(240 * density, placeholders[1].getDrawable().getBounds().height());
        // The wait lasts until the second placeholder span is replaced, which shows that its
        // download finished.
        await(() -> body.getSpans(0, body.length(), ImageSpan.class)[1] != placeholders[1]);

        ClickableSpan[] taps = body.getSpans(0, body.length(), ClickableSpan.class);
        // Tapping the second picture must open the gallery at index 1.
        taps[1].onClick(text);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals(GalleryActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("gallery_position", -1));
        presenter.release();

        // a picture without a source is left out of the gallery: the next one opens as the first
        TextView skipped = new TextView(screen);
        new RichItemPresenter(new Body(skipped)).setHtml("<div><img width=\"10\" height=\"10\"><img src=\"" + second + "\"></div>");
        Spannable withSkipped = (Spannable) skipped.getText();
        withSkipped.getSpans(0, withSkipped.length(), ClickableSpan.class)[1].onClick(skipped);
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("gallery_position", -1));

        TextView other = new TextView(screen);
        RichItemPresenter unsized = new RichItemPresenter(new Body(other));
        unsized.setHtml("<div><img src=\"" + first + "\"></div>");
        ImageSpan[] small = ((Spannable) other.getText()).getSpans(0, other.length(), ImageSpan.class);
        // Without width and height, the placeholder is 40 dp wide.
        assertEquals(40 * density, small[0].getDrawable().getBounds().width());
        // Empty HTML must clear the body to empty text.
        unsized.setHtml("");
        assertEquals("", other.getText().toString());
    }
}
