/*
 * Stores the user's answer to a progress import and, if accepted, saves up to 100 recent local
 * playback histories as import saves. The state row is written first. All saves share one randomly
 * delayed import floor.
 */
package app.progress.sync

import com.garretec.tv.data.database.entity.ProgressSyncStateEntity

internal suspend fun ProgressSyncManager.runImport(userId: Long, accepted: Boolean): Int {
    // If no state row exists, a fresh entity for this user is used so the answer is always
    // persisted.
    val existing = progressSyncDao.getState(userId) ?: ProgressSyncStateEntity(userId)
    progressSyncDao.upsertState(
        existing.copy(importStatus = if (accepted) "accepted" else "declined"),
    )
    // A declined import saves nothing and reports zero.
    if (!accepted) return 0
    // Spread the import floor randomly over up to one minute.
    val importFloorAtMs = System.currentTimeMillis() + (Math.random() * 60_000L).toLong()
    val histories = loadRecentHistory(100).asReversed()
    histories.forEach { (history, contentKey, media) ->
        // Ticks are 100 ns units.
        val localPositionMs = history.positionTicks / 10_000L
        // A missing duration counts as zero.
        val localDurationMs = (history.durationTicks ?: 0L) / 10_000L
        val completed = SyncPolicy.isWatchedEnough(localPositionMs, localDurationMs, userMarkedWatched = false)
        val local = buildPayload(media, history, contentKey)
        saveProgress(
            userId = userId,
            contentKey = contentKey,
            positionMs = localPositionMs,
            durationMs = localDurationMs,
            isCompleted = completed,
            isHidden = false,
            eventAt = history.lastPlayedDate,
            local = local,
            reason = SaveReason.IMPORT,
            importFloorAtMs = importFloorAtMs,
        )
    }
    // This counts the histories processed, not the saves that succeeded.
    return histories.size
}
