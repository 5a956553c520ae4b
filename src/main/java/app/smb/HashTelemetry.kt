/*
 * Formats subtitle-hash events into single info-level log lines and limits hash lookups with a
 * timeout. Each log helper fills a SubtitleLogContext with its fixed outcome and passes it to
 * logEvent. logEvent joins the non-empty fields and extra data after a bracketed tag and hands the
 * line to Timber. Inside logEvent only mediaId passes through sanitize. The object holds no
 * mutable state, so the helpers can be called in any order.
 */
package app.smb

import java.net.URI
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

object HashTelemetry {
    private const val TAG = "AI_SUBTITLE"

    // Masks tokens, passwords, API keys, credentials and query values before they reach the log
    fun sanitize(value: String): String {
        // Branches are tried in order and the first match wins, so a URL carrying a token
        // parameter is masked whole rather than partly. The outer catch turns any unexpected
        // failure into a heavily truncated value.
        return try {
            when {
                value.contains("token", ignoreCase = true) -> "***TOKEN***"
                value.contains("password", ignoreCase = true) -> "***PASSWORD***"
                // Both words may appear anywhere in the value, in either case and in either order.
                value.contains("api", ignoreCase = true) && value.contains("key", ignoreCase = true) -> "***API_KEY***"
                value.contains("@") && value.contains("://") -> value.replace(Regex("://[^/@]+@"), "://***@***")
                value.contains("@") -> "***@***"
                // Reached only when no @ is present. The URL is rebuilt from scheme, host and path
                // alone, so the port and fragment are dropped.
                value.startsWith("http") && value.contains("://") -> {
                    try {
                        val uri = URI(value)
                        // Every parameter holding an = loses both its name and its value, so
                        // "?a=1&b" becomes "?***=***&b".
                        val sanitizedQuery = uri.query?.split("&")?.joinToString("&") { param ->
                            if (param.contains("=")) "***=***" else param
                        }
                        if (sanitizedQuery != null) {
                            "${uri.scheme}://${uri.host}${uri.path}?${sanitizedQuery}"
                        } else {
                            "${uri.scheme}://${uri.host}${uri.path}"
                        }
                    } catch (e: Exception) {
                        // When URI parsing fails, everything after the first ? is cut and the ?
                        // itself is kept. With no ? at all, or a ? at index 0, the value is
                        // returned unchanged.
                        value.indexOf('?').takeIf { it > 0 }?.let { queryStart ->
                            value.substring(0, queryStart) + "?"
                        } ?: value
                    }
                }
                else -> {
                    // Plain values over 50 characters become 47 characters plus an ellipsis, so a
                    // 60-character value comes out 50 long.
                    if (value.length > 50) {
                        value.take(47) + "..."
                    } else {
                        value
                    }
                }
            }
        } catch (e: Exception) {
            // Keeps at most the first 7 characters. Values of 10 or fewer characters are replaced
            // entirely by ***.
            if (value.length > 10) value.take(7) + "***" else "***"
        }
    }

    /**
     * Fields appear in a fixed order and each is left out when null. For example, selectionId s1
     * with a step labelled x and durationMs 0 gives "[AI_SUBTITLE] start: selectionId=s1 step=x".
     */
    fun logEvent(eventName: String, context: SubtitleLogContext) {
        val contextStr = buildString {
            append("selectionId=${context.selectionId}")
            context.mediaId?.let { append(" mediaId=${sanitize(it)}") }
            context.layer?.let { append(" layer=${it.label}") }
            context.step?.let { append(" step=${it.label}") }
            // Zero or negative durations are treated as unmeasured and left out.
            if (context.durationMs > 0) append(" durationMs=${context.durationMs}")
            context.result?.let { append(" result=${it.label}") }
            context.reasonCode?.let { append(" reasonCode=$it") }
        }
        
        // Extra entries are written as key=value pairs in the map's iteration order, without
        // passing through sanitize.
        val additionalStr = if (context.additionalData.isNotEmpty()) {
            " " + context.additionalData.entries.joinToString(" ") { "${it.key}=${it.value}" }
        } else {
            ""
        }
        
        val message = "[${TAG}] ${eventName}: $contextStr$additionalStr"
        Timber.i(message)
    }

