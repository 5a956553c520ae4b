package converters

import java.util.Locale

/**
 * Written from its caller: the duration formatter of DurationSeekBarPreference. A number of
 * seconds reads as "m:ss", or "h:mm:ss" from an hour on.
 */
class SourceTypeConverter {
    fun format(seconds: Long): String {
        val total = seconds.coerceAtLeast(0L)
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.ROOT, "%d:%02d", minutes, secs)
        }
    }
}
