/*
 * Re-requests one season on the IO dispatcher through DownloadCoroutine and merges the new
 * episodes into the EpisodeBrowser slots. It drops the result if slots have since moved to another
 * load generation or title. On success it keeps only episodes not already present, replaces this
 * season's TMDB stubs, merges air dates, clears the failed mark and hands the list to
 * mergeEpisodes.
 */
package app.episodes

import app.media5.AppConfig
import app.media5.StringResources
import app.subtitle.DownloadCoroutine
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private class SeasonRetryJob(
    private val repository: EpisodeDetailLoader,
    private val tmdbId: Int,
    private val season: Int,
    private val slots: EpisodeBrowser,
    private val token: Long,
    private val callback: (Any?) -> Unit
) {
    suspend fun run() {
        val provider = StringResources.get("tmdb")
        val language = AppConfig.current().language
        val playingFileToken = slots.lastKey
        val result = withContext(Dispatchers.IO) {
            DownloadCoroutine(
                tmdbId,
                season,
                language,
                repository,
                provider,
                playingFileToken
            ).invoke()
        } as Pair<*, *>?
        slots.requestedSeasons -= season
        // requestedSeasons is cleared above before this check, so a dropped stale retry still
        // leaves the season requestable again.
        if (token != slots.loadGeneration || slots.tmdbId != tmdbId) {
            Timber.i(
                "[EpisodeSlots] stale season retry dropped tmdbId=%d season=%d",
                tmdbId,
                season
            )
            return
        }
        result?.let { pair ->
            @Suppress("UNCHECKED_CAST")
            val episodes = pair.first as List<MediaEntity>

            @Suppress("UNCHECKED_CAST")
            val airDatesMap = pair.second as Map<Int, Int>
            val merged = EpisodeBrowser.filterNonTmdb(slots.allEpisodes)
            // Season used for episodes that carry no season number of their own
            val syntheticKey = EpisodeBrowser.defaultSeason(merged)
            // Inside this lambda the local season shadows the property, so the keys use each
            // entity's own season, falling back to syntheticKey when it has none.
            val existingEpisodeKeys =
                merged
                    .mapNotNull { entity ->
                        entity.episodeNumber
                            ?.let { episode ->
                                val season = entity.seasonNumber ?: syntheticKey
                                Pair(season, episode)
                            }
                    }.toSet()
            // Here season is the retried season. With existing S1E1 and S1E2, fetching season 1
            // episodes 1–3 keeps only E3; a null episode number becomes key -1 and is kept unless
            // that key already exists.
            val newOnly =
                episodes.filter { e ->
                    Pair(season, e.episodeNumber ?: -1) !in existingEpisodeKeys
                }
            val baseWithoutStubs =
                slots.allEpisodes.filterNot { ep ->
                    EpisodeBrowser.isTmdbStub(ep) && ep.seasonNumber == season
                }
            val newAll = baseWithoutStubs + newOnly
            // When both maps hold a key, the value from airDatesMap wins.
            slots.airDates = slots.airDates + airDatesMap
            slots.failedSeasons -= season
            // If loadCallback is null, the return@let skips only the merge, after airDates and
            // failedSeasons have already been updated.
            slots.mergeEpisodes(
                newAll = newAll,
                seasons = slots.seasons,
                callback = callback,
                loadCallback = slots.loadCallback ?: return@let,
                caller = "retry"
            )
        }
    }
}
