/*
 * Requests a subtitle download link for one file id, and loads one season's episode entities.
 * download checks the client's circuit breaker and rate-limit slot, then posts the file id up to
 * three times, retrying only server errors, and maps every outcome, thrown exceptions included, to
 * a DownloadResult. loadEpisodes reads a season cache, fetches and stores on a miss, then builds
 * sorted entities plus air dates keyed by local path.
 */
package app.subtitle

import kotlinx.coroutines.delay
import org.json.JSONObject
import timber.log.Timber

class DownloadCoroutine(
    private val client: OpenSubtitlesClient,
    private val apiKey: String,
    private val fileId: String,
) {

    // ────────────────────────────────────────────────────────────────────────
    //  POST /download body: { "file_id": fileId }
    // ────────────────────────────────────────────────────────────────────────
    suspend fun download(): DownloadResult {
        // Check circuit breaker
        if (client.throttle.isOpen()) {
            HashTelemetry.logCircuitBreakerOpen(apiKey, "download")
            // Returns before taking a rate-limit slot or sending anything.
            return DownloadResult.Error("Service temporarily unavailable due to circuit breaker")
        }

        // Apply rate limiting
        if (!client.requestQueue.tryAcquireSlot()) {
            return DownloadResult.Error("Rate limit exceeded")
        }

        val maxRetries = 3

        try {
            // Every branch below returns except the 5xx retry, which moves on to the next attempt.
            repeat(maxRetries) { attempt ->
                val body = JSONObject().put("file_id", fileId).toString()
                val resp = client.fetchWithTimeout("/download", "POST", body, isHeavySubtitleRequest = true)
                resp.use {
                    // Recorded once per sent attempt, retries included.
                    client.requestQueue.recordTimestamp()
                    when {
                        resp.isSuccessful -> {
                            // A missing body becomes an empty string, which JSONObject rejects;
                            // the catch below handles that.
                            val json = JSONObject(resp.body?.string() ?: "")
                            val link = json.optString("link")
                            val name = json.optString("file_name")
                            return if (link.isNotBlank()) {
                                HashTelemetry.logSuccessWithDefaults(apiKey, AnalyticsEvent.DOWNLOAD_STARTED,
                                    metadata = mapOf("file_id" to fileId, "file_name" to name))
                                DownloadResult.Success(link, name)
                            } else {
                                val msg = json.optString("message", "Unknown error")
                                DownloadResult.Error(msg)
                            }
                        }
                        // With maxRetries 3, a 5xx on attempts 0 and 1 waits 400 then 800 ms; a
                        // 5xx on attempt 2 goes to the else branch.
                        resp.code in 500..599 && attempt < maxRetries - 1 -> {
                            // Back off before retrying a server error
                            delay(400L * (attempt + 1))
                        }
                        else -> {
                            client.reportHttpError(apiKey, resp, "download")
                            return DownloadResult.Error(resp.body?.string() ?: "")
                        }
                    }
                }
            }
            return DownloadResult.Error("Download failed after retries")
        } catch (e: Exception) {
            // Network and parsing failures become an error result instead of propagating.
            client.reportException(e, apiKey, "download")
            return DownloadResult.Error(e.message ?: "Network error")
        }
    }
}

// Loads one season's episodes, from the cache or a fetch limited to 12 seconds.
// Returns the entities and a map of local path to non-blank episode value.
suspend fun app.episodes.EpisodeDetailLoader.loadEpisodes(
    tmdbId: Int,
    seasonNumber: Int,
    apiKey: String,
    language: String,
    showTitle: String,
): kotlin.Pair<MutableList<com.garretec.tv.data.database.entity.MediaEntity>, HashMap<String, String>>? {
    // Non-positive ids or season numbers give null before any cache or network access.
    if (tmdbId <= 0 || seasonNumber <= 0) return null
    // CACHE HIT
    val cached = app.scrape.SeasonCache.getCachedDetail(tmdbId, language, seasonNumber)
    val detail = cached ?: run {
        try {
            // withTimeoutOrNull turns a timeout into null instead of an exception.
            val fresh = kotlinx.coroutines.withTimeoutOrNull(12_000L) {
                loadSeasonDetail(tmdbId, seasonNumber, apiKey, language)
            }
            // Only a non-null result is cached, so a timeout leaves nothing stored.
            if (fresh != null) app.scrape.SeasonCache.putCachedDetail(tmdbId, seasonNumber, fresh, language)
            fresh
        } catch (e: kotlinx.coroutines.CancellationException) { throw e }
        catch (e: Exception) {
            Timber.e(e,"[EpisodeSlots] single season retry FAILED tmdbId=%d season=%d", tmdbId, seasonNumber); null
        }
    }
    // Null here covers a timeout, a logged exception, or a loader returning null.
    if (detail == null) { Timber.w("[EpisodeSlots] single season retry TIMEOUT/NULL tmdbId=%d season=%d", tmdbId, seasonNumber); return null }
    val airDates = HashMap<String, String>()
    // Episodes numbered 0 or below are dropped before sorting; an entity with a blank or null air
    // date gets no map entry.
    val entities = detail.episodes.filter { it.episodeNumber > 0 }
        .sortedWith(app.session2.SortComparator(21))
        .map { ep -> buildEntity(tmdbId, seasonNumber, ep, showTitle).also { en -> ep.airDate?.takeIf { it.isNotBlank() }?.let { airDates[en.localPath] = it } } }.toMutableList()
    Timber.i("[EpisodeSlots] single season retry OK tmdbId=%d season=%d episodes=%d", tmdbId, seasonNumber, entities.size)
    return entities to airDates
}
