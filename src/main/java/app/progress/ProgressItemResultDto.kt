/*
 * Result for one localSeq: a status, with record and reason both null by default.
 */
package app.progress

import app.progress.sync.ProgressRecordDto

data class ProgressItemResultDto(
    val localSeq: Long,
    val status: String,
    val record: ProgressRecordDto? = null,
    val reason: String? = null,
)
