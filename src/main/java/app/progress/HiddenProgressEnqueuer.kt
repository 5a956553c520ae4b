package app.progress

/**
 * Deletes the local history of [mediaPath] and enqueues a hidden progress row
 * for it. With [markWatched] the position is set to the full duration and the
 * row is marked completed.
 *
 * Returns null (no enqueue) when [playbackTicksAtHide] is null, and a skip
 * message when the item is unknown locally or cannot be classified.
 */
internal suspend fun ProgressSyncManager.enqueueHidden(
    mediaPath: String,
    playbackTicksAtHide: Long?,
    sourceId: String,
    markWatched: Boolean,
    preserveWatchDate: ProgressSyncRequest,
): String? {
    val history = historyDao.getByMediaPath(mediaPath)
    // History is read before the delete so its ticks are still usable below. The delete runs even
    // when nothing is enqueued.
    historyDao.deleteByMediaPath(mediaPath)
    if (playbackTicksAtHide == null) return null
    val media = progressSyncDao.mediaByPathAndSource(mediaPath, sourceId)
        ?: progressSyncDao.mediaByPath(mediaPath)
        ?: return "skip(no_media_row)"
    val ok = when (val result = ProgressSyncManager.classifyMedia(media)) {
        is OkResult -> result
        is SkipResult -> return "skip(${result.reason.text})"
    }
    // 10000 ticks per millisecond, so 36_000_000_000 ticks give 3_600_000 ms. Without history both
    // values are 0.
    val durationMs = (history?.durationTicks ?: 0L) / 10_000L
    val positionMs = if (markWatched) durationMs else (history?.positionTicks ?: 0L) / 10_000L
    val completed = markWatched ||
        ProgressSyncDefaults.isCompleted(positionMs, durationMs, isLive = false)
    val now = System.currentTimeMillis()
    val title = ProgressSyncManager.displayTitle(this, media, history, ok.identity)
    enqueueProgress(
        playbackTicksAtHide,
        identity = ok.identity,
        positionMs = positionMs,
        durationMs = durationMs,
        completed = completed,
        preserveWatchDate = true,
        preserveLastPlayedDate = now,
        title = title,
        requestForCollectionsIfScrobbled = preserveWatchDate,
        parentIdForCollections = 0L,
    )
    return "enqueued ${ok.identity.identityKey} hidden=true completed=$markWatched"
}
