/*
 * Looks up an OMDb record by IMDb id, or by title and year, trying up to three API keys in turn
 * until one gives a reply that is not an auth, quota, rate or server failure. Network exceptions
 * also move on to the next key. parseRatings maps a reply to a RatingsResult.
 */
package app.remote

import com.garretec.tv.data.database.dao.MediaDao
import tmdb.OmdbApi
import tmdb.OmdbResponse
import tmdb.RatingsResult
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class OmdbRatingsFetcher(
    val omdbApi: OmdbApi,
    val apiKeyStore: () -> List<String>,
    val mediaDao: MediaDao
) {

    /**
     * "N/A" or unparsable text counts as missing. Rotten Tomatoes comes from the first rating
     * whose source names it, so "87%" yields 87.
     */
    private fun parseRatings(response: OmdbResponse): RatingsResult {
        val imdb = response.imdbRating?.takeIf { it != "N/A" }?.toFloatOrNull()
        val meta = response.metascore?.takeIf { it != "N/A" }?.toIntOrNull()
        val rt = response.ratings
            ?.firstOrNull { it.source.contains("Rotten Tomatoes", ignoreCase = true) }
            ?.value
            ?.replace("%", "")
            ?.trim()
            ?.toIntOrNull()
        return RatingsResult(imdbRating = imdb, metacriticScore = meta, rtTomatometer = rt, null)
    }

    /**
     * Trimming happens before distinct, so " k1" and "k1" count once. Only the first three keys
     * remain, and an empty list makes lookup return Lookup(null, false) without sending any
     * request.
     */
    fun getApiKeys(): List<String> =
        apiKeyStore()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .take(3)

    suspend fun lookup(imdbId: String?, title: String?, year: Int?): Lookup {
        for ((index, key) in getApiKeys().withIndex()) {
            try {
                // The IMDb id takes precedence over the title, and the year is used only for title
                // searches.
                val response = if (!imdbId.isNullOrBlank()) {
                    omdbApi.findByImdbId(key, imdbId)
                } else {
                    if (title.isNullOrBlank()) {
                        return Lookup(null, false)
                    }
                    omdbApi.searchByTitle(key, title, year)
                }
                val body = response.body()
                // A missing body gives an empty error string, which leaves the HTTP code alone to
                // decide whether to retry.
                val error = body?.error ?: ""
                // Auth, quota and server errors move on to the next key
                val retry = response.code() in listOf(401, 403, 429) ||
                    response.code() >= 500 ||
                    listOf("api key", "invalid key", "limit", "quota", "rate")
                        .any { error.contains(it, ignoreCase = true) }
                Timber.i(
                    "[OMDbKeys] attempt=%d http=%d retry=%s found=%s",
                    index + 1,
                    response.code(),
                    retry,
                    body?.response == "True"
                )
                // Any reply that is not retried ends the search. A 404 gives Lookup(null, false),
                // while a 200 whose response flag is not "True" passes true as the second value.
                if (!retry) {
                    if (!response.isSuccessful) {
                        return Lookup(null, false)
                    }
                    if (body?.response == "True") {
                        return Lookup(body, false)
                    }
                    return Lookup(null, body != null)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(
                    "[OMDbKeys] attempt=%d networkFailure=%s; trying next key",
                    index + 1,
                    e.javaClass.simpleName
                )
            }
        }
        return Lookup(null, false)
    }
}
