/*
 * Resolves a WebDAV file's size and whether its server honours byte ranges, caching both on the
 * WebDavSubtitleSource it holds so that repeat calls skip the network. Each network step runs on
 * the IO dispatcher inside an 8000 ms limit, and outcomes are reported through HashTelemetry.
 */
package app.smb

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class RemoteAccessJob(
    private val source: WebDavSubtitleSource
) {
    /**
     * A cached size of 0 or more is returned at once. A value of -1 means unknown and triggers
     * HEAD and then, if needed, PROPFIND.
     */
    suspend fun fetchSize(): Long {
        val filePath = source.path
        val cachedSize = source.size
        if (cachedSize >= 0) {
            return cachedSize
        }
        
        return try {
            // HEAD and the PROPFIND fallback share this single 8000 ms budget.
            val fileSize = withTimeoutOrNull(8000L) {
                withContext(Dispatchers.IO) {
                    source.webDavClient.head(source.uri.toString())
                }.use { response ->
                    source.size = response.headers["Content-Length"]?.toLongOrNull() ?: -1L
                }
                // The HEAD response is already closed here. An absent Content-Length, or a
                // Content-Length of 0, is treated as unusable and falls through to PROPFIND.
                source.size.let { size ->
                    if (size > 0) {
                        size
                    } else {
                        // HEAD gave no usable length, ask the server via PROPFIND
                        val props = withContext(Dispatchers.IO) { 
                            source.webDavClient.propfind(source.uri.toString())
                        }
                        val propSize = props["getcontentlength"]?.toLongOrNull() ?: -1L
                        // The result is stored even when it is -1, so a later call retries. A
                        // PROPFIND length of 0 is cached and returned as it is.
                        source.size = propSize
                        propSize
                    }
                }
            }
            
            // Null here means the timeout fired. The timeout is logged and an exception is raised,
            // which the catch below logs a second time as a failure.
            fileSize ?: run {
                HashTelemetry.logTimeout(
                    source.selectionId,
                    HashEventKind.HASH_CALCULATION_STARTED,
                    filePath,
                    0L,
                    mapOf("uri" to source.uri.toString(), "timeout_ms" to "8000")
                )
                throw IllegalStateException("Failed to get file size within timeout")
            }
        } catch (e: Exception) {
            // Every error, including that timeout and a coroutine cancellation, is logged as
            // hash_webdav_timeout and then rethrown.
            HashTelemetry.logFailure(
                source.selectionId,
                HashEventKind.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                filePath,
                "hash_webdav_timeout",
                additionalData = mapOf("uri" to source.uri.toString(), "error" to (e.message ?: "unknown"))
            )
            throw e
        }
    }
    
    /**
     * source.closed serves as the cached range-support flag. When it is true, true is returned
     * without a request, while false is checked again on every call.
     */
    suspend fun rangeSupported(): Boolean {
        val filePath = source.path
        if (source.closed) return true
        
        return try {
            val result = withTimeoutOrNull(8000L) {
                // A 206 answer to a one-byte range request means ranges are supported
                withContext(Dispatchers.IO) {
                    // Requests only the first byte. Any status other than 206, including 200,
                    // marks ranges as unsupported.
                    source.webDavClient.getRange(source.uri.toString(), "bytes=0-0")
                }.use { response ->
                    source.closed = response.code == 206
                }
                source.closed
            }
            
            // Timeouts and errors both yield false and are logged as skipped. Nothing is thrown to
            // the caller except a cancellation.
            result ?: run {
                source.closed = false
                HashTelemetry.logSkipped(
                    source.selectionId,
                    HashEventKind.HASH_CALCULATION_STARTED,
                    HashLayer.LAYER1,
                    filePath,
                    "hash_webdav_range_not_supported",
                    mapOf("uri" to source.uri.toString(), "reason" to "timeout")
                )
                false
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so it is not reported as a missing
            // range feature.
            throw e
        } catch (e: Exception) {
            source.closed = false
            HashTelemetry.logSkipped(
                source.selectionId,
                HashEventKind.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                filePath,
                "hash_webdav_range_not_supported",
                mapOf("uri" to source.uri.toString(), "error" to (e.message ?: "unknown"))
            )
            false
        }
    }

}
