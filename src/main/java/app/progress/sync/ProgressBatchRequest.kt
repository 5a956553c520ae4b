/*
 * Holds a batch of progress event items together with a clientNow value.
 */
package app.progress.sync

data class ProgressBatchRequest(
    val clientNow: Long,
    val items: List<ProgressEventItemDto>,
)
