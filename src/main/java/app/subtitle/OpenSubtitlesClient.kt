package app.subtitle

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * OpenSubtitlesClient - HTTP client for OpenSubtitles.com API v1
 *
 * This client builds requests for the OpenSubtitles.com REST API v1 and
 * parses its responses. It provides:
 * - Subtitle search URLs with hash, IMDB and TMDB filters
 * - Multi-language support with normalization of language codes
 * - Parsing of subtitle candidates from search results
 * - Telemetry for failed requests
 *
 * API Endpoints:
 * - GET /subtitles - Search subtitles by hash, IMDB or TMDB
 */
class OpenSubtitlesClient(val client: OkHttpClient) {

    val scrambled: () -> String = { "HdbN2LPMm9lqmu3SomXri6jLsqWKTs8p" }
    val userAgent = "GarretecAndroidTV/1.0"
    val requestQueue = Semaphore(12)
    val throttle = CircuitBreaker()

    /**
     * The API's base URL: the service's own, unless the system property `opensubtitles.api.url`
     * names another (a stand-in on this machine for the tests).
     */
    val apiBaseUrl: String
        get() = System.getProperty(API_URL_PROPERTY) ?: "https://api.opensubtitles.com/api/v1"

    /**
     * Builds a search URL with query params.
     *
     * @param movieHash OpenSubtitles hash for exact match
     * @param movieByteSize File size in bytes
     * @param imdbId IMDB ID (e.g., "tt0111161" or "0111161")
     * @param tmdbId TMDB ID (numeric)
     * @param languages List of language codes (e.g., ["fa", "en", "ar"])
     * @param page Page number for pagination
     */
    fun buildSearchRequest(
        movieHash: String?,
        movieByteSize: Long?,
        imdbId: String?,
        tmdbId: String?,
        languages: List<String>,
        page: Int
    ): HttpUrl {
        val urlBuilder = "$apiBaseUrl/subtitles".toHttpUrl().newBuilder()

        // IMDB ids starting with "tt" are sent as given; other forms go through normalizeImdbId.
        var normalizedImdb = imdbId?.trim().orEmpty()
        // The "tt" check ignores case, so "TT0111161" is also sent unchanged.
        if (!normalizedImdb.startsWith("tt", ignoreCase = true)) {
            normalizedImdb = if (normalizedImdb.isNotBlank()) normalizeImdbId(normalizedImdb) else ""
        }
        if (normalizedImdb.isNotBlank()) urlBuilder.addQueryParameter("imdb_id", normalizedImdb)
        // Only digits are kept, so "tmdb:550" is sent as "550". An id with no digits adds no
        // parameter.
        tmdbId?.trim()?.filter { it.isDigit() }?.let { if (it.isNotBlank()) urlBuilder.addQueryParameter("tmdb_id", it) }

        if (!movieHash.isNullOrBlank()) {
            urlBuilder.addQueryParameter("moviehash", movieHash)
        }

        // Movie file byte size, when positive.
        if (movieByteSize != null && movieByteSize > 0) {
            urlBuilder.addQueryParameter("moviebytesize", movieByteSize.toString())
        }

        // languages → comma-separated. Normalize common Chinese variants so script choice is
        // respected (e.g., zh-Hans → zh, zh-CN, zh-Hans; zh-Hant → zh, zh-TW, zh-Hant).
        val normalizedLanguages = languages
            .flatMap { raw ->
                val input = raw.trim()
                if (input.isBlank()) return@flatMap emptyList<String>()
                val normalized = when (input.lowercase(Locale.ROOT)) {
                    "zh-hans", "zh-cn", "sc", "chi", "chs", "zho" -> "zh-CN"
                    "zh-hant", "zh-tw", "zh-hk", "tc", "cht" -> "zh-TW"
                    else -> {
                        // Splits at the first hyphen only. "pt-br" gives "pt-BR", and "sr-latn-rs"
                        // gives "sr-LATN-RS". If either side is blank, as in "en-", the input is
                        // kept as typed.
                        if (input.contains('-')) {
                            val parts = input.split("-", limit = 2)
                            val lang = parts.getOrNull(0)?.lowercase(Locale.ROOT).orEmpty()
                            val region = parts.getOrNull(1)?.uppercase(Locale.ROOT).orEmpty()
                            if (lang.isNotBlank() && region.isNotBlank()) "$lang-$region" else input
                        } else {
                            input
                        }
                    }
                }
                when {
                    // Worked example: "zh-Hans" becomes "zh-CN" above, which expands to zh, zh-CN,
                    // zh-Hans. "zh-HK" becomes "zh-TW", which expands to zh, zh-TW, zh-Hant. An
                    // unlisted variant such as "zh-SG" gives zh-SG, zh.
                    normalized.startsWith("zh", ignoreCase = true) -> {
                        when {
                            normalized.equals("zh-Hans", true) || normalized.equals("zh-CN", true) -> {
                                listOf("zh", "zh-CN", "zh-Hans")
                            }
                            normalized.equals("zh-Hant", true) || normalized.equals("zh-TW", true) -> {
                                listOf("zh", "zh-TW", "zh-Hant")
                            }
                            normalized.equals("zh", true) -> listOf("zh", "zh-CN", "zh-TW", "zh-Hans", "zh-Hant")
                            else -> listOf(normalized, "zh")
                        }
                    }
                    // "eng" is sent as "en". Other 2–3 letter codes are lowercased, and hyphenated
                    // tags pass through. Anything else, e.g. "english", is dropped.
                    normalized.equals("en", true) || normalized.equals("eng", true) -> listOf("en")
                    normalized.length == 2 || normalized.length == 3 -> listOf(normalized.lowercase(Locale.ROOT))
                    normalized.contains('-') -> listOf(normalized)
                    else -> emptyList()
                }
            }
            .distinct()
        // If no code survives normalization, the languages parameter is omitted entirely.
        if (normalizedLanguages.isNotEmpty()) {
            urlBuilder.addQueryParameter("languages", normalizedLanguages.joinToString(","))
        }

        // Pagination.
        urlBuilder.addQueryParameter("page", page.toString())

        // page is always added, whatever its value, including 0 or negative.
        return urlBuilder.build()
    }

