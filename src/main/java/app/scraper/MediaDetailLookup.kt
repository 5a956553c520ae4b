package app.scraper

import tmdb.model.MovieDetail
import tmdb.model.SeasonSummary
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of a detail lookup: a cached movie or TV detail, otherwise an AI scrape of [externalId]. */
class MediaDetailLookup(
    private val repository: ReasoningService,
    private val tmdbId: Int,
    private val externalId: String,
    private val type: String,
) : suspend (CoroutineScope) -> Any? {
    /**
     * "movie" and "tv" read only the cache and yield null when it has no store or no entry; any
     * other type is an AI scrape.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (type) {
        "movie" -> repository.cacheStore.value?.readCached(
            MovieDetail::class.java, ReasoningService.buildCacheKey(tmdbId, "movie", externalId))
        "tv" -> repository.cacheStore.value?.readCached(
            SeasonSummary::class.java, ReasoningService.buildCacheKey(tmdbId, "tv", externalId))
        else -> repository.aiClient.scrape(externalId)
    }
}
