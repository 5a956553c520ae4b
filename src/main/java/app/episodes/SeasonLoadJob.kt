/*
 * Fetches one season's detail straight from repository.api, with no cache, timeout or concurrency
 * limit.
 */
package app.episodes

private class SeasonLoadJob(
    private val repository: EpisodeDetailLoader,
    private val tmdbId: Int,
    private val season: Int,
    private val region: String,
    private val language: String
) {
    suspend fun run(): Any? = repository.api.getSeasonDetail(tmdbId, season, region, language)
}
