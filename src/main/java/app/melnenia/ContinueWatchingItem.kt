package app.melnenia

/**
 * One card of the home continue-watching row, built from a playback history entry (and its
 * library row when there is one) by [ContinueWatchingMapper]. The ticks are the player's position
 * and duration; [progressPercent] is 0 to 100. [historySourceId] is the source of the history entry.
 */
data class ContinueWatchingItem(
    val mediaPath: String,
    val title: String,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val positionTicks: Long = 0L,
    val durationTicks: Long? = null,
    val progressPercent: Int = 0,
    val lastPlayedDate: Long = 0L,
    val sourceType: String = "LOCAL",
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeName: String? = null,
    val episodeStillUrl: String? = null,
    val historySourceId: String = "",
) {
    /** The card title: the title, or the file name of the path when the title is blank. */
    fun displayTitle(): String = title.ifBlank { mediaPath.substringAfterLast('/') }

    /** "S01E02", followed by the episode name when there is one; empty when season or episode is unknown. */
    fun episodeLabel(): String {
        val season = seasonNumber ?: return ""
        val episode = episodeNumber ?: return ""
        val label = String.format(java.util.Locale.US, "S%02dE%02d", season, episode)
        return if (episodeName.isNullOrBlank()) label else "$label $episodeName"
    }
}
