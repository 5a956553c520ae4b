package app.media8

import com.garretec.tv.data.database.dao.HistoryDao
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.PlaybackHistory
import app.melnenia.HistoryKey
import app.melnenia.PlaybackHistoryDao
import app.melnenia.ProgressSyncEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import app.progress.ProgressSyncManager
import app.progress.ProgressRequestTrigger

/**
 * 播放进度仓库
 */
class PlaybackHistoryRepository(
    private val historyDao: HistoryDao,
    private val mediaDao: MediaDao,
    private val progressStore: ProgressSyncManager
) : PlaybackHistoryDao {

    companion object {
        /**
         * The cap on rows that observeAll asks for; getRecent takes its limit from the caller
         * instead.
         */
        private const val MAX_LIMIT = 20
    }

    /**
     * Looks up by path alone, and any DAO failure is logged and returned as null, so callers
     * cannot tell a missing row from a failed query.
     */
    override suspend fun findById(mediaPath: String): PlaybackHistory? {
        return try {
            historyDao.getByMediaPath(mediaPath)
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Failed to get progress for $mediaPath")
            null
        }
    }

    /**
     * An exact path and source match wins; if there is none and sourceId is non-blank, it falls
     * back to the row stored with an empty source. For example, path p with "s1" and no exact row
     * retries with (p, ""). A blank sourceId never falls back.
     */
    override suspend fun findOne(mediaPath: String, sourceId: String): PlaybackHistory? {
        return try {
            historyDao.getByMediaPathAndSource(mediaPath, sourceId)
                ?: if (sourceId.isBlank()) {
                    null
                } else {
                    historyDao.getByMediaPathAndSource(mediaPath, "")
                }
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Failed to get progress for $mediaPath sourceId=$sourceId")
            null
        }
    }

    override suspend fun save(history: PlaybackHistory, syncEvent: ProgressSyncEvent?) {
        try {
            if (history.mediaPath.isBlank()) {
                throw IllegalArgumentException("Media path cannot be blank")
            }
            // All three checks throw inside the try, so they are logged by the catch below and
            // rethrown to the caller.
            if (history.positionTicks < 0) {
                throw IllegalArgumentException("Position ticks must be non-negative")
            }
            if (history.durationTicks != null && history.durationTicks < 0) {
                throw IllegalArgumentException("Duration ticks must be non-negative")
            }
            
            // 索引关联：按 mediaPath + sourceId 精确匹配
            val mediaIndex =
                if (history.tmdbId != null || history.sourceId.isBlank() || history.mediaPath.startsWith("emby://")) {
                    null
                } else {
                    mediaDao.getByPathAndSource(history.mediaPath, history.sourceId)
                }
            
            // An indexed row overwrites tmdbId but only fills mediaType when the history has none.
            val enriched = if (mediaIndex != null) {
                history.copy(
                    tmdbId = mediaIndex.tmdbId,
                    mediaType = history.mediaType ?: mediaIndex.mediaType
                )
            } else {
                history
            }
            
            // With a sync event the write goes through progressStore together with the millisecond
            // values; without one the row goes straight to the DAO.
            if (syncEvent != null) {
                progressStore.recordProgress(
                    history = enriched,
                    positionMs = syncEvent.positionMillis,
                    durationMs = syncEvent.durationMillis,
                    finished = syncEvent.isFinished,
                    trigger = syncEvent.trigger
                )
            } else {
                historyDao.insert(enriched)
            }
            Timber.d("[ContinueWatching] Saved progress for ${history.mediaPath}: ${history.positionTicks} ticks")
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Failed to save progress for ${history.mediaPath}")
            throw e
        }
    }

    override suspend fun insert(history: PlaybackHistory) = save(history, null)

    /**
     * The id is used as a media path, and unlike removeOrMarkWatched, failures here are logged and
     * swallowed.
     */
    override suspend fun deleteById(id: String) {
        try {
            historyDao.deleteByMediaPath(id)
            Timber.d("[ContinueWatching] Deleted progress for $id")
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Failed to delete progress for $id")
        }
    }

    override suspend fun deleteByItemId(itemId: String, sourceId: String) {
        removeOrMarkWatched(mediaPath = itemId, sourceId = sourceId, markWatched = false)
    }

    /**
     * 标记已看：有时长的记录写入完成态，否则交给 removeOrMarkWatched 标记。
     */
    override suspend fun deleteBySourceId(mediaPath: String, sourceId: String) {
        // This read sits outside any try, so a DAO failure propagates to the caller.
        val exact = historyDao.getByMediaPath(mediaPath)
        val existing = when {
            // A path-only row is accepted when no source was asked for, when its source matches,
            // or when it was stored without a source; otherwise the exact pair is queried.
            exact != null && (sourceId.isBlank() || exact.sourceId == sourceId || exact.sourceId.isBlank()) -> exact
            sourceId.isBlank() -> null
            else -> historyDao.getByMediaPathAndSource(mediaPath, sourceId)
        }
        // Zero, negative or null durations do not count, so such rows fall through to setWatched.
        val duration = existing?.durationTicks?.takeIf { it > 0L }
        if (existing != null && duration != null) {
            // Dividing ticks by 10,000 gives milliseconds, for example 72,000,000,000 ticks
            // becomes 7,200,000 ms.
            val durationMs = duration / 10_000L
            // Setting the position to the full duration and sending a FINISH event marks the row
            // finished through save, so the validation and enrichment still apply.
            save(
                existing.copy(
                    positionTicks = duration,
                    lastPlayedDate = System.currentTimeMillis()
                ),
                syncEvent = ProgressSyncEvent(
                    positionMillis = durationMs,
                    durationMillis = durationMs,
                    isFinished = true,
                    trigger = ProgressRequestTrigger.FINISH
                )
            )
            Timber.i(
                "[History] markWatched path=%s sourceId=%s durationMs=%d",
                mediaPath,
                sourceId.ifBlank { "remote" },
                durationMs
            )
            return
        }
        // This is reached when no usable row or duration exists.
        removeOrMarkWatched(mediaPath = mediaPath, sourceId = sourceId, markWatched = true)
    }

    /**
     * Both the remove and mark-watched paths end here; markWatched is passed as the watched flag,
     * and errors are rethrown after logging.
     */
    private suspend fun removeOrMarkWatched(
        mediaPath: String,
        sourceId: String,
        markWatched: Boolean
    ) {
        try {
            progressStore.setWatched(
                mediaPath = mediaPath,
                sourceId = sourceId,
                watched = markWatched
            )
            Timber.i(
                "[History] %s path=%s sourceId=%s",
                if (markWatched) "markWatched" else "remove",
                mediaPath,
                sourceId.ifBlank { "remote" }
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to remove continue watching item $mediaPath")
            throw e
        }
    }

    override fun observeAll(): Flow<List<PlaybackHistory>> {
        // If the flow fails, the catch emits one empty list and the flow then completes instead of
        // propagating the error.
        return historyDao.getContinueWatchingFlow(MAX_LIMIT)
            .catch { emit(emptyList()) }
    }

    override suspend fun getRecent(limit: Int): List<PlaybackHistory> {
        return try {
            historyDao.getContinueWatching(limit)
        } catch (e: Exception) {
            Timber.e(e, "[ContinueWatching] Failed to get continue watching list")
            emptyList()
        }
    }

    override suspend fun fetchHistories(keys: ArrayList<HistoryKey>): Map<HistoryKey, PlaybackHistory> {
        // Duplicate keys collapse here, so each key appears at most once in the result.
        val keysSet = keys.toSet()
        val paths = keys.map { it.mediaPath }.distinct()
        val rows = mutableListOf<PlaybackHistory>()
        // 分批查询，每批最多 900 个路径
        paths.chunked(900).forEach { chunk ->
            rows += historyDao.getByMediaPaths(chunk)
        }
        val exactByKey = rows.associateBy { HistoryKey(it.mediaPath, it.sourceId) }
        // Rows with an empty sourceId act as a per-path fallback when no exact (path, source) row
        // exists.
        val legacyByPath = rows
            .filter { it.sourceId.isEmpty() }
            .associateBy { it.mediaPath }
        // Keys with neither an exact nor a fallback row are left out of the map rather than mapped
        // to null.
        return keysSet.mapNotNull { key ->
            val record = exactByKey[key] ?: legacyByPath[key.mediaPath]
            record?.let { Pair(key, it) }
        }.toMap()
    }
}
