/*
 * Keeps the playback history behind a continue-watching list, using a history DAO for storage, a
 * media DAO to fill in missing metadata, and a sync service for progress updates and watched
 * state. Lookups prefer an entry that matches both path and source id, then fall back to one
 * stored with a blank source id. Writes go through saveHistory, which passes progress updates to
 * the sync service and inserts plain entries directly. Most reads log failures and return null or
 * an empty list, while saveHistory and setWatchedState log and rethrow.
 */
package app.progress2

import app.progress.ProgressSyncManager as ProgressSyncRepository
import app.progress.ProgressSyncRequest
import com.garretec.tv.data.database.dao.HistoryDao
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.PlaybackHistory
import continuewatching.MediaProgressInfo
import continuewatching.PlaybackHistoryDao
import continuewatching.ProgressUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import pw.c_2

/**
 * Implements PlaybackHistoryDao on top of the history and media DAOs and the progress sync
 * service.
 */
internal class ContinueWatchingRepository(
    private val historyDao: HistoryDao,
    private val mediaDao: MediaDao,
    private val syncService: ProgressSyncRepository
) : PlaybackHistoryDao {
    /**
     * Clears watched state through the sync service rather than deleting any row here.
     */
    override suspend fun discardEntry(mediaPath: String, sourceId: String) {
        setWatchedState(mediaPath, sourceId, watched = false)
    }

    override suspend fun markWatched(mediaPath: String, sourceId: String) {
        // The path-only entry is used if the caller gave no source, the sources match, or the
        // entry has no source; otherwise an exact path and source query is tried, but only for a
        // non-blank sourceId.
        val existing = historyDao.getByMediaPath(mediaPath)
            ?.takeIf { sourceId.isBlank() || it.sourceId == sourceId || it.sourceId.isBlank() }
            ?: if (sourceId.isBlank()) null else historyDao.getByMediaPathAndSource(mediaPath, sourceId)
        // With no entry or no positive duration there is nothing to mark finished, so the sync
        // service handles the state and saveHistory is skipped.
        val duration = existing?.durationTicks?.takeIf { it > 0L } ?: run {
            setWatchedState(mediaPath, sourceId, watched = true)
            return
        }
        // 10,000 ticks per millisecond, e.g. 36,000,000,000 ticks becomes 3,600,000 ms.
        val durationMs = duration / 10_000L
        // Position equal to duration, with watched set and a FINISH request, records playback as
        // complete.
        saveHistory(
            existing.copy(durationTicks = duration, lastPlayedAt = System.currentTimeMillis()),
            ProgressUpdate(
                positionTicks = durationMs,
                durationTicks = durationMs,
                watched = true,
                request = ProgressSyncRequest.FINISH
            )
        )
        // A blank sourceId is logged as "remote".
        c_2.a.f(
            "[History] markWatched path=%s sourceId=%s durationMs=%d",
            mediaPath,
            sourceId.ifBlank { "remote" },
            durationMs
        )
    }

    /**
     * Deletes every entry for the path, whatever its source; failures are logged and swallowed.
     */
    override suspend fun discard(mediaPath: String) {
        try {
            historyDao.deleteByMediaPath(mediaPath)
            c_2.a.b("[ContinueWatching] Deleted progress for $mediaPath")
        } catch (e: Exception) {
            c_2.a.e(e, "[ContinueWatching] Failed to delete progress for $mediaPath")
        }
    }

    /**
     * A null progress makes saveHistory insert the row directly, with no sync call.
     */
    override suspend fun upsert(history: PlaybackHistory) {
        saveHistory(history, null)
    }

    /**
     * A non-blank sourceId with no exact match retries with a blank source id, so an entry saved
     * without a source still answers.
     */
    override suspend fun find(mediaPath: String, sourceId: String): PlaybackHistory? {
        return try {
            historyDao.getByMediaPathAndSource(mediaPath, sourceId)
                ?: if (sourceId.isBlank()) {
                    null
                } else {
                    historyDao.getByMediaPathAndSource(mediaPath, "")
                }
        } catch (e: Exception) {
            c_2.a.e(e, "[ContinueWatching] Failed to get progress for $mediaPath sourceId=$sourceId")
            null
        }
    }

    /**
     * Returns an empty list, not an error, if the query fails.
     */
    override suspend fun getById(limit: Int): List<PlaybackHistory> {
        return try {
            historyDao.getContinueWatching(limit)
        } catch (e: Exception) {
            c_2.a.e(e, "[ContinueWatching] Failed to get continue watching list")
            emptyList()
        }
    }

    /**
     * Matches on media path only, ignoring the source.
     */
    override suspend fun findBySourceId(mediaPath: String): PlaybackHistory? = try {
        historyDao.getByMediaPath(mediaPath)
    } catch (e: Exception) {
        c_2.a.e(e, "[ContinueWatching] Failed to get progress for $mediaPath")
        null
    }

    override suspend fun findAll(
        requests: ArrayList<MediaProgressInfo>
    ): Map<MediaProgressInfo, PlaybackHistory> {
        // Duplicate requests collapse, so each appears once in the result.
        val uniqueRequests = requests.toSet()
        val distinctPaths = requests.map { req -> req.mediaPath }.distinct()
        // Paths are queried 900 at a time, e.g. 2,000 paths run as queries of 900, 900 and 200.
        val allHistory = distinctPaths.chunked(900).flatMap { chunk -> historyDao.getByMediaPaths(chunk) }
        // If several entries share a path and source, associateBy keeps the last one.
        val exactMap = allHistory.associateBy { entry -> MediaProgressInfo(entry.mediaPath, entry.sourceId) }
        // Entries stored without a source id serve as a fallback for any source.
        val legacyMap = allHistory
            .filter { entry -> entry.sourceId.isEmpty() }
            .associateBy { entry -> entry.mediaPath }
        // An exact match wins over the blank-source fallback; requests with neither are left out
        // of the map.
        return uniqueRequests
            .mapNotNull { req -> (exactMap[req] ?: legacyMap[req.mediaPath])?.let { entry -> req to entry } }
            .toMap()
    }

    override suspend fun saveHistory(history: PlaybackHistory, progress: ProgressUpdate?) {
        try {
            // A failed require throws IllegalArgumentException, which the catch below logs and
            // rethrows.
            require(history.mediaPath.isNotBlank()) { "Media path cannot be blank" }
            require(history.positionTicks >= 0) { "Position ticks must be non-negative" }
            require(history.durationTicks == null || history.durationTicks >= 0) {
                "Duration ticks must be non-negative"
            }

            val historyWithMeta = if (
                history.tmdbId == null &&
                history.sourceId.isNotBlank() &&
                !history.mediaPath.startsWith("emby://")
            ) {
                mediaDao.getByPathAndSource(history.mediaPath, history.sourceId)
                    ?.let { media ->
                        history.copy(
                            tmdbId = media.tmdbId,
                            mediaType = history.mediaType ?: media.mediaType
                        )
                    }
            } else {
                // Both this null and a failed media lookup fall through to the unchanged history.
                null
            } ?: history

            // With a progress update the sync service records it; without one the row is inserted
            // here.
            if (progress != null) {
                syncService.recordProgress(
                    history = historyWithMeta,
                    positionTicks = progress.positionTicks,
                    durationTicks = progress.durationTicks,
                    watched = progress.watched,
                    request = progress.request
                )
            } else {
                historyDao.insert(historyWithMeta)
            }
            // Logs the position from the history passed in, not from the progress update.
            c_2.a.b("[ContinueWatching] Saved progress for ${history.mediaPath}: ${history.positionTicks} ticks")
        } catch (e: Exception) {
            c_2.a.e(e, "[ContinueWatching] Failed to save progress for ${history.mediaPath}")
            throw e
        }
    }

    /**
     * Public so callers can set watched state straight through the sync service.
     */
    suspend fun setWatchedState(mediaPath: String, sourceId: String, watched: Boolean) {
        try {
            syncService.setWatched(mediaPath, sourceId, watched)
            c_2.a.f(
                "[History] %s path=%s sourceId=%s",
                if (watched) "markWatched" else "remove",
                mediaPath,
                sourceId.ifBlank { "remote" }
            )
        } catch (e: Exception) {
            c_2.a.e(e, "Failed to remove continue watching item $mediaPath")
            throw e
        }
    }

    /**
     * Caps the list at 20; if the upstream flow fails, one empty list is emitted and the flow
     * completes.
     */
    override fun getHistoryFlow(): Flow<List<PlaybackHistory>> {
        return historyDao.getContinueWatchingFlow(limit = 20)
            .catch { emit(emptyList()) }
    }
}
