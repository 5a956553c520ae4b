package app.progress.sync

/**
 * Batch response envelope: the server's current time and the per-item results.
 */
data class ProgressBatchResponse(
    val serverNow: Long,
    val results: List<ProgressItemResult> = emptyList(),
)
