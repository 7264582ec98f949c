/*
 * Pins down the assignment module's pure rules against the app's string resources. It covers how
 * minutes map to RemindTime values and labels, what each EndTimeOption resolves to, and how ISO
 * time strings round-trip. It also covers when a time counts as a late hour and which text
 * ErrorMessages picks for each kind of failure. Each test stands alone and only reads strings
 * through the application context.
 */
package com.nd.sdp.im.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nd.app.factory.xftapp.R;
import com.nd.sdp.im.assignment.core.exception.AssignmentException;
import com.nd.sdp.im.assignment.ui.remind.RemindTime;
import com.nd.sdp.im.assignment.ui.util.ErrorMessages;
import com.nd.sdp.im.assignment.ui.util.TimeUtils;
import com.nd.sdp.im.assignment.ui.widget.time.EndTimeOption;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;

import java.net.UnknownHostException;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time, reminder, deadline and error-text rules the task screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The application context supplies the English strings that the labels are compared with.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void remindTimeFromMinutesAndItsLabels() {
        // Zero minutes maps to no reminder; exactly 60 minutes maps to the one-hour constant.
        assertEquals(RemindTime.INFINITETIME, RemindTime.getRemindTimeFrom(0));
        assertEquals(RemindTime.ONEHOUR, RemindTime.getRemindTimeFrom(60));
        assertEquals("1 hour before", RemindTime.ONEHOUR.getLabelRemindString(ctx));
        // A minute count that matches no fixed option becomes CUSTOMTIME, labelled with the raw
        // count.
        RemindTime custom = RemindTime.getRemindTimeFrom(45);
        assertEquals(RemindTime.CUSTOMTIME, custom);
        assertEquals("45 minutes before", custom.getLabelString(ctx));
        // Labels use whole units only: 90 minutes reads as 1 hour and 2000 minutes as 1 day, with
        // the remainders dropped.
        assertEquals("1 hours before", RemindTime.getRemindTimeFrom(90).getLabelString(ctx));
        assertEquals("1 days before", RemindTime.getRemindTimeFrom(2000).getLabelRemindString(ctx));
    }

    @Test
    public void endTimeOptions() {
        // No deadline is encoded as -1.
        assertEquals(-1, EndTimeOption.INFINITETIME.getFinalTime());
        Calendar deadline = Calendar.getInstance();
        // One week ahead lands on the calendar day seven days from now, at 18:30.
        deadline.setTimeInMillis(EndTimeOption.ONEWEEK.getFinalTime());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), deadline.get(Calendar.DAY_OF_YEAR));
        assertEquals(18, deadline.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, deadline.get(Calendar.MINUTE));
        // Day counts map to options; 5 matches none and falls back to no deadline.
        assertEquals(EndTimeOption.TODAY, EndTimeOption.getEndEnumFromDays(0));
        assertEquals(EndTimeOption.TWOWEEK, EndTimeOption.getEndEnumFromDays(14));
        assertEquals(EndTimeOption.INFINITETIME, EndTimeOption.getEndEnumFromDays(5));
        assertEquals("No deadline", EndTimeOption.INFINITETIME.getFinalTimeString(ctx));
    }

    @Test
    public void isoTimes() {
        assertEquals(1500000000000L, TimeUtils.parseIsoTime(TimeUtils.formatIsoTime(1500000000000L)));
        // -1 formats to a fixed far-future moment with a +0800 offset.
        assertEquals("2222-01-01T00:00:00.000+0800", TimeUtils.formatIsoTime(-1));
        // Bad or null input parses to 0 instead of throwing.
        assertEquals(0, TimeUtils.parseIsoTime("not a time"));
        assertEquals(0, TimeUtils.parseIsoTime(null));
        Calendar c = Calendar.getInstance();
        c.set(2026, 0, 5, 18, 29);
        // 18:29 is not late, 18:30 is, and 00:30 is not, so lateness starts at 18:30 and does not
        // carry past midnight.
        assertFalse(TimeUtils.isLateHour(c.getTimeInMillis()));
        c.set(Calendar.MINUTE, 30);
        assertTrue(TimeUtils.isLateHour(c.getTimeInMillis()));
        c.set(Calendar.HOUR_OF_DAY, 0);
        assertFalse(TimeUtils.isLateHour(c.getTimeInMillis()));
    }

    /**
     * A null code gives no extra error info, leaving only the status and the message.
     */
    private static DaoException dao(int status, String code, String message) {
        return new DaoException(new Status(status), code == null ? null : new ExtraErrorInfo(code, message), message, null);
    }

    @Test
    public void errorMessages() {
        int def = R.string.im_assignment_operation_error;
        // an error code named like a string resource ("/" read as "_") wins over the server's message
        assertEquals("No deadline", ErrorMessages.getErrorMessage(ctx, dao(400, "im/assignment_no_deadline", "x"), def));
        // An unknown code falls back to the server's message.
        assertEquals("server says no", ErrorMessages.getErrorMessage(ctx, dao(400, "IM/UNKNOWN", "server says no"), def));
        assertEquals("The network is not available", ErrorMessages.getErrorMessage(ctx,
                dao(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode(), null, null), def));
        // A status 500 with no code gives null from fromThrowable.
        assertNull(ErrorMessages.fromThrowable(ctx, dao(500, null, null)));
        assertEquals("The network is not available", ErrorMessages.getErrorMessage(ctx, new UnknownHostException(), def));
        // An exception with no mapping gets the default resource that was passed in.
        assertEquals("The operation failed", ErrorMessages.getErrorMessage(ctx, new IllegalStateException(), def));
        // AssignmentException gives an empty string, not the default text.
        assertEquals("", ErrorMessages.getErrorMessage(ctx, new AssignmentException("x"), def));
        // Without a context, the result is null.
        assertNull(ErrorMessages.getErrorMessage(null, new IllegalStateException(), def));
    }
}
