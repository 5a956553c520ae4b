package app.episodes

import app.media3.currentConfig
import app.media3.tagFor
import app.smb.loadSeasonEpisodes
import app.providers.ItemDisplayOptions
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Retries the TMDB episode load for one season and merges the loaded episodes into the
 * current list. A response is dropped when [token] no longer matches `loadGeneration` or
 * the series changed to another TMDB id meanwhile.
 */
 suspend fun EpisodeSlotRetry.run(repository: EpisodeRepository,tmdbId: Int,seasonNumber: Int,token: Long,stateOf: (ItemDisplayOptions.DisplayPhase) -> Unit,){
        // The config and series name are captured before the suspending fetch, so the request uses
        // the values from call time.
        val tmdbTag = tagFor("tmdb")
        val tmdbConfig = currentConfig().value
        val seriesName = this.seriesName
        val loadProj = withContext(Dispatchers.IO) { loadSeasonEpisodes(
                tmdbId,
                seasonNumber,
                tmdbConfig,
                repository,
                tag = tmdbTag,
                seriesName = seriesName,
            ) }

        // The retry mark is cleared even when the response is dropped as stale below.
        retriedSeasons.remove(seasonNumber)

        // Drop a stale response: another load bumped loadGeneration mid-fetch,
        // or the series no longer has this TMDB id.
        if (token != loadGeneration || seriesTmdbId != tmdbId) {
            Timber.d("[EpisodeSlots] stale season retry dropped tmdbId=%d season=%d", tmdbId, seasonNumber)
            return
        }

        // A null result returns early and leaves the season in failedSeasons.
        val castList = loadProj ?: return
        val directorEntities = castList.first
        val actorMap = castList.second

        // (season, episode) keys of the episodes already present; episodes without a
        // season number fall back to the season picked by hasNoSpecials().
        val priorCast = activeEpisodes(activeItems)
        val hasSpecials = priorCast.hasNoSpecials()
        val factLookup = priorCast.mapNotNull { ep ->
            ep.episodeNumber?.let { (ep.seasonNumber ?: hasSpecials) to it.toInt() }
        }.toSet()

        // Only episodes whose (season, episode) key is not already present are added; a null
        // episode number is keyed as -1.
        val newReal = directorEntities.filter {
            (seasonNumber to (it.episodeNumber ?: -1)) !in factLookup
        }

        // Keep everything except this season's TMDB placeholders, then append the new episodes.
        val merged = ArrayList<MediaEntity>()
        for (existing in activeItems) {
            if (!isTmdbPlaceholder(existing) || existing.seasonNumber != seasonNumber) merged.add(existing)
        }
        merged.addAll(newReal)

        // Entries from actorMap replace existing entries with the same key.
        airDateMap = airDateMap + actorMap

        failedSeasons = failedSeasons - seasonNumber

        // Without a playback context nothing is applied, but airDateMap and failedSeasons are
        // already updated.
        val context = playbackContext ?: return
        applyMergedEpisodes(merged, activeSelection, stateOf, context, "retry")
    }
