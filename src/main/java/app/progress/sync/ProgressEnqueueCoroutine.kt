package app.progress.sync

/**
 * Removes the local playback history for [mediaPath] and enqueues a hidden progress
 * event for the media row it belonged to.
 *
 * Returns null when there is no [userId], a `skip(...)` reason when the media row is
 * missing or cannot be mapped, else a short description of the enqueued event.
 */
suspend fun ProgressSyncRepository.enqueueHiddenProgress(
    mediaPath: String,
    userId: Long?,
    sourceId: String,
    completed: Boolean,
    origin: EnqueueOrigin,
): String? {
    val history = historyDao.getByMediaPath(mediaPath)
    // The history row is read before deletion so its ticks stay usable. The delete runs even
    // without a user.
    historyDao.deleteByMediaPath(mediaPath)
    if (userId == null) return null

    // Prefer the source-scoped media row, then any row for the path.
    val entity = progressSyncDao.mediaByPathAndSource(mediaPath, sourceId)
        ?: progressSyncDao.mediaByPath(mediaPath)
        ?: return "skip(no_media_row)"

    val outcome = mapMediaEntity(entity)
    if (outcome !is MappedProgress) return "skip(${(outcome as UnmappedProgress).reason.label})"
    val key = outcome.key

    // History stores ticks (10,000 per millisecond).
    val durationMs = (history?.durationTicks ?: 0L) / 10_000L
    // A completed item reports its position as the full duration.
    val positionMs = if (completed) durationMs else (history?.positionTicks ?: 0L) / 10_000L
    val markCompleted = completed || PlaybackRules.isCompleted(positionMs, durationMs, false)
    val now = System.currentTimeMillis()
    val title = titleFor(entity, history, key)
    // The sixth argument marks the event hidden.
    enqueueEvent(userId, key, positionMs, durationMs, markCompleted, true, now, title, origin, 0L)
    return "enqueued ${key.describe()} hidden=true completed=$completed"
}
