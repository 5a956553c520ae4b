package app.time

import android.text.format.DateUtils

/**
 * How a program's start day is labelled: today and tomorrow by name, the coming week by weekday,
 * other days by date ([flags], the android.text.format.DateUtils flags of that date label).
 * Written from its caller (the class was missing).
 */
object DateLabels {
    @JvmField
    val flags: Int = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_NO_YEAR
}
