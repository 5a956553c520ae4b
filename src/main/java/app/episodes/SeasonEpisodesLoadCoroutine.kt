/*
 * Returns the season number paired with its detail. The detail comes from SeasonCache when cached;
 * otherwise client.api is asked under a 12-second limit. Successful fetches are stored back into
 * the cache. A timeout or an ordinary exception gives a null detail, while cancellation
 * propagates.
 */
package app.episodes

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import app.scraper.SeasonCache
import pw.c_2
import tmdb.model.TmdbSeasonDetail

/**
     * 加载单季剧集，带互斥节流、缓存与超时降级
     *
     * @param tmdbId TMDB 剧集 ID
     * @param seasonNum 季度号
     * @return Pair(seasonNum, 季度详情)
     */
    suspend fun SeasonEpisodesLoadCoroutine(
        tmdbId: Int, seasonNum: Int, date: String,
        dialog: fn.e_2, client: EpisodeDetailCache,
        apiArg: String
    ): Pair<Int, TmdbSeasonDetail?> {
        // L2 缓存命中 → 直接返回
        val cached = SeasonCache.cachedSeason(tmdbId, date, seasonNum)
        if (cached != null) {
            c_2.a.b("[OnlineEpisodes][L2] season CACHE_HIT tmdbId=%d season=%d episodes=%d", tmdbId, seasonNum, cached.episodes.size)
            return Pair(seasonNum, cached)
        }

        // 互斥获取 + 超时保护
        val t0 = System.currentTimeMillis()
        var result: TmdbSeasonDetail? = null
        try {
            dialog.b()
            try {
                // withTimeoutOrNull yields null after 12000 ms instead of throwing, so a timeout
                // and a null response both end as result == null.
                result = withTimeoutOrNull(12000L) {
                    client.api.getSeason(tmdbId, seasonNum, apiArg, date)
                }
            } finally {
                // This runs after success, timeout or exception, so every completed b() call is
                // matched by a().
                dialog.a()
            }
        } catch (e: CancellationException) {
            throw e  // 协程取消不吞
        } catch (e: Exception) {
            c_2.a.o(e, "[OnlineEpisodes][L2] season request FAILED tmdbId=%d season=%d", tmdbId, seasonNum)
            result = null
        }

        if (result == null) {
            val costMs = System.currentTimeMillis() - t0
            c_2.a.n("[OnlineEpisodes][L2] season TIMEOUT/NULL tmdbId=%d season=%d costMs=%d timeoutMs=%d", tmdbId, seasonNum, costMs, 12000L)
        } else {
            // storeSeason takes date last, unlike the argument order of cachedSeason.
            SeasonCache.storeSeason(tmdbId, seasonNum, result, date)
            val costMs = System.currentTimeMillis() - t0
            c_2.a.f("[OnlineEpisodes][L2] season OK tmdbId=%d season=%d name=%s episodes=%d costMs=%d", tmdbId, seasonNum, result.name, result.episodes.size, costMs)
        }
        // The first value is always seasonNum, even when the detail is null.
        return Pair(seasonNum, result)
    }
