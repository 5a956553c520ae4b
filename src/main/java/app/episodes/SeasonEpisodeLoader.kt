/*
 * Works out which seasons of a show to load, then fetches their details in rounds that start
 * nearest the currently preferred season. After each round it rebuilds a combined episode snapshot
 * and publishes it. invoke first gets a season summary, either reused or fetched, and derives an
 * ascending, capped list of season numbers. It then loops: pick a batch, fetch it concurrently,
 * merge every result so far into an OnlineEpisodeBundle, and hand it to emitProgress. The result
 * is the last snapshot built, or null when no summary or season numbers are available.
 */
package app.episodes

import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import pw.c_2
import tmdb.SeasonDetail
import tmdb.model.SeasonSummary
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs

/**
 * Loads the online episodes of a show season by season and publishes
 * intermediate snapshots through [emitProgress].
 */
class SeasonEpisodeLoader(
    private val seasonSummary: SeasonSummary?,
    private val tmdbId: Int,
    private val currentSeason: () -> Int,
    private val emitProgress: suspend (OnlineEpisodeBundle) -> Unit,
    private val repository: EpisodeRepository,
    private val language: String,
    private val region: String,
    private val imageLanguage: String,
) {
    /**
     * Returns null only from the two early aborts. Otherwise pending starts non-empty, so at least
     * one round runs and the last round's bundle is returned. An exception thrown by a season
     * detail fetch is not caught here and propagates out of invoke.
     */
    suspend operator fun invoke(): OnlineEpisodeBundle? {
        val summary = if (seasonSummary != null) {
            c_2.a.f(
                "[OnlineEpisodes][L1] REUSE detail response tmdbId=%d (single-flight) \u2192 plain season summary GET skipped",
                tmdbId,
            )
            seasonSummary
        } else {
            // A timeout after 20 seconds and any non-cancellation exception both end as a null
            // summary. CancellationException is rethrown so that cancelling the caller still stops
            // this coroutine instead of counting as a failed request.
            try {
                withTimeoutOrNull(20_000L) {
                    repository.fetchSeasonSummary(tmdbId, language, region)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                c_2.a.o(e, "[OnlineEpisodes][L1] season summary request FAILED tmdbId=%d", tmdbId)
                null
            }
        }
        if (summary == null) {
            c_2.a.n("[OnlineEpisodes][L1] season summary is null/timeout tmdbId=%d \u2192 abort", tmdbId)
            return null
        }

        // Drops specials (number 0) and seasons with a missing or zero episode count, keeps the
        // first entry per number, then sorts. For example, entries 0, 1, 2 (count 0) and 3 give
        // [1, 3].
        val realSeasons = summary.seasons
            ?.filter { it.seasonNumber > 0 && (it.episodeCount ?: 0) > 0 }
            .orEmpty()
            .distinctBy { it.seasonNumber }
            .sortedBy { it.seasonNumber }
        val realSeasonNumbers = realSeasons.map { it.seasonNumber }
        // Used only when the filtered array is empty: number_of_seasons = 3 gives [1, 2, 3], while
        // null or 0 gives an empty list.
        val declaredSeasons = summary.numberOfSeasons?.takeIf { it > 0 }?.let { 1..it }?.toList().orEmpty()
        val seasonNumbers = if (realSeasonNumbers.isNotEmpty()) realSeasonNumbers else declaredSeasons

        c_2.a.f(
            "[OnlineEpisodes][L1] season summary OK tmdbId=%d declaredSeasons=%s number_of_seasons=%s usedSource=%s",
            tmdbId,
            realSeasonNumbers,
            summary.numberOfSeasons,
            if (realSeasonNumbers.isNotEmpty()) "seasons_array" else "number_of_seasons_fallback",
        )

        if (seasonNumbers.isEmpty()) {
            c_2.a.n("[OnlineEpisodes][L1] no season numbers resolved tmdbId=%d \u2192 abort", tmdbId)
            return null
        }

        // Cap how many seasons are fetched.
        val limit = 30
        // Keeps the lowest numbers: with 35 seasons, 1..30 are kept, 31..35 are dropped and the
        // truncated flag is set.
        val limitedSeasonNumbers = seasonNumbers.take(limit)
        val seasonsWereTruncated = seasonNumbers.size > limitedSeasonNumbers.size
        if (seasonsWereTruncated) {
            c_2.a.n(
                "[OnlineEpisodes][L1] season list truncated tmdbId=%d total=%d kept=%d dropped=%s",
                tmdbId,
                seasonNumbers.size,
                limitedSeasonNumbers.size,
                seasonNumbers.drop(limit),
            )
        }

        val loadStartedAtMillis = System.currentTimeMillis()

        // Shared by all rounds; its permits limit concurrent detail fetches to four.
        val semaphore = Semaphore(4)

        // Seasons are fetched in batches ordered around the preferred (current)
        // season; results accumulate and a snapshot of everything loaded so far
        // is published once it has episodes or no season is pending anymore.
        val accumulated = mutableListOf<Pair<Int, SeasonDetail?>>()
        val pending = limitedSeasonNumbers.toMutableList()
        var firstSeasonInFlight = true
        var shellSnapshot: OnlineEpisodeBundle? = null

        while (pending.isNotEmpty()) {
            // Read again every round, so a season change made while loading reorders the batches
            // that have not started yet.
            val preferredSeason = currentSeason()
            // The sort is stable, so seasons at equal distance keep ascending order. With pending
            // 1..6 and preferred 4, the order is 4, 3, 5, 2, 6, 1.
            val orderedRound = pending.sortedBy { abs(it - preferredSeason) }
            // The first round takes only two seasons, for example [4, 3], so a first snapshot can
            // be published sooner. Later rounds take up to four.
            val round = orderedRound.take(if (firstSeasonInFlight) 2 else 4)
            pending.removeAll(round.toSet())

            c_2.a.f(
                "[DetailLoad][Episodes] batch start id=%d first=%s target=%s preferred=%d remaining=%d",
                tmdbId,
                firstSeasonInFlight,
                round,
                preferredSeason,
                pending.size,
            )

            // Suspends until every fetch of the round finishes. If one throws, its siblings are
            // cancelled and the exception leaves this scope.
            val loaded = coroutineScope {
                round.map { seasonNumber ->
                    async {
                        semaphore.withPermit {
                            // A null detail marks the season as failed when the snapshot is built
                            // below.
                            seasonNumber to repository.fetchSeasonDetail(tmdbId, seasonNumber, language, region)
                        }
                    }
                }.awaitAll()
            }

            accumulated += loaded

            val episodes = ArrayList<MediaEntity>(64)
            val loadedSeasons = ArrayList<OnlineSeason>(limitedSeasonNumbers.size)
            val failedSeasonNumbers = ArrayList<Int>()
            val episodeImageMap = HashMap<String, String>()
            // The snapshot is rebuilt from all accumulated results every round, not just the
            // newest batch.
            for ((seasonNumber, detail) in accumulated) {
                val season = realSeasons.firstOrNull { it.seasonNumber == seasonNumber }
                if (detail == null) {
                    failedSeasonNumbers.add(seasonNumber)
                    // A failed season still gets an entry, using the name and episode count from
                    // the summary, or 0 when the summary has no such season.
                    val name = season?.name?.takeUnless { it.isBlank() } ?: defaultSeasonName(seasonNumber)
                    loadedSeasons.add(
                        OnlineSeason(seasonNumber, name, season?.episodeCount ?: 0, season?.episodeCount),
                    )
                } else {
                    // Episodes numbered 0 or below are left out, and both the episode list and the
                    // season's loaded count exclude them.
                    val seasonEpisodes = detail.episodes
                        .filter { it.episodeNumber > 0 }
                        .sortedBy { it.episodeNumber }
                    for (episode in seasonEpisodes) {
                        val entity = repository.buildEpisodeEntity(tmdbId, seasonNumber, episode, imageLanguage)
                        episodes.add(entity)
                        val stillPath = episode.stillPath?.takeUnless { it.isBlank() }
                        if (stillPath != null) {
                            // Keyed by the built entity's localPath. A later episode with the same
                            // localPath overwrites the earlier still path.
                            episodeImageMap[entity.localPath] = stillPath
                        }
                    }
                    // Name precedence: detail name, then summary name, then the default name;
                    // blank names are skipped.
                    val name = detail.name?.takeUnless { it.isBlank() }
                        ?: season?.name?.takeUnless { it.isBlank() }
                        ?: defaultSeasonName(seasonNumber)
                    loadedSeasons.add(
                        OnlineSeason(seasonNumber, name, seasonEpisodes.size, season?.episodeCount),
                    )
                }
            }

            // Orders episodes across seasons because rounds finish in distance order, not season
            // order.
            val sortedEpisodes = episodes.sortedWith(
                compareBy<MediaEntity> { it.seasonNumber }.thenBy { it.episodeNumber },
            )
            // One entry per kept season in ascending order. Seasons not fetched yet are described
            // from the summary alone.
            val seasonsList = limitedSeasonNumbers.map { number ->
                loadedSeasons.firstOrNull { it.seasonNumber == number } ?: OnlineSeason(
                    number,
                    realSeasons.firstOrNull { it.seasonNumber == number }?.name ?: defaultSeasonName(number),
                    realSeasons.firstOrNull { it.seasonNumber == number }?.episodeCount ?: 0,
                    realSeasons.firstOrNull { it.seasonNumber == number }?.episodeCount,
                )
            }
            // Contains only successfully loaded seasons; failed ones are listed separately.
            val loadedSeasonNumbers = accumulated
                .filter { it.second != null }
                .map { it.first }
                .toSet()

            // Also passes the kept count, the episode count, the season count before the cap, the
            // failed seasons, the truncation flag, a copy of the still-pending seasons and the
            // image map.
            val bundle = OnlineEpisodeBundle(
                sortedEpisodes,
                seasonsList,
                limitedSeasonNumbers.size,
                episodes.size,
                seasonNumbers.size,
                failedSeasonNumbers,
                seasonsWereTruncated,
                pending.toList(),
                loadedSeasonNumbers,
                episodeImageMap,
            )

            c_2.a.f(
                "[OnlineEpisodes][L1] SNAPSHOT tmdbId=%d seasons=%d episodes=%d failedSeasons=%s truncated=%s costMs=%d",
                tmdbId,
                limitedSeasonNumbers.size,
                episodes.size,
                failedSeasonNumbers,
                seasonsWereTruncated,
                System.currentTimeMillis() - loadStartedAtMillis,
            )
            c_2.a.f(
                "[DetailLoad][Episodes] publish id=%d first=%s loaded=%s pending=%s episodes=%d costMs=%d",
                tmdbId,
                firstSeasonInFlight,
                loadedSeasonNumbers,
                pending,
                episodes.size,
                System.currentTimeMillis() - loadStartedAtMillis,
            )

            // Kept even when not published, so the final round's bundle is what invoke returns.
            shellSnapshot = bundle
            // An empty snapshot is not published while seasons are still pending.
            if (!(episodes.isEmpty() && pending.isNotEmpty())) {
                emitProgress(bundle)
            }
            firstSeasonInFlight = false
        }
        return shellSnapshot
    }

}
