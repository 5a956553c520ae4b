/*
 * Describes one content item's playback progress. Season and episode stay null unless set, and the
 * position, duration, eventAt and revision default to zero.
 */
package app.progress.sync

data class ProgressRecordDto(
    val contentKey: String,
    val mediaType: String,
    val tmdbId: Int,
    val season: Int? = null,
    val episode: Int? = null,
    val title: String? = null,
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val completed: Boolean = false,
    val hidden: Boolean = false,
    val eventAt: Long = 0,
    val revision: Long = 0,
    val deviceType: String? = null,
    val deviceName: String? = null,
)
