package app.progress

import app.progress.sync.ProgressRecordDto as MediaRow

/**
 * record and reason default to null when a status carries neither.
 */
data class ProgressItemResultDto(
    val localSeq: Long,
    val status: String,
    val record: MediaRow? = null,
    val reason: String? = null,
)
