/*
 * Fetches the poster and backdrop paths for one TMDB id through the cache's tmdbService, using the
 * key stored under "tmdb". The pair holds the poster first and the backdrop second, and either may
 * be null.
 */
package app.home

import app.media5.ProviderRegistry
import app.media5.StringResources

/**
 * Fetches the poster and backdrop paths of a TV show or a movie from TMDB.
 */
internal class TmdbArtworkLoader(
    private val forceRefresh: Boolean,
    private val source: TmdbImageCache,
    private val mediaId: Int,
) {
    suspend operator fun invoke(): Pair<String?, String?> {
        val boolean = ProviderRegistry.lazyFirst
        // A true forceRefresh selects the TV-details request. A false one selects the
        // movie-details request for the same id.
        return if (forceRefresh) {
            val apiKey = StringResources.getString("tmdb")
            val response = source.tmdbService.getTvDetails(mediaId, apiKey)
            Pair(
                response.posterPath,
                response.backdropPath,
            )
        } else {
            val apiKey = StringResources.getString("tmdb")
            val response = source.tmdbService.getMovieDetails(mediaId, apiKey)
            Pair(
                response.posterPath,
                response.backdropPath,
            )
        }
    }
}
