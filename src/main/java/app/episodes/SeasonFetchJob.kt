/*
 * Fetches one season's detail, first from SeasonCache and otherwise from the API under a shared
 * semaphore and a 12-second timeout. It returns the detail paired with token, so callers running
 * several jobs can match each result to its season. Failures, timeouts and null replies all give a
 * null detail and are logged rather than thrown; cancellation is the one exception that
 * propagates. Only non-null results are written back to the cache, so a failed season is requested
 * again on the next call.
 */
package app.episodes

import app.scrape.SeasonCache
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import tmdb.TmdbSeasonDetail
import timber.log.Timber

private class SeasonFetchJob(
    private val tmdbId: Int,
    private val token: Int,
    private val season: String,
    private val semaphore: Semaphore,
    private val repository: EpisodeDetailLoader,
    private val regionCode: String
) {
    suspend fun run(): Pair<Int, TmdbSeasonDetail?> {
        val cached = SeasonCache.getCachedDetail(tmdbId, season, token)
        if (cached != null) {
            Timber.d(
                "[OnlineEpisodes][L2] season CACHE_HIT tmdbId=%d season=%d episodes=%d",
                tmdbId,
                token,
                cached.episodes.size
            )
            return Pair(token, cached)
        }
        // startMs is taken before waiting for a permit, so costMs includes queue time: 3 s of
        // waiting plus a 12 s timeout logs about 15000 ms against timeoutMs 12000.
        val startMs = System.currentTimeMillis()
        var detail: TmdbSeasonDetail? = null
        try {
            // acquire sits outside the inner try, so a wait that is cancelled never releases a
            // permit it did not get; the finally releases the permit even after a timeout or an
            // error.
            semaphore.acquire()
            try {
                detail =
                    withTimeoutOrNull(12_000L) {
                        repository.api.getSeasonDetail(
                            tmdbId,
                            token,
                            regionCode,
                            season
                        )
                    }
            } finally {
                semaphore.release()
            }
        } catch (e: CancellationException) {
            // This catch must come first because CancellationException is an Exception, and the
            // next catch would otherwise swallow it and stop cancellation from propagating.
            throw e
        } catch (e: Exception) {
            Timber.w(
                e,
                "[OnlineEpisodes][L2] season request FAILED tmdbId=%d season=%d",
                tmdbId,
                token
            )
        }
        if (detail == null) {
            val costMs = System.currentTimeMillis() - startMs
            Timber.w(
                "[OnlineEpisodes][L2] season TIMEOUT/NULL tmdbId=%d season=%d costMs=%d timeoutMs=%d",
                tmdbId,
                token,
                costMs,
                12_000L
            )
        } else {
            SeasonCache.putCachedDetail(tmdbId, token, detail, season)
            val costMs = System.currentTimeMillis() - startMs
            Timber.i(
                "[OnlineEpisodes][L2] season OK tmdbId=%d season=%d name=%s episodes=%d costMs=%d",
                tmdbId,
                token,
                detail.name,
                detail.episodes.size,
                costMs
            )
        }
        return Pair(token, detail)
    }
}
