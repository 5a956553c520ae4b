/*
 * Fetches OMDb ratings by trying up to three configured API keys in turn, then stores the parsed
 * scores on a media row. The lookup moves to the next key after network errors, auth or rate-limit
 * answers and 5xx statuses, and it stops at the first definite answer. If every key is rejected,
 * it sets a cooldown that later calls share, and those calls skip the network until it expires.
 */
package app.media.sync

import timber.log.Timber
import app.settings.DefaultProviders
import com.garretec.tv.data.database.dao.MediaDao
import java.util.concurrent.CancellationException
import tmdb.OmdbApi
import tmdb.OmdbResponse
import tmdb.RatingsResult

class OmdbFetcher(
    private val service: OmdbApi,
    private val keyStore: () -> List<String>,
    private val dao: MediaDao,
) {
    /**
     * Volatile so a cooldown set by one call is seen by calls running on other threads.
     */
    @Volatile private var cooldown: KeyCooldown? = null
    private val clock: () -> Long = DefaultProviders(25) as () -> Long

    suspend fun fetchRatings(imdbId: String?, title: String?, year: Int?): Lookup {
        val keys = loadKeys()
        cooldown?.let { c ->
            if (c.keys == keys && clock() < c.untilMs) {
                Timber.i("[OMDbKeys] skipped: all keys cooling down")
                return Lookup(null, false)
            }
        }
        var rejected = 0
        keys.forEachIndexed { i, key ->
            val (body, status, successful) = try {
                // Prefer a lookup by IMDb id, fall back to a title search
                val r = if (!imdbId.isNullOrBlank()) service.findByImdbId(key, imdbId)
                else if (!title.isNullOrBlank()) service.searchByTitle(key, title, year)
                else return Lookup(null, false)
                Triple(r.body(), r.code(), r.isSuccessful)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w("[OMDbKeys] attempt=%d networkFailure=%s; trying next key",
                    i + 1, e.javaClass.simpleName)
                return@forEachIndexed
            }
            // An empty string when the body or error is missing, so none of the phrases below can
            // match.
            val errMsg = body?.error ?: ""
            // Matching is case-insensitive; for example, an error of "Request limit reached!"
            // counts as a rate rejection even with status 200.
            val isRate = status in listOf(401, 403, 429) ||
                listOf("api key", "invalid key", "limit", "quota", "rate").any { errMsg.contains(it, true) }
            // A 5xx status also moves on to the next key, but it does not count toward the
            // cooldown.
            val retry = isRate || status >= 500
            Timber.d("[OMDbKeys] attempt=%d http=%d retry=%s found=%s", i + 1, status, retry, body?.response == "True")
            if (isRate) rejected++
            if (!retry) {
                if (!successful) return Lookup(null, false)
                // The second flag is true only when OMDb answered but reported no match.
                return if (body?.response == "True") Lookup(body, false)
                       else Lookup(null, body != null)
            }
        }
        // Network failures and 5xx statuses leave rejected below the key count, so they never
        // start a cooldown.
        if (keys.isNotEmpty() && rejected == keys.size) {
            cooldown = KeyCooldown(clock() + COOLDOWN_MS, keys)
            Timber.w("[OMDbKeys] all keys rejected count=%d; cooling down for %dms", keys.size, COOLDOWN_MS)
        }
        return Lookup(null, false)
    }

    /**
     * Looks the ratings up as [fetchRatings] does and stores what OMDb returned on the media row of
     * [localPath] and [sourceId], with the sync date, so the row is not looked up again until its
     * ratings are stale. A miss or a failed lookup leaves the row (and its sync date) unchanged.
     */
    suspend fun fetchRatings(imdbId: String?, title: String?, year: Int?, localPath: String, sourceId: String) {
        val response = fetchRatings(imdbId, title, year).data ?: return
        val ratings = parseRatings(response)
        dao.updateRatings(
            ratings.imdbRating,
            ratings.metacriticScore,
            ratings.rtTomatometer,
            null,
            System.currentTimeMillis(),
            localPath,
            sourceId,
        )
    }

    /**
     * For example, [" a ", "a", "", "b"] becomes ["a", "b"].
     */
    fun loadKeys(): List<String> =
        keyStore()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .take(3)

    private fun parseRatings(f: OmdbResponse) = RatingsResult(
        imdbRating = f.imdbRating?.takeIf { it != "N/A" }?.toFloatOrNull(),
        metacriticScore = f.metascore?.takeIf { it != "N/A" }?.toIntOrNull(),
        rtTomatometer = f.ratings?.find { it.source.contains("Rotten Tomatoes", ignoreCase = true) }?.value
            ?.replace("%", "")?.trim()?.toIntOrNull(),
        letterboxd = null
    )

    companion object {
        // Thirty minutes.
        private const val COOLDOWN_MS = 1_800_000L
    }
}
