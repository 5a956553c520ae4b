/*
 * Carries one progress event keyed by localSeq: media type, tmdbId, optional season and episode,
 * position, duration, completed and hidden flags, and device.
 */
package app.progress

data class ProgressEventItemDto(
    val localSeq: Long,
    val mediaType: String,
    val tmdbId: Int,
    val season: Int?,
    val episode: Int?,
    val positionMs: Long,
    val durationMs: Long,
    val completed: Boolean,
    val hidden: Boolean,
    val eventAt: Long,
    val title: String?,
    val deviceType: String,
    val deviceName: String,
)
