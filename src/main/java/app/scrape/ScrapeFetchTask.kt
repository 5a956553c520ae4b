/*
 * Delegates to owner.fetchEnglishTitles, passing true as its third argument only while retries is
 * below 3 (2 gives true, 3 gives false).
 */
package app.scrape

import tmdb.TmdbMovieResult

internal class ScrapeFetchTask(
    private val owner: CloudScraper,
    private val request: TmdbMovieResult,
    private val forceRefresh: Boolean,
    private val retries: Int
) {

    suspend operator fun invoke(): Map<String, String> {
        return owner.fetchEnglishTitles(request, forceRefresh, retries < 3)
    }
}
