/*
 * Holds one page of pulled progress records, with a cursor, a hasMore flag and the sync config.
 */
package app.progress.sync

data class ProgressPullResponse(
    val serverNow: Long,
    val items: List<ProgressRecordDto> = emptyList(),
    val nextCursor: Long = 0,
    val hasMore: Boolean = false,
    val config: ProgressSyncConfigDto = ProgressSyncConfigDto(),
)
