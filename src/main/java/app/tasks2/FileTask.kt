package app.tasks2

/**
 * One file queued for a scrape pass: its path, its file name and the priority it was queued with.
 */
data class FileTask(
    val path: String,
    val fileName: String,
    val priorityScore: Int,
)
