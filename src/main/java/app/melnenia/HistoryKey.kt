package app.melnenia

/**
 * Identifies one playback history row by its media path and the source it was played from.
 * Written from its callers (PlaybackHistoryDao.fetchHistories, PlaybackHistoryRepository).
 */
data class HistoryKey(val mediaPath: String, val sourceId: String)
