/*
 * Supplies home-screen hero items from the media library. invoke hands loading to HeroMediaLoader,
 * passing this repository. resolveRetained re-reads one item's stored database row and rebuilds a
 * UnifiedItem only while the row still qualifies. normalizeSeriesEntry turns tv and episode rows
 * into items titled by their series name.
 */
package app.home

import app.items.LocalItem
import app.items.SeriesItem
import app.items.UnifiedItem
import app.items.copy
import timber.log.Timber
import app.media.sync.OmdbFetcher
import app.util.AppUtils
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class HomeHeroRepository(
    val mediaDao: MediaDao,
    val settings: OmdbFetcher,
) {
    /**
     * Background scope on the IO dispatcher. Its SupervisorJob keeps one failed child coroutine
     * from cancelling the others.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    /**
     * The hero use case: up to six hero-eligible library items, read on the IO dispatcher (see
     * HeroMediaLoader.load, which also starts their discovery in this repository's scope).
     */
    suspend operator fun invoke(): List<UnifiedItem> = HeroMediaLoader(this).load().filterIsInstance<UnifiedItem>()

    /**
     * Returns null at the first failed check: no path, blank sourceId, no stored row, no backdrop
     * or a blank backdropPath, or, with requireRating, a row that fails the rating test.
     */
    suspend fun resolveRetained(
        item: UnifiedItem,
        requireRating: Boolean,
    ): UnifiedItem? {
        // Only local files and series carry a path to look the row up by, so every other item kind
        // resolves to null.
        val path = when (item) {
            is LocalItem -> {
                item.filePath
            }
            is SeriesItem -> {
                item.representativePath
            }
            else -> {
                return null
            }
        }
        if (path.isNullOrBlank()) {
            return null
        }
        val type = item.sourceId
        if (type.isNullOrBlank()) {
            return null
        }
        // Re-read the stored row for this item from the database.
        val values = withContext(Dispatchers.IO) {
            mediaDao.findRetained(path, type)
        }
        if (values == null) {
            Timber.w(
                "[HomeHeroState] retained database row unavailable source=%s type=%s",
                type,
                item.mediaType,
            )
            return null
        }
        if (values.hasBackdrop) {
            val path2 = values.backdropPath
            if (path2.isNullOrBlank()) return null
            // Because && binds tighter than ||, the type test fails only when mediaType is outside
            // movie, tv and episode and the row is not a documentary. Example: a rating of 6.9 is
            // rejected, a missing rating counts as 0.0, and 7.5 with a tmdbId and type "short"
            // passes only when isDocumentary is true.
            if (requireRating &&
                ((values.tmdbRating ?: 0.0f) < 7.0f ||
                    values.tmdbId == null ||
                    values.mediaType !in listOf("movie", "tv", "episode") &&
                    !values.isDocumentary)
            ) {
                return null
            }
            Timber.d(
                "[HomeHeroState] retained database row refreshed source=%s type=%s focal=%s,%s",
                type,
                values.mediaType,
                values.backdropFocalX,
                values.backdropFocalY,
            )
            return HomeHeroRepository.Companion.normalizeSeriesEntry(values)
        }
        return null
    }

    companion object {
        /**
         * Returns the converted row untouched unless it is an episode row, or a tv row that has an
         * episodeNumber. Movies and tv rows with a null episodeNumber pass through as converted.
         */
        fun normalizeSeriesEntry(entity: MediaEntity): UnifiedItem? {
            val type = AppUtils.toMediaItem2(entity)
            if (entity.mediaType !in listOf("tv", "episode") ||
                entity.mediaType != "episode" && entity.episodeNumber == null
            ) {
                return type
            }
            val seriesName = entity.seriesName
            // A series name that is blank after trimming becomes null, so the converted title is
            // kept.
            val text = if (seriesName == null) {
                seriesName
            } else {
                seriesName.trim().toString().takeIf { it.isNotEmpty() }
            }
            val logger = timber.log.Timber.Forest
            val objArr = arrayOf(
                entity.tmdbId,
                entity.mediaType,
                entity.seasonNumber,
                entity.episodeNumber,
                text != null,
                !entity.overview.isNullOrBlank(),
            )
            logger.d(
                "[HomeHeroSeries] tmdb=%s type=%s season=%s episode=%s seriesNameAvailable=%s episodeOverviewSuppressed=%s",
                *objArr,
            )
            // Episodes are shown under the series name and without their own overview.
            return when (type) {
                is LocalItem -> type.copy(title = text ?: type.title, overview = null)
                is SeriesItem -> type.copy(title = text ?: type.title, overview = null)
                else -> type
            }
        }
    }
}
