/*
 * Carries one item's outcome, keyed by localSeq, with an optional record and reason.
 */
package app.progress.sync

data class ProgressItemResultDto(
    val localSeq: Long,
    val status: String,
    val record: ProgressRecordDto? = null,
    val reason: String? = null,
)
