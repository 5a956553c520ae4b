/*
 * Turns playback history rows into continue-watching items. convertHistories first passes the list
 * through dedupByTmdbId, then works out progress for each history, checks it with
 * isResumableHistory, and picks a builder by sourceType. enrichFromDatabase lays media-table
 * metadata over an item built by toMediaItem, toMediaItem uses the history alone, and
 * itemFromEntity needs a matching media row. mediaDao lookups use the path plus the source id when
 * one is set. A failure on one history is logged and that history is skipped; cancellation is
 * rethrown.
 */
package app.melnenia

import timber.log.Timber
import app.media5.MediaTitleResolver
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlin.coroutines.cancellation.CancellationException

class ContinueWatchingMapper(
    val provider: PlaybackHistoryDao,
    val mediaDao: MediaDao
) {
    /**
     * Results keep the order dedupByTmdbId returns, newest lastPlayedDate first; histories that
     * map to null are dropped.
     */
    suspend fun convertHistories(histories: List<PlaybackHistory>): List<ContinueWatchingItem> {
        Timber.i("[ContinueWatching] \uD83D\uDD04 Converting " + histories.size + " histories to media items")
        return dedupByTmdbId(histories).mapNotNull { history ->
            try {
                val positionTicks = history.positionTicks
                val durationTicks = history.durationTicks
                // This percentage is only logged and is not clamped, unlike
                // calculateProgressPercent. For example, 3000 of 12000 ticks gives 25, and 6000 of
                // 5000 gives 120.
                val progressPercent = if (durationTicks != null && durationTicks > 0) {
                    (positionTicks.toDouble() / durationTicks.toDouble() * 100).toInt()
                } else {
                    0
                }
                if (!isResumableHistory(positionTicks, durationTicks)) {
                    Timber.d("[ContinueWatching] ⏭️ Filtered out " + history.mediaPath + ": progress " + progressPercent + "% out of range")
                    return@mapNotNull null
                }
                // The history passed the resumable check with no usable duration, so its item gets
                // progressPercent 0 from calculateProgressPercent.
                if (durationTicks == null || durationTicks <= 0L) {
                    Timber.i("[HistoryProgress] continue watching unknown duration positionTicks=%d sourceType=%s", positionTicks, history.sourceType)
                }
                // Cloud drives are enriched from the media table, network sources are built from the history alone,
                // everything else must exist in the media table
                val item = when (history.sourceType) {
                    "PAN123", "BAIDUPAN", "GUANGYAPAN" -> enrichFromDatabase(history)
                    "WEBDAV", "SMB", "EMBY" -> toMediaItem(history)
                    else -> itemFromEntity(history)
                }
                if (item == null) {
                    Timber.w("[ContinueWatching] ❌ " + history.sourceType + ": not found in DB, skip: " + history.mediaPath)
                    return@mapNotNull null
                }
                Timber.i("[ContinueWatching] ✅ Created item: " + item.title + ", progress=" + progressPercent + "%")
                item
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not swallowed by the generic catch
                // below.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[ContinueWatching] ❌ Failed to convert history " + history.mediaPath)
                null
            }
        }
    }

    /**
     * A null or non-positive duration gives 0. Otherwise 4500 of 9000 gives 50, 9500 of 9000 is
     * clamped from 105 to 100, and a negative position is clamped to 0.
     */
    fun calculateProgressPercent(positionTicks: Long, durationTicks: Long?): Int {
        if (durationTicks == null || durationTicks <= 0) return 0
        return (positionTicks.toDouble() / durationTicks.toDouble() * 100).toInt().coerceIn(0, 100)
    }

    fun toMediaItem(history: PlaybackHistory): ContinueWatchingItem {
        // The series name is used only when all three episode fields are set. Otherwise the title
        // is the cleaned media title, then a cleaned title derived from the path, then a fixed
        // fallback string.
        val title = if (history.seriesName != null && history.seasonNumber != null && history.episodeNumber != null) {
            history.seriesName
        } else {
            MediaTitleResolver.cleanTitle(history.mediaTitle)
                ?: MediaTitleResolver.cleanTitle(MediaTitleResolver.titleFromPath(null, history.mediaPath))
                ?: "未知媒体"
        }
        return ContinueWatchingItem(
            mediaPath = history.mediaPath,
            title = title,
            posterUrl = history.thumbnailUrl,
            backdropUrl = history.backdropUrl,
            positionTicks = history.positionTicks,
            durationTicks = history.durationTicks,
            progressPercent = calculateProgressPercent(history.positionTicks, history.durationTicks),
            lastPlayedDate = history.lastPlayedDate,
            sourceType = history.sourceType,
            seriesName = history.seriesName,
            seasonNumber = history.seasonNumber,
            episodeNumber = history.episodeNumber,
            episodeName = history.episodeName,
            episodeStillUrl = history.episodeStillUrl,
            historySourceId = history.sourceId
        )
    }

    /**
     * Never returns null; when no media row matches, it returns the history-only item.
     */
    suspend fun enrichFromDatabase(history: PlaybackHistory): ContinueWatchingItem {
        val sourceId = history.sourceId.takeUnless { it.isNullOrBlank() }
        // Prefer the entry of the same source, fall back to any entry with the same path
        val entity: MediaEntity? = if (sourceId != null) {
            mediaDao.getByPathAndSource(history.mediaPath, sourceId)
        } else {
            null
        } ?: mediaDao.getByPath(history.mediaPath)
        if (entity == null) {
            return toMediaItem(history)
        }
        val item = toMediaItem(history)
        // The title always comes from the entity. The other fields prefer entity values and keep
        // the history values where the entity has null; episodeName always stays from the history.
        return item.copy(
            title = MediaTitleResolver.displayTitle(entity),
            posterUrl = entity.posterPath ?: item.posterUrl,
            backdropUrl = entity.backdropPath ?: item.backdropUrl,
            seriesName = entity.seriesName ?: item.seriesName,
            seasonNumber = entity.seasonNumber ?: item.seasonNumber,
            episodeNumber = entity.episodeNumber ?: item.episodeNumber,
            episodeStillUrl = entity.stillPath ?: item.episodeStillUrl
        )
    }

    /**
     * Returns null when no row matches. Unlike enrichFromDatabase, a set source id gets no
     * path-only fallback, and the series fields come only from the entity, even when it has null.
     */
    suspend fun itemFromEntity(history: PlaybackHistory): ContinueWatchingItem? {
        val sourceId = history.sourceId
        val entity: MediaEntity = if (sourceId.isNullOrBlank()) {
            mediaDao.getByPath(history.mediaPath)
        } else {
            mediaDao.getByPathAndSource(history.mediaPath, sourceId)
        } ?: return null
        return ContinueWatchingItem(
            mediaPath = history.mediaPath,
            title = MediaTitleResolver.displayTitle(entity),
            posterUrl = entity.posterPath,
            backdropUrl = entity.backdropPath,
            positionTicks = history.positionTicks,
            durationTicks = history.durationTicks,
            progressPercent = calculateProgressPercent(history.positionTicks, history.durationTicks),
            lastPlayedDate = history.lastPlayedDate,
            sourceType = history.sourceType,
            seriesName = entity.seriesName,
            seasonNumber = entity.seasonNumber,
            episodeNumber = entity.episodeNumber,
            episodeName = history.episodeName,
            episodeStillUrl = entity.stillPath ?: history.episodeStillUrl,
            historySourceId = history.sourceId
        )
    }

    // Keeps only the first history entry per movie TMDB id; episodes are never deduplicated
    suspend fun dedupByTmdbId(histories: List<PlaybackHistory>): List<PlaybackHistory> {
        // Sorting newest first means the movie entry that is kept is the most recently played one.
        val sorted = histories.sortedByDescending { it.lastPlayedDate }
        val seenTmdbIds = mutableSetOf<Int>()
        return sorted.filter { history ->
            if (history.episodeNumber != null || history.seasonNumber != null) {
                // Anything with a season or episode number is kept without a lookup.
                return@filter true
            }
            val sourceId = history.sourceId
            val cachedMedia = if (history.tmdbId == null && !sourceId.isNullOrBlank() && !history.mediaPath.startsWith("emby://")) {
                mediaDao.getByPathAndSource(history.mediaPath, sourceId)
            } else {
                null
            }
            val mediaType = history.mediaType ?: cachedMedia?.mediaType
            val tmdbId = history.tmdbId ?: cachedMedia?.tmdbId
            if (mediaType != "movie" || tmdbId == null || tmdbId <= 0) {
                // Non-movies and entries with a missing or non-positive id are always kept.
                return@filter true
            }
            // The filter keeps an entry only when add returns true. With two movie histories
            // sharing tmdbId 42, the newer one is kept and the older one is dropped and logged.
            seenTmdbIds.add(tmdbId).also { added ->
                if (!added) {
                    Timber.d("[DetailVersions] continueWatching dedup tmdbId=%d", tmdbId)
                }
            }
        }
    }
}
