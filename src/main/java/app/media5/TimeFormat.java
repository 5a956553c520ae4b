/*
 * Turns durations into display text: milliseconds become clock strings, and whole seconds become a
 * localized plural count in the largest unit that fits.
 */
package app.media5;

import android.content.Context;

import com.garretec.tv.R;

import java.util.concurrent.TimeUnit;
import app.util3.UiDataHelpers;

public abstract class TimeFormat {
    public static final int ZERO = 0;
    public static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    public static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);

    public static String formatDuration(long millis) {
        // Minutes and seconds come from the remainder past whole hours; for example, 3,725,000 ms
        // gives 1 hour, remainder 125,000, then 2 minutes and 5 seconds.
        long hours = TimeUnit.MILLISECONDS.toHours(millis), remainder = millis % HOUR_MILLIS;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainder), seconds = TimeUnit.MILLISECONDS.toSeconds(remainder % MINUTE_MILLIS);

        // The hour field is dropped below one hour, so 125,000 ms prints "2:05".
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds) : String.format("%d:%02d", minutes, seconds);
    }

    public static String formatSeconds(Context context, int sec) {
        // Counts are truncated, so 7,199 seconds reports 1 hour.
        return sec < 60 ? UiDataHelpers.formatQuantityString(context, R.plurals.seconds, sec) :
                sec < HOUR_SECONDS ? UiDataHelpers.formatQuantityString(context, R.plurals.minutes, sec / 60) :
                        UiDataHelpers.formatQuantityString(context, R.plurals.hours, sec / HOUR_SECONDS);
    }
}
