/*
 * Exposes a TMDB search as a suspend (query, page) function. It calls owner.api with the key
 * looked up under "tmdb", the query, the nullable page unchanged, the fixed language and 1.
 */
package app.scraper

import app.media3.ApiKeys

internal class RejectedEntry(
    private val mode: Int,
    private val owner: TmdbScraper,
    private val language: String,
) : suspend (
        String,
        Int?,
    ) -> Any? {
    override suspend fun invoke(
        query: String,
        page: Int?,
    ): Any? =
        when (mode) {
            // Only a mode of exactly 0 picks the movie search; any other mode, for example 1 or
            // -1, searches TV.
            0 ->
                owner.api.searchMovies(
                    ApiKeys.lookup("tmdb"),
                    query,
                    page,
                    language,
                    1,
                )
            else ->
                owner.api.searchTv(
                    ApiKeys.lookup("tmdb"),
                    query,
                    page,
                    language,
                    1,
                )
        }
}
