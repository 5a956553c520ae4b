/*
 * Builds one-line info logs for hash-based subtitle work and masks sensitive parts of URLs. Each
 * log helper fills a SubtitleLogContext with a fixed level word and HashResult. logEvent then
 * turns that context into an "[AI_SUBTITLE] level: key=value" line and sends it through Timber.
 * Inside logEvent only mediaId goes through redactUrl; additionalData values are written as given,
 * so callers redact URIs themselves. lookupHash puts a 5 s limit on a subtitle search.
 */
package app.subtitle

import timber.log.Timber
import java.net.URI
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Centralized telemetry for hash-based subtitle operations.
 * Ensures consistent structured logging.
 */
object HashTelemetry {
    /**
     * Checks run in order and the first match wins. A URL containing token or password, or both
     * api and key, is replaced whole and never reaches the query-masking branch.
     */
    fun redactUrl(url: String): String {
        return try {
            when {
                url.contains("token", ignoreCase = true) -> "***TOKEN***"
                url.contains("password", ignoreCase = true) -> "***PASSWORD***"
                url.contains("api", ignoreCase = true) && url.contains("key", ignoreCase = true) -> "***API_KEY***"
                url.contains("@") && url.contains("://") -> url.replace(Regex("://[^/@]+@"), "://***@***")
                url.contains("@") -> "***@***"
                url.startsWith("http") && url.contains("://") -> {
                    try {
                        val uri = URI(url)
                        // Keep the parameter names, hide their values
                        val query = uri.query?.split("&")?.joinToString("&") { param ->
                            param.substringBefore("=") + "=***"
                        }
                        if (query != null) {
                            "${uri.scheme}://${uri.host}${uri.path}?$query"
                        } else {
                            "${uri.scheme}://${uri.host}${uri.path}"
                        }
                    } catch (e: Exception) {
                        // Unparseable URL: drop everything after the query start
                        val queryStart = url.indexOf('?')
                        if (queryStart > 0) url.substring(0, queryStart) + "?" else url
                    }
                }
                // Other strings longer than 50 characters are cut to exactly 50: 47 kept plus
                // three dots.
                url.length > 50 -> url.take(47) + "..."
                else -> url
            }
        } catch (e: Exception) {
            // If any branch throws, only the first seven characters survive, or nothing at all for
            // strings of 10 characters or fewer.
            if (url.length > 10) url.take(7) + "***" else "***"
        }
    }

    suspend fun lookupHash(
        selectionId: String,
        fileHash: String,
        fileSize: Long,
        client: OpenSubtitlesClient,
        languages: List<String>
    ): CandidateResult {
        // When the block yields null, including when the 5000 ms limit cancels it, the elvis
        // returns an ErrorMessage result instead of throwing.
        return withTimeoutOrNull(5000L) {
            client.searchSubtitles(selectionId, fileHash, fileSize, languages)
        } ?: ErrorMessage("Hash lookup timed out after 5000ms")
    }

    /**
     * The default selectionId is computed at each call, so two calls relying on it get different
     * ids; start events carry zero duration and no result, so logEvent omits both.
     */
    fun logStart(
        selectionId: String = "unknown_${System.currentTimeMillis()}",
        step: ExtractionEvent,
        layer: HashLayer? = HashLayer.LAYER3,
        mediaId: String? = null,
        additionalData: Map<String, String>
    ) = logEvent("start", SubtitleLogContext(selectionId, mediaId, layer, step, 0L, null, null, additionalData))

    fun logSuccess(
        selectionId: String = "unknown_${System.currentTimeMillis()}",
        step: ExtractionEvent,
        layer: HashLayer? = null,
        mediaId: String? = null,
        durationMs: Long = 0L,
        additionalData: Map<String, String>
    ) = logEvent("success", SubtitleLogContext(selectionId, mediaId, layer, step, durationMs, HashResult.SUCCESS, null, additionalData))

    fun logFailure(
        selectionId: String = "unknown_${System.currentTimeMillis()}",
        step: ExtractionEvent,
        layer: HashLayer? = null,
        mediaId: String? = null,
        reasonCode: String,
        durationMs: Long = 0L,
        additionalData: Map<String, String>
    ) = logEvent("failure", SubtitleLogContext(selectionId, mediaId, layer, step, durationMs, HashResult.FAILED, reasonCode, additionalData))

    fun logSkipped(
        selectionId: String = "unknown_${System.currentTimeMillis()}",
        step: ExtractionEvent,
        layer: HashLayer? = null,
        mediaId: String? = null,
        reasonCode: String,
        additionalData: Map<String, String> = emptyMap()
    ) = logEvent("skipped", SubtitleLogContext(selectionId, mediaId, layer, step, 0L, HashResult.SKIPPED, reasonCode, additionalData))

    fun logTimeout(
        selectionId: String,
        step: ExtractionEvent,
        mediaId: String?,
        durationMs: Long = 0L,
        additionalData: Map<String, String> = emptyMap()
    ) = logEvent("timeout", SubtitleLogContext(selectionId, mediaId, HashLayer.LAYER1, step, durationMs, HashResult.TIMEOUT, "timeout", additionalData))

    fun logFallback(
        selectionId: String,
        from: ExtractionEvent,
        to: ExtractionEvent,
        layer: HashLayer,
        mediaId: String,
        reasonCode: String
    ) = logEvent("fallback", SubtitleLogContext(selectionId, mediaId, layer, from, 0L, HashResult.FALLBACK, reasonCode, mapOf("fallback_to" to to.value)))

    /**
     * The step argument is a free-form action name stored under "action"; the step field itself is
     * always SEARCH_STARTED.
     */
    fun logCircuitBreakerOpen(selectionId: String, step: String) = logEvent("circuit_breaker", SubtitleLogContext(selectionId, null, null, ExtractionEvent.SEARCH_STARTED, 0L, HashResult.CIRCUIT_BREAKER_OPEN, null, mapOf("service" to "opensubtitles", "action" to step, "circuit_breaker_state" to "open")))

    fun logEvent(level: String, context: SubtitleLogContext) {
        val baseMessage = buildString {
            append("selectionId=${context.selectionId}")
            context.mediaId?.let { append(" mediaId=${redactUrl(it)}") }
            context.layer?.let { append(" layer=${it.value}") }
            context.step?.let { append(" step=${it.value}") }
            // A zero or negative duration is left out, which hides the 0L placeholder that start,
            // skipped and fallback events pass.
            if (context.durationMs > 0) append(" durationMs=${context.durationMs}")
            context.result?.let { append(" result=${it.value}") }
            context.reasonCode?.let { append(" reasonCode=$it") }
        }

        // Empty additionalData gives null, so no trailing space is added; otherwise entries are
        // joined as key=value with spaces, in the map's iteration order.
        val extraData = (context.additionalData as Map<*, *>).takeIf { it.isNotEmpty() }?.entries?.joinToString(" ") { (k, v) -> "$k=$v" }
        val fullMessage = "[AI_SUBTITLE] $level: $baseMessage${if (extraData != null) " $extraData" else ""}"

        Timber.i(fullMessage)
    }
}
