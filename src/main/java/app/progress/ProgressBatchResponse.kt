/*
 * Reply to a batch upload with the server's clock; results default to an empty list.
 */
package app.progress

data class ProgressBatchResponse(
    val serverNow: Long,
    val results: List<ProgressItemResultDto> = emptyList()
)
