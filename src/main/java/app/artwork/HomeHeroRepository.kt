/*
 * Turns stored media rows into hero items and re-reads the row behind an item already shown.
 * retainedEntity finds the row by the item's file path and language and requires a backdrop. When
 * hero tabs are enabled it also repeats the rating, id and type checks. It then maps the row
 * through toHeroItem, the same way freshly loaded rows are mapped.
 */
package app.artwork

import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.remote.OmdbRatingsFetcher
import app.trailer.AggregatedMedia
import app.trailer.MediaCollection
import app.trailer.TrailerItem

class HomeHeroRepository(
    val mediaDao: MediaDao, 
    val settings: OmdbRatingsFetcher
) {
    // Coroutine scope for background operations
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Episodes are shown under the series name (when known) and without their own overview.
        fun toHeroItem(entity: MediaEntity): TrailerItem {
            val baseItem: TrailerItem = android.support.v4.media.session.h_2.R(entity)
            // A row is reshaped only when both checks hold. Type "tv" with episode number 3 is
            // reshaped, "tv" with no episode number returns the base item unchanged, and "episode"
            // always qualifies.
            val isEpisodeEntity = entity.mediaType in listOf("tv", "episode")
            val hasEpisodeMetadata = entity.mediaType == "episode" || entity.episodeNumber != null
            if (!isEpisodeEntity || !hasEpisodeMetadata) return baseItem
            // A blank or missing series name becomes null, so the base item's title is kept below.
            val seriesTitle = entity.seriesName?.trim()?.takeIf { it.isNotEmpty() }
            Timber.d(
                "[HomeHeroSeries] tmdb=%s type=%s season=%s episode=%s seriesNameAvailable=%s episodeOverviewSuppressed=%s", 
                entity.tmdbId, entity.mediaType, entity.seasonNumber, entity.episodeNumber, seriesTitle != null, !entity.overview.isNullOrBlank()
            )
            return when (baseItem) {
                is MediaCollection -> baseItem.copy(title = seriesTitle ?: baseItem.title, overview = null)
                is AggregatedMedia -> baseItem.copy(title = seriesTitle ?: baseItem.title, overview = null)
                else -> baseItem
            }
        }
    }

    // Loads the stored row for the item's file and source and maps it back to a hero item.
    suspend fun retainedEntity(
        currentTrailer: TrailerItem,
        heroTabsEnabled: Boolean
    ): TrailerItem? {
        // Items of any other type, or with a blank path, yield null before any database read.
        val filePath = when (currentTrailer) {
            is MediaCollection -> currentTrailer.filePath
            is AggregatedMedia -> currentTrailer.filePath
            else -> return null
        }?.takeIf { it.isNotBlank() } ?: return null
        // The item's language serves as the source key for the lookup, and without one nothing is
        // loaded.
        val source = currentTrailer.language?.takeIf { it.isNotBlank() } ?: return null
        val entity = withContext(Dispatchers.IO) {
            mediaDao.getMediaByFilePath(filePath, source)
        }
        if (entity == null) {
            Timber.w(
                "[HomeHeroState] retained database row unavailable " +
                    "source=%s type=%s", 
                source, 
                currentTrailer.key
            )
            return null
        }
        if (entity.hasBackdrop && !entity.backdropPath.isNullOrBlank()) {
            if (heroTabsEnabled) {
                // && binds tighter than ||, so the type test fails only when the type is outside
                // the list and the row is not a documentary. A null rating counts as 0.0 and is
                // rejected, while a rating of exactly 7.0 passes.
                if ((entity.tmdbRating ?: 0.0f) < 7.0f ||
                    entity.tmdbId == null ||
                    entity.mediaType !in listOf("movie", "tv", "episode") && !entity.isDocumentary
                ) {
                    return null
                }
            }
            Timber.d(
                "[HomeHeroState] retained database row refreshed " +
                    "source=%s type=%s focal=%s,%s", 
                source, 
                entity.mediaType, 
                entity.backdropFocalX, 
                entity.backdropFocalY
            )
            return toHeroItem(entity)
        }
        // A row without a usable backdrop is never returned, whatever the tab setting.
        return null
    }
}