    /**
     * Reports a failed response and returns its body as the error.
     */
    fun readBody(hash: String, response: Response, action: String): ErrorResult {
        // Reporting must come first: it reads the body through peekBody, which leaves it unread,
        // so string() below still gets the full body. Once string() runs, the body is consumed and
        // cannot be read again.
        reportHttpError(hash, response, action)
        val errorBody = response.body?.string() ?: ""
        return ErrorResult(errorBody)
    }

    /**
     * Reports a failed request and returns its message as the error.
     */
    fun errorFromException(hash: String, e: Exception, action: String): ErrorResult {
        reportException(e, hash, action)
        // Exceptions without a message still return a non-empty error text.
        return ErrorResult(e.message ?: "Network error")
    }

    /**
     * Parse subtitle candidates from a JSONArray.
     * Handles missing fields gracefully with default values; entries that fail to parse
     * are logged and skipped.
     *
     * @param dataArray JSONArray from API response
     * @return List of parsed SubtitleCandidate
     */
    fun parseCandidates(dataArray: JSONArray): ArrayList<SubtitleCandidate> {
        val candidates = ArrayList<SubtitleCandidate>()
        // Each entry is parsed in its own try, so one malformed entry is skipped without losing
        // the rest.
        for (index in 0 until dataArray.length()) {
            try {
                val item = dataArray.getJSONObject(index)
                val attributes = item.optJSONObject("attributes") ?: JSONObject()
                val files = attributes.optJSONArray("files") ?: JSONArray()
                var fileId = ""
                if (files.length() > 0) {
                    // optString returns "" for a missing key, so null here only means files[0] is
                    // not an object. An empty id falls back to attributes.id below.
                    val firstFileId = files.optJSONObject(0)?.optString("file_id")
                    if (firstFileId != null) fileId = firstFileId
                }
                val subtitleId = item.optString("id")
                val fileName = try {
                    val fileArray = attributes.optJSONArray("files")
                    val nameFromFile = if (fileArray != null && fileArray.length() > 0) {
                        fileArray.getJSONObject(0).optString("file_name")
                    } else {
                        ""
                    }
                    if (nameFromFile.isNotEmpty()) {
                        nameFromFile
                    } else {
                        attributes.optString("file_name").ifEmpty { "unknown.srt" }
                    }
                } catch (e: Exception) {
                    "unknown.srt"
                }
                val language = attributes.optString("language")
                val format = parseFormat(attributes.optString("format"))
                // optString turns a JSON boolean true into "true", so both true and "true" match.
                // Anything else counts as false.
                val hearingImpaired = attributes.optString("hearing_impaired") == "true"
                val machineTranslated = attributes.optString("machine_translated") == "true"
                val downloadCount = attributes.optInt("download_count")
                val rating = attributes.optDouble("rating", 0.0).toFloat()
                // Gives 0 when upload_date is missing or not a number.
                val uploadDate = attributes.optLong("upload_date")
                val comment = attributes.optString("comments")
                val release = attributes.optString("release")
                // The first match wins, so a release naming both "bluray" and "web-dl" is tagged
                // BluRay.
                val releaseGroup = when {
                    release.contains("bluray", ignoreCase = true) -> "BluRay"
                    release.contains("web-dl", ignoreCase = true) -> "WEB-DL"
                    release.contains("hdtv", ignoreCase = true) -> "HDTV"
                    else -> null
                }
                val fps = parseFps(attributes.optString("release"))
                val url = attributes.optString("url")
                if (fileId.isEmpty()) {
                    fileId = attributes.optString("id")
                }
                candidates.add(
                    SubtitleCandidate(
                        subtitleId,
                        fileName,
                        language,
                        format,
                        hearingImpaired,
                        machineTranslated,
                        downloadCount,
                        rating,
                        uploadDate,
                        comment,
                        releaseGroup,
                        fps,
                        url,
                        fileId
                    )
                )
            } catch (e: Exception) {
                Timber.w(e, "Failed to parse subtitle candidate at index $index")
            }
        }
        return candidates
    }

