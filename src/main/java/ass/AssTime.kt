package ass

/**
 * The start time of an ASS/SSA Dialogue line (written from its caller, the local danmaku loader in
 * danmaku/MultiStageSuspendTask): "H:MM:SS.cc", hours, minutes and seconds with hundredths.
 */
object AssTime {
    /** "0:01:02.50" gives 62500 ms. A malformed time throws, and the caller skips that line. */
    @JvmStatic
    fun parseMillis(time: String): Long {
        val parts = time.trim().split(':')
        require(parts.size == 3) { "Invalid ASS time: $time" }
        val hours = parts[0].toLong()
        val minutes = parts[1].toLong()
        val seconds = parts[2].toDouble()
        return hours * 3_600_000L + minutes * 60_000L + Math.round(seconds * 1000.0)
    }
}
