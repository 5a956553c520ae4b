/*
 * Caches TV series details from the TMDB service per series id and language, and lets callers
 * share one detail request that is already running instead of issuing a second GET. A producer
 * calls registerFlight before fetching and primeDetail once the detail arrives. Other callers go
 * through reuseFlight, which returns a cached detail or waits on the registered deferred.
 * loadDetail takes its detail from the primed argument, the cache or the API, then fetches each
 * positive season in turn, turns the episodes into MediaEntity rows and reports progress through
 * onSeason. The companion functions reach the private cache and in-flight map through the loader
 * passed in.
 */
package app.episodes

import timber.log.Timber
import app.media5.AppConfig
import app.media5.TimedLruCache
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import tmdb.TmdbEpisodeBrief
import tmdb.TmdbService
import tmdb.TmdbTvDetail
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Episode 跨頁 L1 快取 + in-flight 去重。
 *
 * - [registerFlight] 為 `tmdbId:language` 登記一份進行中的 detail Flight，並清掉該 key 的舊快取。
 * - [primeDetail] 將拿到的 detail 寫入快取，並完成同 key 的 Flight。
 * - [reuseFlight]：命中快取直接回傳；有人在飛 → 在逾時內 await 同一份 Flight；都沒有回 null。
 */
class EpisodeDetailLoader(
    val api: TmdbService,
) {
    companion object {
        /**
         * Drops any cached detail for the key, so reuseFlight waits for the new fetch instead of
         * returning old data. A deferred already registered under the same key is completed with
         * null, so its waiters fall back to their own GET. The key uses the current AppConfig
         * language, so reuseFlight only finds this flight when it is called with that same
         * language.
         */
        fun registerFlight(loader: EpisodeDetailLoader, tmdbId: Int): CompletableDeferred<TmdbTvDetail?> {
            val language = AppConfig.current().language
            val key = "$tmdbId:$language"
            loader.cache.remove(key)
            val job = CompletableDeferred<TmdbTvDetail?>()
            val previous = loader.inFlight.put(key, job)
            previous?.complete(null)
            Timber.d("[OnlineEpisodes][L1] detail flight registered tmdbId=%d", tmdbId)
            return job
        }

        /**
         * Caches the detail and completes any registered deferred with it, which wakes every
         * caller suspended in reuseFlight on that key. The deferred is removed from the map at the
         * same time, so later callers are served from the cache.
         */
        fun primeDetail(loader: EpisodeDetailLoader, tmdbId: Int, detail: TmdbTvDetail) {
            val language = AppConfig.current().language
            val key = "$tmdbId:$language"
            loader.cache.put(key, detail)
            loader.inFlight.remove(key)?.complete(detail)
            Timber.i(
                "[DetailLoad][Episodes] primary primed id=%d language=%s seasons=%d",
                tmdbId,
                language,
                detail.seasons.orEmpty().size,
            )
        }

        fun buildEntity(
            loader: EpisodeDetailLoader,
            tmdbId: Int,
            seasonNumber: Int,
            episode: TmdbEpisodeBrief,
            title: String,
        ): MediaEntity {
            return MediaEntity(
                localPath = "tmdb://tv/$tmdbId/season/$seasonNumber/episode/${episode.episodeNumber}",
                sourceId = "tmdb_online",
                title = episode.name?.takeIf { it.isNotBlank() }
                    ?: "第 ${episode.episodeNumber} 集",
                stillPath = episode.stillPath?.takeIf { it.isNotBlank() }?.let { "https://img.image-cdn.example/t/p/w780$it" },
                overview = episode.overview,
                seasonNumber = seasonNumber,
                episodeNumber = episode.episodeNumber,
                mediaType = "episode",
                seriesName = title,
                tmdbId = tmdbId,
                sourceType = SourceType.LOCAL,
                runtimeMinutes = episode.runtime,
            )
        }
    }

    /**
     * Keyed by "tmdbId:language"; the second argument works out to 1,800,000 ms, which is 30
     * minutes.
     */
    private val cache =
        TimedLruCache<String, TmdbTvDetail>(
            8,
            30 * 60_000L,
        )
    /**
     * Deferreds registered by registerFlight, at most one per key; completing one resumes every
     * reuseFlight caller awaiting it.
     */
    private val inFlight = ConcurrentHashMap<String, CompletableDeferred<TmdbTvDetail?>>()

    /**
     * 命中快取直接回傳；若 [tmdbId]/[language] 已有 Flight 在飛，於 [timeoutMs] 內 await 同一 Flight；
     * 尚無 Flight、逾時或失敗則回 null（由呼叫端 fallback GET）。
     */
    suspend fun reuseFlight(tmdbId: Int, timeoutMs: Long, language: String): TmdbTvDetail? {
        val key = "$tmdbId:$language"
        cache.get(key)?.let { cached ->
            Timber.d("[OnlineEpisodes][L1] detail REUSE cache hit tmdbId=%d", tmdbId)
            return cached
        }
        // Without a registered deferred there is nothing to share, so the caller does its own GET.
        val flight = inFlight[key] ?: return null
        val detail =
            try {
                // A timeout yields null rather than throwing, while cancellation is rethrown so
                // the caller's coroutine still stops.
                withTimeoutOrNull(timeoutMs) { flight.await() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[OnlineEpisodes][L1] detail flight await FAILED tmdbId=%d", tmdbId)
                null
            }
        // The two-argument remove drops only this exact deferred, so a newer one registered
        // meanwhile by registerFlight stays in place.
        inFlight.remove(key, flight)
        if (detail == null) {
            Timber.w(
                "[OnlineEpisodes][L1] detail flight timeout/null tmdbId=%d → fall back to plain GET",
                tmdbId,
            )
            return null
        }
        // Caching the awaited detail lets later callers on this key return at the cache check
        // without waiting.
        cache.put(key, detail)
        Timber.i(
            "[OnlineEpisodes][L1] detail flight REUSED tmdbId=%d seasons=%d → second plain GET eliminated",
            tmdbId,
            detail.seasons.orEmpty().size,
        )
        return detail
    }

    /**
     * L1 入口 — 為 [tmdbId] 載入 TV 詳情。
     *
     * @param primed 已取得的 detail，若有則直接寫入快取使用
     */
    suspend fun loadDetail(
        tmdbId: Int,
        title: String,
        language: String,
        seriesKey: String,
        primed: TmdbTvDetail? = null,
        onSeason: suspend (List<MediaEntity>, List<SeasonInfo>) -> Unit,
        preferredSeason: () -> Int,
    ): OnlineEpisodeBundle? {
        if (tmdbId <= 0) {
            Timber.w(
                "[OnlineEpisodes][L1] skip load: invalid tmdbId=%d seriesKey=%s",
                tmdbId,
                seriesKey,
            )
            return null
        }
        Timber.i(
            "[OnlineEpisodes][L1] START tmdbId=%d title=%s language=%s maxSeasons=%d concurrency=%d",
            tmdbId,
            seriesKey,
            language,
            30,
            4,
        )

        // Runs on the IO dispatcher because the detail request and every season request are issued
        // one after another inside this block.
        return withContext(Dispatchers.IO) {
            val key = "$tmdbId:$language"
            val detail =
                if (primed != null) {
                    // A primed detail also completes any pending deferred, so callers waiting in
                    // reuseFlight receive it as well.
                    cache.put(key, primed)
                    inFlight.remove(key)?.complete(primed)
                    primed
                } else {
                    // A failure from getTvDetail propagates, so the cache stays unchanged and
                    // onSeason is never called.
                    cache.get(key)
                        ?: api.getTvDetails(
                            language = language,
                            seriesId = tmdbId,
                        ).also { cache.put(key, it) }
                }

            val episodes = ArrayList<MediaEntity>()
            val seasons = ArrayList<SeasonInfo>()
            val failed = ArrayList<Int>()
            val airDates = HashMap<String, String>()
            // The season the viewer was on loads first; the others follow in season order.
            val preferred = preferredSeason()
            // Season 0 and negative numbers are dropped. Sorting maps the preferred season to -1,
            // so with seasons 1 to 4 and preferred 3 the order is 3, 1, 2, 4.
            val order = detail.seasons.orEmpty().filter { it.seasonNumber > 0 }
                .sortedBy { if (it.seasonNumber == preferred) -1 else it.seasonNumber }
            for (season in order) {
                // A failed season is listed with TMDB's episode count and no episodes.
                val seasonEpisodes = try {
                    api.getSeasonDetail(tmdbId, season.seasonNumber, title, language).episodes.filter { it.episodeNumber > 0 }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "[OnlineEpisodes][L1] season FAILED tmdbId=%d season=%d", tmdbId, season.seasonNumber)
                    failed += season.seasonNumber
                    null
                }
                for (episode in seasonEpisodes.orEmpty()) {
                    val entity = buildEntity(this@EpisodeDetailLoader, tmdbId, season.seasonNumber, episode, seriesKey)
                    episodes += entity
                    episode.airDate?.takeIf { it.isNotBlank() }?.let { airDates[entity.localPath] = it }
                }
                seasons += SeasonInfo(season.seasonNumber, season.name?.takeIf { it.isNotBlank() } ?: "第 ${season.seasonNumber} 季",
                    seasonEpisodes?.size ?: (season.episodeCount ?: 0), null, season.episodeCount)
                // Each call gets the cumulative episodes and seasons loaded so far.
                onSeason(episodes.sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber })), seasons.sortedBy { it.seasonNumber })
            }
            // The bundle receives episodes in load order, with the preferred season first, while
            // its season list is sorted. The final set holds the season numbers that loaded; for
            // example, attempting {1, 2, 3} with season 2 failing gives {1, 3}.
            OnlineEpisodeBundle(episodes, ArrayList(seasons.sortedBy { it.seasonNumber }), seasons.size, episodes.size, order.size,
                failed, false, emptyList<Int>(), seasons.map { it.seasonNumber }.toSet() - failed.toSet(), airDates)
        }
    }
}
