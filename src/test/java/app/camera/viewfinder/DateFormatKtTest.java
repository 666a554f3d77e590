/*
 * Robolectric tests for DateFormatKt: timeAgo turns a moment before now into the largest whole
 * unit of minutes, hours or days, or an empty string once it is more than a hundred days back, and
 * the short date and clock formatters render one fixed moment.
 */
package app.camera.viewfinder;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The date helpers the feed, messages and radar show their dates with. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatKtTest {
    private static final long MINUTE = 60_000L;

    @Test
    public void timeAgoCountsTheLargestWholeUnitUpToAHundredDays() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Twenty seconds is less than one whole minute, so no unit is counted and the no-unit text
        // is shown.
        assertEquals("Baru saja", DateFormatKt.timeAgo(context, now - 20_000L));
        assertEquals("45 menit", DateFormatKt.timeAgo(context, now - 45 * MINUTE));
        // 359 minutes is 5 h 59 min, and the result is 5, so the hour count is cut down to whole
        // hours rather than rounded.
        assertEquals("5 jam", DateFormatKt.timeAgo(context, now - 359 * MINUTE));
        assertEquals("3 hari", DateFormatKt.timeAgo(context, now - 3 * 24 * 60 * MINUTE - MINUTE));
        // 101 days is past the hundred-day limit, so nothing is shown.
        assertEquals("", DateFormatKt.timeAgo(context, now - 101L * 24 * 60 * MINUTE));
        // A time ahead of now gives the same text as a very recent one rather than a negative
        // count.
        assertEquals("Baru saja", DateFormatKt.timeAgo(context, now + 10 * MINUTE));
    }

    @Test
    public void shortDateNamesTheMonthFromTheAppsResources() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 5, 14, 30, 0);
        assertEquals("05 Mar 2026", DateFormatKt.formatShortDate(RuntimeEnvironment.getApplication(), day.getTimeInMillis()));
        assertEquals("14:30", DateFormatKt.formatTime(day.getTimeInMillis()));
    }
}
