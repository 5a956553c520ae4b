/*
 * Loads a show's season list, then fetches season details in batches and, after each batch, hands
 * the collector a bundle built from every season loaded so far. The season list comes from the
 * supplied detail response, or else from a request limited to 20 seconds. Loaded seasons
 * accumulate in loadedSeasons, and every snapshot is rebuilt from all of them. The remaining
 * seasons are reordered around countSource's current value before each batch, so the preferred
 * season can change while loading. The returned bundle is the last one passed to the collector.
 */
package app.episodes

import com.garretec.tv.data.database.entity.MediaEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import tmdb.TmdbSeasonDetail
import tmdb.TmdbTvDetail
import timber.log.Timber

/**
 * Loads the episodes of a TMDB show season by season and publishes an [OnlineEpisodeBundle]
 * after each batch.
 *
 * The first batch holds [FIRST_SNAPSHOT_SEASON_COUNT] seasons, later batches [REST_SEASON_BATCH_SIZE];
 * each batch is picked after ordering the remaining seasons around the currently preferred season.
 */
class SeasonEpisodesLoader(
    /** Detail response already fetched by the caller; when present it is used as the season summary
     * and no separate summary request is made. */
    private val summary: TmdbTvDetail?,
    private val tmdbId: Int,
    private val countSource: () -> Int,
    private val collector: suspend (OnlineEpisodeBundle) -> Unit,
    private val episodeMapper: EpisodeMapper,
    private val seriesTitle: String,
    private val appLocale: String,
    private val normalizerId: String,
) {

    /**
     * Loads the season list, then the seasons batch by batch.
     * @return The last [OnlineEpisodeBundle] built, or null when no season list could be resolved.
     */
    suspend fun load(): OnlineEpisodeBundle? {
        val summaryFromRequest = if (summary != null) {
            log.i("[OnlineEpisodes][L1] REUSE detail response tmdbId=%d (single-flight) → plain season summary GET skipped", tmdbId)
            summary
        } else {
            // Cancellation is rethrown; any other failure is logged and treated as a missing summary.
            try { withTimeoutOrNull(20_000) { episodeMapper.loadSeasonList(tmdbId, seriesTitle, appLocale) } } catch (e: CancellationException) { throw e }
                            catch (e: Exception) { log.w(e, "[OnlineEpisodes][L1] season summary request FAILED tmdbId=%d", tmdbId); null }
        }
        // Returning here means the collector is never called.
        if (summaryFromRequest == null) { log.w("[OnlineEpisodes][L1] season summary is null/timeout tmdbId=%d → abort", tmdbId); return null }

        // Seasons with a positive number and at least one episode, one entry per season number.
        val discoveredSeasons = (summaryFromRequest.seasons ?: emptyList())
            .filter { it.seasonNumber > 0 && (it.episodeCount ?: 0) > 0 }
            .distinctBy { it.seasonNumber }
            .sortedWith(SeasonPriorityComparator)
        val seasonNumbers = discoveredSeasons.map { it.seasonNumber }
        // Example: numberOfSeasons 3 gives [1, 2, 3], while 0 or null gives null.
        val declaredSeasonNumbers = (summaryFromRequest.numberOfSeasons ?: 0)
            .takeIf { it > 0 }
            ?.let { total -> (1..total).toList() }
        // The declared range is used only when filtering removed every array entry, for example
        // when all seasons report zero episodes. Those numbers then have no discoveredSeasons
        // match, so their names come from fallbackSeasonName.
        val effectiveSeasonNumbers = seasonNumbers.ifEmpty { declaredSeasonNumbers ?: emptyList() }
        log.i("[OnlineEpisodes][L1] season summary OK tmdbId=%d declaredSeasons=%s number_of_seasons=%s usedSource=%s",
            tmdbId, seasonNumbers, summaryFromRequest.numberOfSeasons,
            if (seasonNumbers.isEmpty()) "number_of_seasons_fallback" else "seasons_array")

        if (effectiveSeasonNumbers.isEmpty()) { log.w("[OnlineEpisodes][L1] no season numbers resolved tmdbId=%d → abort", tmdbId); return null }

        // Only the first SEASON_LIST_HARD_CAPACITY_LIMIT seasons are loaded.
        val seasonNumbersToLoad = effectiveSeasonNumbers.take(SEASON_LIST_HARD_CAPACITY_LIMIT)
        // Example: 35 seasons load 30, and every bundle carries truncated=true with
        // totalSeasonCount 35.
        val seasonListTruncated = effectiveSeasonNumbers.size > seasonNumbersToLoad.size
        if (seasonListTruncated) {
            log.w("[OnlineEpisodes][L1] season list truncated tmdbId=%d total=%d kept=%d dropped=%s",
                tmdbId, effectiveSeasonNumbers.size, seasonNumbersToLoad.size,
                effectiveSeasonNumbers.drop(SEASON_LIST_HARD_CAPACITY_LIMIT))
        }

        // This is taken once, so each costMs logged below counts from the first batch, not from
        // the current one.
        val episodeBatchStartedAt = System.currentTimeMillis()
        // Batches hold at most four seasons and run one after another, so every fetch in a batch
        // can hold a permit at once.
        val episodeThrottler = Semaphore(FETCH_CONCURRENCY_DEFAULT)
        val loadedSeasons = mutableListOf<Pair<Int, TmdbSeasonDetail?>>()
        val remainingSeasonNumbers = seasonNumbersToLoad.toMutableList()
        var firstBatch = true
        // Last bundle built; returned once every season has been loaded.
        var latestBundle: OnlineEpisodeBundle? = null
        while (remainingSeasonNumbers.isNotEmpty()) {
            // This is read again at the start of every batch.
            val preferredSeason = countSource()
            // Example: 10 seasons load as batches of 2, 4 and 4.
            val batchTarget = remainingSeasonNumbers.sortedWith(SeasonRequestComparator(preferredSeason)).take(if (firstBatch) FIRST_SNAPSHOT_SEASON_COUNT else REST_SEASON_BATCH_SIZE)
            // The batch is removed before fetching, so pendingSeasonNumbers never lists the
            // seasons just fetched.
            remainingSeasonNumbers.removeAll(batchTarget.toSet())
            log.i("[DetailLoad][Episodes] batch start id=%d first=%s target=%s preferred=%d remaining=%d",
                tmdbId, firstBatch, batchTarget, preferredSeason, remainingSeasonNumbers.size)
            // Fetches the batch's seasons concurrently, throttled by the shared semaphore.
            val batchResults = coroutineScope {
                batchTarget.map { seasonNumber ->
                    async {
                        episodeThrottler.withPermit {
                            seasonNumber to episodeMapper.fetchSeasonDetail(tmdbId, seasonNumber, appLocale, seriesTitle)
                        }
                    }
                }.awaitAll()
            }
            // The loop below walks all seasons loaded so far, so a season that failed earlier is
            // listed as failed in every later bundle.
            loadedSeasons += batchResults

            val batchEpisodes = mutableListOf<MediaEntity>()
            val batchSeriesSeasons = mutableListOf<OnlineSeason>()
            val batchFailedSeasons = mutableListOf<Int>()
            // Non-blank air dates keyed by the episode entity's local path.
            val batchReleaseDatesByEpisodeKey = HashMap<String, String>()
            for ((seasonNumber, seasonDetail) in loadedSeasons) {
                val matchedSummary = discoveredSeasons.firstOrNull { it.seasonNumber == seasonNumber }
                // A failed season still gets an entry. It uses the summary episode count for both
                // counts, or 0 and null when no summary matches.
                if (seasonDetail == null) {
                    batchFailedSeasons += seasonNumber
                    val seasonName = matchedSummary?.name?.takeIf { it.isNotBlank() }
                        ?: fallbackSeasonName(seasonNumber)
                    batchSeriesSeasons += OnlineSeason(seasonNumber, seasonName,
                        matchedSummary?.episodeCount ?: 0, matchedSummary?.episodeCount)
                    continue
                }
                // Episodes numbered 0 or lower are dropped and are not counted in the season's
                // size.
                val seasonEpisodes = seasonDetail.episodes
                    .filter { it.episodeNumber > 0 }
                    .sortedWith(BriefEpisodeOrderComparator)
                for (episode in seasonEpisodes) {
                    val entity = episodeMapper.buildEpisodeMediaEntity(tmdbId, seasonNumber, episode, normalizerId)
                    batchEpisodes += entity
                    // Only non-blank air dates are stored, and an entity with the same localPath
                    // overwrites an earlier date.
                    episode.airDate?.takeIf { it.isNotBlank() }?.let { batchReleaseDatesByEpisodeKey[entity.localPath] = it }
                }
                // The name comes from the detail first, then the summary, then the fallback; blank
                // names are skipped at each step.
                val seasonName = seasonDetail.name?.takeIf { it.isNotBlank() }
                    ?: matchedSummary?.name?.takeIf { it.isNotBlank() }
                    ?: fallbackSeasonName(seasonNumber)
                batchSeriesSeasons += OnlineSeason(seasonNumber, seasonName, seasonEpisodes.size, matchedSummary?.episodeCount)
            }
            // loadedSeasons is in batch order, not season order, so the merged list is re-sorted
            // on each snapshot.
            val mergedEpisodes = batchEpisodes.sortedWith(EpisodeTimelineComparator)
            // Every season to load gets one entry, in seasonNumbersToLoad order. A pending season
            // is taken from the summary, whose name is used even when blank; otherwise it becomes
            // a zero-episode placeholder.
            val publishedSeasons = seasonNumbersToLoad.map { seasonNumber ->
                batchSeriesSeasons.firstOrNull { it.seasonNumber == seasonNumber }
                    ?: discoveredSeasons.firstOrNull { it.seasonNumber == seasonNumber }?.let { summary ->
                        OnlineSeason(seasonNumber, summary.name ?: fallbackSeasonName(seasonNumber),
                            summary.episodeCount ?: 0, summary.episodeCount)
                    } ?: OnlineSeason(seasonNumber, fallbackSeasonName(seasonNumber), 0, null)
            }
            // loadedSeasonCount is the number of seasons planned, not fetched, while episodeCount
            // equals the merged episode count.
            val bundle = OnlineEpisodeBundle(
                episodes = mergedEpisodes,
                seasons = publishedSeasons,
                loadedSeasonCount = seasonNumbersToLoad.size,
                episodeCount = batchEpisodes.size,
                totalSeasonCount = effectiveSeasonNumbers.size,
                failedSeasonNumbers = batchFailedSeasons,
                seasonListTruncated = seasonListTruncated,
                pendingSeasonNumbers = remainingSeasonNumbers.toList(),
                loadedSeasonNumbers = loadedSeasons.filter { it.second != null }.map { it.first }.toSet(),
                releaseDatesByEpisodeKey = batchReleaseDatesByEpisodeKey,
            )
            log.i("[OnlineEpisodes][L1] SNAPSHOT tmdbId=%d seasons=%d episodes=%d failedSeasons=%s truncated=%s costMs=%d",
                tmdbId, publishedSeasons.size, mergedEpisodes.size,
                batchFailedSeasons, seasonListTruncated, System.currentTimeMillis() - episodeBatchStartedAt)
            log.i("[DetailLoad][Episodes] publish id=%d first=%s loaded=%s pending=%s episodes=%d costMs=%d",
                tmdbId, firstBatch, loadedSeasons.filter { it.second != null }.map { it.first }.toSet(),
                remainingSeasonNumbers, mergedEpisodes.size, System.currentTimeMillis() - episodeBatchStartedAt)
            // A skipped snapshot is replaced on the next pass. The final pass has no pending
            // seasons and is always published, so the returned value is the last bundle the
            // collector received.
            latestBundle = bundle
            // An empty snapshot is not published while seasons are still pending.
            if (mergedEpisodes.isEmpty() && remainingSeasonNumbers.isNotEmpty()) {
                firstBatch = false
                continue
            }
            // The collector suspends load until it returns, so the next batch starts only after it
            // has handled this snapshot.
            collector(bundle)
            firstBatch = false
        }
        return latestBundle
    }

    companion object {
        /**
         * Seasons beyond this count are never fetched and never appear in the published seasons.
         */
        private const val SEASON_LIST_HARD_CAPACITY_LIMIT = 30
        private const val FIRST_SNAPSHOT_SEASON_COUNT = 2
        private const val REST_SEASON_BATCH_SIZE = 4
        private const val FETCH_CONCURRENCY_DEFAULT = 4
        /**
         * Log calls are dispatched to whatever Timber trees are planted.
         */
        private val log = Timber.Forest
    }
}
