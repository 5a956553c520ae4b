/*
 * Finds a WebDAV file's length and whether the server honours byte ranges, caching both answers in
 * the source's knownSize and rangeSupported fields. resolveSize and supportsRange return a cached
 * value when there is one. Otherwise they run a probe under an 8 s limit and log timeouts or
 * errors through HashTelemetry. The probes make their network calls on the IO dispatcher and write
 * the cache fields themselves.
 */
package app.subtitle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

suspend fun WebDavSubtitleSource.resolveSize(): Long {
    // Any cached size of zero or more is returned as is; -1 means unknown and triggers a fresh
    // probe.
    if (knownSize >= 0L) return knownSize
    try {
        val size = withTimeoutOrNull(8000L) { probeLength() }
        if (size == null) {
            HashTelemetry.logTimeout(
                swarmId,
                ExtractionEvent.HASH_CALCULATION_STARTED,
                mediaId,
                additionalData = mapOf("uri" to HashTelemetry.redactUrl(uri.toString()), "timeout_ms" to "8000")
            )
            // This exception is caught just below, so a timeout logs both a timeout event and a
            // failure event before it propagates.
            throw IllegalStateException("Failed to get file size within timeout")
        }
        // A probe that finds no length returns -1 rather than null, so -1 comes back here with
        // nothing logged.
        return size
    } catch (e: Exception) {
        // Every exception, cancellation included, is logged with reasonCode hash_webdav_timeout
        // before being rethrown.
        HashTelemetry.logFailure(
            selectionId = swarmId,
            step = ExtractionEvent.HASH_CALCULATION_STARTED,
            layer = HashLayer.LAYER1,
            mediaId = mediaId,
            reasonCode = "hash_webdav_timeout",
            additionalData = mapOf("uri" to HashTelemetry.redactUrl(uri.toString()), "error" to (e.message ?: "unknown"))
        )
        throw e
    }
}

// Reads the size from a HEAD request, falling back to PROPFIND
suspend fun WebDavSubtitleSource.probeLength(): Long {
    val path = uri.toString()

    withContext(Dispatchers.IO) { client.head(path) }.use { head ->
        knownSize = head.headers["Content-Length"]?.toLongOrNull() ?: -1L
    }
    val headSize = knownSize
    // Only a positive HEAD length ends the probe; a missing, unparsable or zero Content-Length
    // falls through to PROPFIND.
    if (headSize > 0L) return headSize

    val propfindPath = uri.toString()
    val multiStatus = withContext(Dispatchers.IO) { client.propfind(propfindPath) }
    val propfindSize = multiStatus["getcontentlength"]?.toLongOrNull() ?: -1L
    // This is stored even when it is -1, so the next resolveSize call probes again.
    knownSize = propfindSize
    return propfindSize
}

suspend fun WebDavSubtitleSource.supportsRange(): Boolean {
    // Only a true answer ends the check early; a stored false leads to a new probe on each call.
    if (rangeSupported) return true

    return try {
        val supported = withTimeoutOrNull(8000L) { probeRangeSupport() }
        if (supported != null) {
            supported
        } else {
            // Only cancellation escapes: timeouts and errors both count as no range support.
            rangeSupported = false
            HashTelemetry.logSkipped(
                swarmId,
                ExtractionEvent.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                mediaId,
                "hash_webdav_range_not_supported",
                mapOf("uri" to HashTelemetry.redactUrl(uri.toString()), "reason" to "timeout")
            )
            false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        rangeSupported = false
        HashTelemetry.logSkipped(
            swarmId,
            ExtractionEvent.HASH_CALCULATION_STARTED,
            HashLayer.LAYER1,
            mediaId,
            "hash_webdav_range_not_supported",
            mapOf("uri" to HashTelemetry.redactUrl(uri.toString()), "error" to (e.message ?: "unknown"))
        )
        false
    }
}

// Requests the first byte; a 206 Partial Content answer means ranges work
suspend fun WebDavSubtitleSource.probeRangeSupport(): Boolean {
    val path = uri.toString()
    withContext(Dispatchers.IO) { client.get(path, "bytes=0-0") }.use { response ->
        rangeSupported = response.code == 206
    }
    return rangeSupported
}
