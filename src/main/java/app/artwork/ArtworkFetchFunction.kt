/*
 * Acts as a suspend block on a CoroutineScope that fetches a title and poster path for itemId. It
 * uses the season summary when preferCache is set and the movie detail otherwise, and both
 * requests pass the "tmdb" provider value.
 */
package app.artwork

import config.ProviderConfig
import kotlinx.coroutines.CoroutineScope

// Class: ArtworkFetchFunction
class ArtworkFetchFunction(
    private val preferCache: Boolean, 
    private val repository: ArtworkRepository, 
    private val itemId: Int
) : suspend CoroutineScope.() -> Pair<String?, String?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String?, String?> {
        val tmdbApi = repository.tmdbApi
        if (!preferCache) {
            val detail = tmdbApi.getMovieDetail(itemId, ProviderConfig.valueFor("tmdb"))
            return Pair(detail.title, detail.posterPath)
        }
        val summary = tmdbApi.getSeasonSummary(itemId, ProviderConfig.valueFor("tmdb"))
        return Pair(summary.title, summary.posterPath)
    }
}
