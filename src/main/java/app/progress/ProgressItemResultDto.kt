package app.progress

/**
 * record and reason default to null when a status carries neither.
 */
internal data class ProgressItemResultDto(
    val localSeq: Long,
    val status: String,
    val record: MediaRow? = null,
    val reason: String? = null,
)
