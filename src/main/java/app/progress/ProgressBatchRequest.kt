/*
 * Request body for a batched progress upload, pairing the client's clock with event items.
 */
package app.progress

data class ProgressBatchRequest(
    val clientNow: Long,
    val items: List<ProgressEventItemDto>
)