    /**
     * Looks one video up by its OpenSubtitles hash: the first candidate of the moviehash search is
     * its match. An open circuit breaker, a refused permit or a failed request gives ErrorMessage.
     */
    suspend fun searchSubtitles(selectionId: String, fileHash: String, fileSize: Long, languages: List<String>): CandidateResult {
        if (throttle.isOpen()) {
            HashTelemetry.logCircuitBreakerOpen(selectionId, "search_hash")
            return ErrorMessage("Service temporarily unavailable due to circuit breaker")
        }
        if (!requestQueue.tryAcquire()) {
            return ErrorMessage("Rate limit exceeded")
        }
        return try {
            executeGet(buildSearchRequest(fileHash, fileSize, null, null, languages, 1)).use { response ->
                if (!response.isSuccessful) {
                    ErrorMessage(readBody(selectionId, response, "search_hash").message)
                } else {
                    val data = JSONObject(response.body?.string() ?: "").optJSONArray("data") ?: JSONArray()
                    parseCandidates(data).firstOrNull()?.let { FoundMatch(it) } ?: Unmatched.INSTANCE
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorMessage(errorFromException(selectionId, e, "search_hash").message)
        } finally {
            requestQueue.release()
        }
    }

    /**
     * Executes a GET request for [url].
     */
    suspend fun executeGet(url: HttpUrl): Response {
        return executeRequest(url, "GET", true)
    }

    /**
     * Normalizes IMDB IDs: strips a leading "tt" and keeps the digits.
     * Returns the trimmed input when no digits remain.
     */
    fun normalizeImdbId(imdbId: String): String {
        val cleaned = imdbId.trim()
        // Example: "id 0111161" gives "0111161". "abc" has no digits, so the trimmed "abc" is
        // returned.
        return cleaned.removePrefix("tt").filter { it.isDigit() }.ifBlank { cleaned }
    }

    /**
     * Reads the frame rate (e.g. "23.976fps") from a release name.
     */
    fun parseFps(release: String): Float? {
        // Digits must sit directly before "fps": "23.976fps" gives 23.976 and "25FPS" gives 25.0,
        // while "24 fps" gives null.
        val match = Regex("(\\d+\\.?\\d*)fps", RegexOption.IGNORE_CASE).find(release, 0)
        return match?.groupValues?.get(1)?.toFloatOrNull()
    }

    fun parseFormat(format: String): SubtitleFormat {
        // Any format not listed, including "", maps to UNKNOWN.
        return when (format.lowercase(Locale.ROOT)) {
            "ass", "ssa" -> SubtitleFormat.ASS
            "srt" -> SubtitleFormat.SRT
            "sub" -> SubtitleFormat.SUB
            "vtt" -> SubtitleFormat.VTT
            else -> SubtitleFormat.UNKNOWN
        }
    }

    /**
     * Records auth (401/403), rate-limit (429) and server (5xx) failures.
     */
    fun reportHttpError(hash: String, response: Response, action: String) {
        val status = response.code
        // Telemetry gets at most 64 KiB of the body. A failed read gives "" instead of an
        // exception.
        val errorBody = runCatching { response.peekBody(65536L).string() }.getOrDefault("")
        // Only 401/403, 429 and 5xx count against the throttle and get logged. Any other status,
        // such as 404, is neither recorded nor logged.
        if (status == 401 || status == 403) {
            throttle.recordFailure()
            HashTelemetry.logFailure(
                hash,
                ExtractionEvent.SEARCH_STARTED,
                HashLayer.LAYER2,
                reasonCode = "ai_service_disabled",
                additionalData = mapOf(
                    "action" to action,
                    "http_status" to status.toString(),
                    "error" to errorBody
                )
            )
        } else if (status == 429) {
            throttle.recordFailure()
            HashTelemetry.logFailure(
                hash,
                ExtractionEvent.SEARCH_STARTED,
                HashLayer.LAYER2,
                reasonCode = "download_rate_limited",
                additionalData = mapOf(
                    "action" to action,
                    "http_status" to status.toString()
                )
            )
        } else if (status in 500..599) {
            throttle.recordFailure()
            HashTelemetry.logFailure(
                hash,
                ExtractionEvent.SEARCH_STARTED,
                HashLayer.LAYER2,
                reasonCode = "search_opensubtitles_error",
                additionalData = mapOf(
                    "action" to action,
                    "http_status" to status.toString()
                )
            )
        }
    }

    /**
     * Logs a failed request; only network failures (unknown host, timeout) are recorded as failures.
     */
    fun reportException(e: Exception, hash: String, action: String) {
        // Only UnknownHostException and SocketTimeoutException count against the throttle. Other
        // exceptions are logged and then return early.
        if (e !is UnknownHostException && e !is SocketTimeoutException) {
            HashTelemetry.logFailure(
                hash,
                ExtractionEvent.SEARCH_STARTED,
                HashLayer.LAYER2,
                reasonCode = "search_opensubtitles_error",
                additionalData = mapOf(
                    "action" to action,
                    "error" to (e.message ?: "unknown_error")
                )
            )
            return
        }
        throttle.recordFailure()
        HashTelemetry.logFailure(
            hash,
            ExtractionEvent.SEARCH_STARTED,
            HashLayer.LAYER2,
            reasonCode = "download_network_error",
            additionalData = mapOf(
                "action" to action,
                "error" to (e.message ?: "network_error")
            )
        )
    }

    /**
     * Executes a request with a JSON body, failing with [TimeoutException] after 10 s.
     */
    suspend fun executeWithBody(url: String, method: String, body: String, withUserAgent: Boolean): Response {
        val response = withTimeoutOrNull(10000L) {
            // If the 10 s limit is hit, runInterruptible interrupts the blocked execute() and
            // withTimeoutOrNull yields null. The limit only covers the wait for execute() to
            // return, not reading the body afterwards.
            runInterruptible(Dispatchers.IO) {
                val builder = Request.Builder()
                    .url(url)
                    .method(method, body.toRequestBody("application/json".toMediaType()))
                if (withUserAgent) builder.header("User-Agent", userAgent)
                client.newCall(builder.build()).execute()
            }
        }
        return response ?: throw TimeoutException("Request timed out after 10000ms")
    }

    /**
     * Executes a request for [url], failing with [TimeoutException] after 10 s.
     */
    suspend fun executeRequest(url: HttpUrl, method: String, withUserAgent: Boolean): Response {
        val response = withTimeoutOrNull(10000L) {
            runInterruptible(Dispatchers.IO) {
                val builder = Request.Builder()
                    .url(url)
                    .method(method, null)
                if (withUserAgent) builder.header("User-Agent", userAgent)
                client.newCall(builder.build()).execute()
            }
        }
        return response ?: throw TimeoutException("Request timed out after 10000ms")
    }

    companion object {
        const val API_URL_PROPERTY = "opensubtitles.api.url"
    }
}
