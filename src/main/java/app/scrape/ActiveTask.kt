package app.scrape

/** A scrape of one path that is running, with the time it started (for the blocked-task watchdog). */
class ActiveTask(val path: String, val startedAt: Long) {
    override fun toString(): String = path
}
