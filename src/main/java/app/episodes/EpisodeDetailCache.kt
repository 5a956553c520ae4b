/*
 * Caches TMDB season summaries per show and language, and lets one load share its result with
 * other callers. registerFlight clears any cached entry and records a pending flight. completeLoad
 * then stores the details and completes that flight. awaitFlight returns a cached value, or waits
 * for the pending flight and caches what arrives. loadEpisodeDetails hands episode loading to
 * SeasonEpisodeLoader on the IO dispatcher.
 */
package app.episodes

import app.coroutine3.CompletableFlight
import app.coroutine3.CoroutineLauncher
import app.dispatch.IoDispatcher
import kotlin.jvm.functions.Function2
import app.functional.Supplier
import timber.log.Timber
import app.scan.SourceType
import app.media3.LanguageSettings
import app.media5.TimedLruCache as TimedCache
import app.tv.coroutines.SwitchingSuspendLambda
import com.garretec.tv.data.database.entity.MediaEntity
import java.util.concurrent.ConcurrentHashMap
import tmdb.model.EpisodeInfo
import tmdb.model.SeasonSummary
import tmdb.model.TmdbApi

class EpisodeDetailCache(val repository: TmdbApi) {

    /**
     * Keyed by "tmdbId:language" (for example "1399:en"), the same key format that
     * inFlightRequests uses.
     */
    val cache = TimedCache<String, SeasonSummary>(8, 1800000)

    /**
     * Holds at most one pending flight per key, so concurrent callers can await a single shared
     * load.
     */
    val inFlightRequests = ConcurrentHashMap<String, CompletableFlight>()

    private fun mapToEpisodeEntity(
        tmdbId: Int,
        seasonNumber: Int,
        epInfo: EpisodeInfo,
        language: String
    ): MediaEntity {
        val episodeNumber = epInfo.episodeNumber()
        val id = "tmdb://tv/$tmdbId/season/$seasonNumber/episode/$episodeNumber"

        var name = epInfo.name()
        if (name != null && name.isBlank()) {
            name = null
        }
        if (name == null) {
            name = "第 ${episodeNumber} 集"
        }

        val overview = epInfo.overview()

        val tr = epInfo.stillPath()
        var trailerSingle: String? = null
        if (tr != null) {
            var trPath = tr
            if (tr.isBlank()) {
                trPath = null
            }
            if (trPath != null) {
                trailerSingle = "https://img.media-proxy.example/t/p/w780" + trPath
            }
        }

        return MediaEntity(
            id = id,
            serverId = "tmdb_online",
            name = name,
            tmdbId = tmdbId,
            overview = overview,
            type = "episode",
            language = language,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            sourceType = SourceType.LOCAL,
            runTime = epInfo.runtime(),
            stillImage = trailerSingle
        )
    }

    fun completeLoad(tmdbId: Int, details: SeasonSummary) {
        // The key uses the current language setting, while awaitFlight takes its language as a
        // parameter, so the two meet only when these agree.
        val language = LanguageSettings.current().language
        val key = "$tmdbId:$language"
        cache.put(key, details)
        // The flight is removed before it completes, so later awaitFlight calls read the cache
        // instead of the finished flight.
        val flight = inFlightRequests.remove(key)
        flight?.complete(details)
        Timber.i(
            "[DetailLoad][Episodes] primary primed id=%d language=%s seasons=%d",
            tmdbId,
            language,
            (details.seasons() ?: emptyList<Any>()).size
        )
    }

    fun registerFlight(tmdbId: Int): CompletableFlight {
        val language = LanguageSettings.current().language
        val key = "$tmdbId:$language"
        // The stale entry is dropped so awaitFlight waits for this new flight instead of returning
        // old details.
        cache.remove(key)
        val flight = CoroutineLauncher.newFlight()
        val previous = inFlightRequests.put(key, flight)
        // A replaced flight is completed with null, so its waiters stop and fall back instead of
        // hanging.
        previous?.complete(null)
        Timber.d("[OnlineEpisodes][L1] detail flight registered tmdbId=%d", tmdbId)
        return flight
    }

    suspend fun awaitFlight(tmdbId: Int, timeoutMillis: Long, language: String): SeasonSummary? {
        val key = "$tmdbId:$language"
        val cached = cache.get(key)
        if (cached != null) {
            Timber.d("[OnlineEpisodes][L1] detail REUSE cache hit tmdbId=%d", tmdbId)
            return cached
        }
        // With no cache hit and no pending flight, the method returns null at once and the caller
        // does its own fetch.
        val flight = inFlightRequests.get(key) ?: return null
        val details = try {
            CoroutineLauncher.awaitWithTimeout(timeoutMillis, SwitchingSuspendLambda(flight, null, 18))
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (ex: Exception) {
            Timber.e(ex, "[OnlineEpisodes][L1] detail flight await FAILED tmdbId=%d", tmdbId)
            null
        }
        // Only remove our own flight; a newer one may have been registered meanwhile.
        inFlightRequests.remove(key, flight)
        // A non-null result is cached so later calls for this key return without waiting.
        return if (details != null) {
            cache.put(key, details)
            Timber.i(
                "[OnlineEpisodes][L1] detail flight REUSED tmdbId=%d seasons=%d → second plain GET eliminated",
                tmdbId, (details.seasons() ?: emptyList<Any>()).size
            )
            details
        } else {
            Timber.w(
                "[OnlineEpisodes][L1] detail flight timeout/null tmdbId=%d → fall back to plain GET",
                tmdbId
            )
            null
        }
    }

    suspend fun loadEpisodeDetails(
        tmdbId: Int,
        title: String?,
        language: String,
        seriesKey: String,
        season: SeasonSummary,
        loadEpisodes: Function2<Any?, Any?, Any?>,
        supplier: Supplier<Any?>
    ): SeasonSummary? {
        // Ids of zero or below are rejected before any work is scheduled.
        if (tmdbId <= 0) {
            Timber.w(
                "[OnlineEpisodes][L1] skip load: invalid tmdbId=%d seriesKey=%s",
                tmdbId,
                seriesKey
            )
            return null
        }

        // The logged 30 and 4 are fixed literals here, not values passed in.
        Timber.i(
            "[OnlineEpisodes][L1] START tmdbId=%d title=%s language=%s maxSeasons=%d concurrency=%d",
            tmdbId,
            seriesKey,
            language,
            30,
            4
        )

        return CoroutineLauncher.runOn(
            IoDispatcher.dispatcher,
            SeasonEpisodeLoader(season, tmdbId, supplier, loadEpisodes, this, title, language, seriesKey)
        )
    }
}
