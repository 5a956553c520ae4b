/*
 * Turns playback histories into continue-watching items. Histories are first sorted newest-first,
 * and repeat plays of the same movie (matched by TMDB id) are dropped. Each remaining history then
 * passes a position/duration check and is built by a route picked from its sourceType: from the
 * history alone, from a stored media entity only, or from the history overlaid with entity data. A
 * history that fails to convert is logged and skipped, while cancellation still propagates. Item
 * progress is clamped to 0..100, unlike the logged figure.
 */
package continuewatching

import androidx.media3.session.legacy.n_2
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.PlaybackHistory
import app.media3.MediaTitles
import pw.c_2
import kotlin.coroutines.cancellation.CancellationException

internal class ContinueWatchingMapper(
    private val repository: PlaybackHistoryRepository,
    private val mediaDao: MediaDao
) {
    /**
     * The output keeps dedupeHistories' newest-first order, and one failing history does not stop
     * the others from being converted.
     */
    suspend fun convertHistories(histories: List<PlaybackHistory>): List<ContinueWatchingItem> {
        c_2.a.f("[ContinueWatching] 🔄 Converting ${histories.size} histories to media items")

        val items = mutableListOf<ContinueWatchingItem>()
        dedupeHistories(histories).forEach { history ->
            try {
                // Unclamped percentage, only used for logging
                val durationTicks = history.durationTicks
                // Example: position 6000 and duration 4000 log as 150%, while a null or zero
                // duration logs as 0%.
                val progress = if (durationTicks != null && durationTicks > 0) {
                    ((history.positionTicks.toDouble() / durationTicks) * 100).toInt()
                } else {
                    0
                }
                // When n_2.M returns false for this position/duration pair, the history is dropped
                // without building an item.
                if (!n_2.M(history.positionTicks, history.durationTicks)) {
                    c_2.a.b("[ContinueWatching] ⏭️ Filtered out ${history.mediaPath}: progress $progress% out of range")
                    return@forEach
                }

                val knownDuration = history.durationTicks
                // An unknown duration is only logged. The history still goes on, and its item ends
                // up with progress 0.
                if (knownDuration == null || knownDuration <= 0) {
                    c_2.a.f(
                        "[HistoryProgress] continue watching unknown duration positionTicks=%d sourceType=%s",
                        history.positionTicks,
                        history.sourceType
                    )
                }

                // Unlisted source types take the entity-only route, so they vanish when no
                // matching entity is stored.
                val item = when (history.sourceType) {
                    "WEBDAV", "SMB", "EMBY" -> buildItemFromHistory(history)
                    "LOCAL" -> createItemFromEntity(history)
                    "PAN123", "BAIDUPAN", "GUANGYAPAN" -> mergeWithMediaEntity(history)
                    else -> createItemFromEntity(history)
                }

                if (item != null) {
                    c_2.a.f("[ContinueWatching] ✅ Created item: ${item.title}, progress=$progress%")
                    items.add(item)
                } else {
                    c_2.a.n("[ContinueWatching] ❌ ${history.sourceType}: not found in DB, skip: ${history.mediaPath}")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                c_2.a.e(e, "[ContinueWatching] ❌ Failed to convert history ${history.mediaPath}")
            }
        }

        return items
    }

    /**
     * Clamped version of the logged figure: 6000/4000 gives 150, which becomes 100, and 1000/3000
     * gives 33.3, which truncates to 33.
     */
    private fun calculateProgress(positionTicks: Long, durationTicks: Long?): Int {
        return if (durationTicks != null && durationTicks > 0) {
            ((positionTicks.toDouble() / durationTicks) * 100).toInt().coerceIn(0, 100)
        } else {
            0
        }
    }

    private fun buildItemFromHistory(history: PlaybackHistory): ContinueWatchingItem {
        // The series name is used only when series, season and episode are all set. Otherwise the
        // title falls back from the normalized mediaTitle, to a title derived from the path, to
        // the fixed literal.
        val displayName = when {
            history.seriesName != null &&
                history.seasonNumber != null &&
                history.episodeNumber != null -> history.seriesName!!

            else -> MediaTitles.normalizeTitle(history.mediaTitle)
                ?: MediaTitles.normalizeTitle(MediaTitles.titleFromPath(null, history.mediaPath))
                ?: "未知媒体"
        }

        return ContinueWatchingItem(
            mediaPath = history.mediaPath,
            title = displayName,
            posterUrl = history.thumbnailUrl,
            backdropUrl = history.backdropUrl,
            positionTicks = history.positionTicks,
            durationTicks = history.durationTicks,
            progress = calculateProgress(history.positionTicks, history.durationTicks),
            lastPlayedDate = history.lastPlayedDate,
            sourceType = history.sourceType,
            seriesName = history.seriesName,
            seasonNumber = history.seasonNumber,
            episodeNumber = history.episodeNumber,
            episodeName = history.episodeName,
            stillUrl = history.episodeStillUrl,
            sourceId = history.sourceId
        )
    }

    // Falls back to the history's own data when no entity is found
    private suspend fun mergeWithMediaEntity(history: PlaybackHistory): ContinueWatchingItem? {
        // With a blank sourceId, the first entity matching the path is taken. Otherwise a
        // path-plus-source match is preferred, with the first path match as fallback. Afterwards
        // the title always comes from the entity, and other entity fields override history values
        // only where they are non-null.
        val mediaEntity = if (history.sourceId.isNullOrBlank()) {
            mediaDao.getByPath(history.mediaPath).firstOrNull()
                ?: return buildItemFromHistory(history)
        } else {
            mediaDao.getByPathAndSource(history.mediaPath, history.sourceId)
                ?: mediaDao.getByPath(history.mediaPath).firstOrNull()
                ?: return buildItemFromHistory(history)
        }

        val base = buildItemFromHistory(history)
        return base.copy(
            title = MediaTitles.displayTitle(mediaEntity),
            posterUrl = mediaEntity.posterPath ?: base.posterUrl,
            backdropUrl = mediaEntity.backdropPath ?: base.backdropUrl,
            seriesName = mediaEntity.seriesName ?: base.seriesName,
            seasonNumber = mediaEntity.seasonNumber ?: base.seasonNumber,
            episodeNumber = mediaEntity.episodeNumber ?: base.episodeNumber,
            stillUrl = mediaEntity.stillPath ?: base.stillUrl
        )
    }

    private suspend fun createItemFromEntity(history: PlaybackHistory): ContinueWatchingItem? {
        // This is stricter than the merge route. Without a sourceId the path must match exactly
        // one entity, because singleOrNull yields null for zero or several matches. With a
        // sourceId only the path-plus-source match counts. A null result makes the caller log and
        // skip the history.
        val mediaEntity = if (history.sourceId.isNullOrBlank()) {
            mediaDao.getByPath(history.mediaPath).singleOrNull() ?: return null
        } else {
            mediaDao.getByPathAndSource(history.mediaPath, history.sourceId)
                ?: return null
        }

        // Artwork and series fields come only from the entity, so history values are ignored here.
        // The exception is the still image, which falls back to the history's episode still.
        return ContinueWatchingItem(
            mediaPath = history.mediaPath,
            title = MediaTitles.displayTitle(mediaEntity),
            posterUrl = mediaEntity.posterPath,
            backdropUrl = mediaEntity.backdropPath,
            positionTicks = history.positionTicks,
            durationTicks = history.durationTicks,
            progress = calculateProgress(history.positionTicks, history.durationTicks),
            lastPlayedDate = history.lastPlayedDate,
            sourceType = history.sourceType,
            seriesName = mediaEntity.seriesName,
            seasonNumber = mediaEntity.seasonNumber,
            episodeNumber = mediaEntity.episodeNumber,
            episodeName = history.episodeName,
            stillUrl = mediaEntity.stillPath ?: history.episodeStillUrl,
            sourceId = history.sourceId
        )
    }

    private suspend fun dedupeHistories(histories: List<PlaybackHistory>): List<PlaybackHistory> {
        val seenTmdbMovieIds = mutableSetOf<Int>()
        // Sorting newest-first means the history kept for a repeated movie is its most recently
        // played one.
        val sorted = histories.sortedWith(compareByDescending<PlaybackHistory> { it.lastPlayedDate })
        val result = mutableListOf<PlaybackHistory>()

        for (history in sorted) {
            if (shouldKeep(history, seenTmdbMovieIds)) {
                result.add(history)
            }
        }
        return result
    }

    // Keeps only the first history per movie TMDB id; episodes are always kept
    private suspend fun shouldKeep(
        history: PlaybackHistory,
        seenTmdbMovieIds: MutableSet<Int>
    ): Boolean {
        if (history.episodeNumber != null || history.seasonNumber != null) {
            return true
        }

        val needLookup = when {
            history.tmdbId != null -> false
            history.sourceId.isNullOrBlank() -> false
            history.mediaPath.startsWith("emby://") -> false
            else -> true
        }
        val mediaEntity = if (needLookup) {
            mediaDao.getByPathAndSource(history.mediaPath, history.sourceId)
        } else {
            null
        }
        val mediaType = history.mediaType ?: mediaEntity?.mediaType
        val tmdbId = history.tmdbId ?: mediaEntity?.tmdbId

        // Only movies with a positive tmdbId are deduplicated. Example: two histories with tmdbId
        // 42 each; the newer one adds 42 and is kept, and the older one gets false from add and is
        // dropped. Histories with no type, or with a null or non-positive id, are always kept.
        if (mediaType == "movie" && tmdbId != null && tmdbId > 0) {
            val added = seenTmdbMovieIds.add(tmdbId)
            if (!added) {
                c_2.a.b("[DetailVersions] continueWatching dedup tmdbId=%d", tmdbId)
            }
            return added
        }

        return true
    }

}