    /**
     * The default selectionId is computed at each call as unknown_ followed by the current epoch
     * milliseconds. Layer defaults to LAYER3 here, whereas logSuccess, logFailure and logSkipped
     * default it to null.
     */
    fun logStart(
        selectionId: String = System.currentTimeMillis().toString().let { "unknown_$it" },
        step: HashEventKind,
        layer: HashLayer? = HashLayer.LAYER3,
        mediaId: String? = null,
        additionalData: Map<String, String>
    ) {
        logEvent(
            "start",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = layer,
                mediaId = mediaId,
                additionalData = additionalData
            )
        )
    }

    fun logSuccess(
        selectionId: String = System.currentTimeMillis().toString().let { "unknown_$it" },
        step: HashEventKind,
        layer: HashLayer? = null,
        mediaId: String? = null,
        durationMs: Long = 0,
        additionalData: Map<String, String>
    ) {
        logEvent(
            "success",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = layer,
                mediaId = mediaId,
                durationMs = durationMs,
                result = Outcome.SUCCESS,
                additionalData = additionalData
            )
        )
    }

    /**
     * reasonCode has no default, so every failure call must pass it, even if only as null.
     */
    fun logFailure(
        selectionId: String = System.currentTimeMillis().toString().let { "unknown_$it" },
        step: HashEventKind,
        layer: HashLayer? = null,
        mediaId: String? = null,
        reasonCode: String?,
        durationMs: Long = 0,
        additionalData: Map<String, String>
    ) {
        logEvent(
            "failure",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = layer,
                mediaId = mediaId,
                durationMs = durationMs,
                result = Outcome.FAILED,
                reasonCode = reasonCode,
                additionalData = additionalData
            )
        )
    }

    /**
     * Unlike start, success and failure, extra data may be omitted here and defaults to an empty
     * map.
     */
    fun logSkipped(
        selectionId: String = System.currentTimeMillis().toString().let { "unknown_$it" },
        step: HashEventKind,
        layer: HashLayer? = null,
        mediaId: String? = null,
        reasonCode: String?,
        additionalData: Map<String, String> = emptyMap()
    ) {
        logEvent(
            "skipped",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = layer,
                mediaId = mediaId,
                result = Outcome.SKIPPED,
                reasonCode = reasonCode,
                additionalData = additionalData
            )
        )
    }

    /**
     * All parameters are required. The target step's label goes under fallback_to, so both steps
     * appear on one line.
     */
    fun logFallback(
        selectionId: String,
        step: HashEventKind,
        fallbackTo: HashEventKind,
        layer: HashLayer?,
        mediaId: String?,
        reasonCode: String?
    ) {
        logEvent(
            "fallback",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = layer,
                mediaId = mediaId,
                result = Outcome.FALLBACK,
                reasonCode = reasonCode,
                additionalData = mapOf("fallback_to" to fallbackTo.label)
            )
        )
    }

    /**
     * Layer is always LAYER1 and reasonCode is always "timeout", whatever step is passed.
     */
    fun logTimeout(
        selectionId: String,
        step: HashEventKind,
        mediaId: String?,
        durationMs: Long = 0,
        additionalData: Map<String, String> = emptyMap()
    ) {
        logEvent(
            "timeout",
            SubtitleLogContext(
                selectionId = selectionId,
                step = step,
                layer = HashLayer.LAYER1,
                mediaId = mediaId,
                durationMs = durationMs,
                result = Outcome.TIMEOUT,
                reasonCode = "timeout",
                additionalData = additionalData
            )
        )
    }

    /**
     * Logged without a mediaId and under the fixed SEARCH_STARTED step.
     */
    fun logCircuitBreakerOpen(
        selectionId: String,
        action: String
    ) {
        logEvent(
            "circuit_breaker",
            SubtitleLogContext(
                selectionId = selectionId,
                mediaId = null,
                step = HashEventKind.SEARCH_STARTED,
                result = Outcome.CIRCUIT_BREAKER_OPEN,
                additionalData = mapOf(
                    "service" to "opensubtitles",
                    "action" to action,
                    "circuit_breaker_state" to "open"
                )
            )
        )
    }

    /**
     * Waits at most 5000 ms for searchByHash. When time runs out the search is cancelled and a
     * HashLookupError is returned instead of an exception, so callers handle a timeout like any
     * other lookup error.
     */
    suspend fun lookupHashWithTimeout(
        selectionId: String,
        movieHash: String,
        size: Long,
        client: OpenSubtitlesClient,
        languages: List<String>
    ): HashLookupResult {
        return withTimeoutOrNull(5000L) {
            client.searchByHash(selectionId, movieHash, size, languages)
        } ?: HashLookupResult.HashLookupError(
            "Hash lookup timed out after 5000ms"
        )
    }
}
