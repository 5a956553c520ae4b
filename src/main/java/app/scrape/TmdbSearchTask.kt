/*
 * Runs a first-page TMDB search through owner.api with the key read from string resources; type 0
 * searches movies and any other value searches TV.
 */
package app.scrape

import app.media5.StringResources
import tmdb.TmdbSearchResponse

internal class TmdbSearchTask(
    private val owner: CloudScraper,
    private val language: String?,
    private val type: Int
) {

    suspend operator fun invoke(query: String, year: Int?): TmdbSearchResponse {
        val apiKey = StringResources.getString("tmdb")
        return when (type) {
            0 -> owner.api.searchMovie(apiKey, query, year, language, page = 1)
            else -> owner.api.searchTv(apiKey, query, year, language, page = 1)
        }
    }

}
