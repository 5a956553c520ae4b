package app.util

import android.content.Context
import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Date and time formats of the user's device for the guide and program labels: the first locale
 * of the configuration, its short date format, and the clock format (24-hour or 12-hour as the
 * device is set). Written from its callers (the class was missing).
 */
object UiUtils {
    @JvmStatic
    fun locale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    @JvmStatic
    fun dateFormatter(context: Context): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(locale(context))

    @JvmStatic
    fun timeFormatter(context: Context): DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a", locale(context))
}
