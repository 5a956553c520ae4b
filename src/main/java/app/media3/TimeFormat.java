/*
 * Formats a duration either as a clock string from milliseconds or as a localized plural phrase
 * from seconds. Both use minute and hour lengths computed once at class load.
 */
package app.media3;

import android.content.Context;

import com.garretec.tv.R;

import app.media.support.MediaUtils;

import java.util.concurrent.TimeUnit;

public abstract class TimeFormat {
    public static final int $stable;
    public static final long minuteMillis;
    public static final long hourMillis;
    public static final long hourSeconds;

    static {
        $stable = 0;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        TimeUnit timeUnit2 = TimeUnit.HOURS;
        minuteMillis = timeUnit.toMillis(1L);
        hourMillis = timeUnit2.toMillis(1L);
        hourSeconds = timeUnit2.toSeconds(1L);
    }

    /**
     * Hours are not padded or capped; minutes and seconds come from the remainders and are
     * zero-padded. For example, 3,725,000 ms gives 1:02:05 and 65,000 ms gives 1:05. String.format
     * uses the default locale.
     */
    public static String formatDuration(long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(j);
        long j2 = j % hourMillis;
        long minutes = timeUnit.toMinutes(j2);
        long seconds = timeUnit.toSeconds(j2 % minuteMillis);
        if (hours > 0) {
            return String.format("%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        }
        return String.format("%d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
    }

    /**
     * Picks a single unit and truncates: 59 gives 59 seconds, 125 gives 2 minutes and 7,300 gives
     * 2 hours (7300 / 3600 = 2).
     */
    public static String formatDurationText(Context context, int i) {
        if (i < 60) {
            return MediaUtils.getQuantityText(context, R.plurals.seconds, i);
        }
        long seconds = i;
        if (seconds < hourSeconds) {
            return MediaUtils.getQuantityText(context, R.plurals.minutes, i / 60);
        }
        return MediaUtils.getQuantityText(context, R.plurals.hours, seconds / hourSeconds);
    }
}
