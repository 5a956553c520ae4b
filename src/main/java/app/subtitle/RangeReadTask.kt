package app.subtitle

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import smb.SmbFileHandle
import smb.SmbOperation
import startup.StartupTracker

/**
 * Coroutine bodies for ranged reads from SMB and WebDAV sources and for the delayed
 * startup-timeout check. [kind] selects which body runs.
 */
class RangeReadTask private constructor(
    private val kind: Int,
    private val offset: Long,
    private val length: Int,
    private val owner: Any?,
    private val argument: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kinds 0 to 3 are told apart only by parameter order. Kinds 1 and 3 wrap kinds 0 and 2 in a
     * timeout.
     */
    constructor(source: SmbFileSource, handle: SmbFileHandle, length: Int, offset: Long) :
        this(0, offset, length, source, handle)

    constructor(source: SmbFileSource, offset: Long, length: Int) :
        this(1, offset, length, source, null)

    constructor(offset: Long, length: Int, source: WebDavFileSource) :
        this(2, offset, length, null, source)

    constructor(source: WebDavFileSource, offset: Long, length: Int) :
        this(3, offset, length, null, source)

    // Here offset carries the limit in milliseconds and length the startup attempt to check.
    constructor(limitMs: Long, attempt: Int, tracker: StartupTracker, stage: String) :
        this(4, limitMs, attempt, tracker, stage)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val source = owner as SmbFileSource
                val handle = argument as SmbFileHandle
                return source.smbClient.withHandle(handle, SmbOperation.SCAN) {
                    source.readFromHandle(handle, offset, length)
                }
            }
            1 -> {
                val source = owner as SmbFileSource
                val uri = source.uri
                try {
                    val handle = source.handleResolver.resolve(uri)
                    Timber.d("[SmbFileSource] Reading range: offset=$offset, length=$length")
                    // Runs kind 0 under a 10000 ms limit. A null result is treated as a timeout,
                    // not as an empty read.
                    val bytes = withTimeoutOrNull(10000L, RangeReadTask(source, handle, length, offset)) as ByteArray?
                    if (bytes == null) {
                        Timber.e("[SmbFileSource] SMB readRange timed out after 10000ms")
                        throw IllegalStateException("SMB readRange timed out after 10000ms")
                    }
                    return bytes
                } catch (e: Exception) {
                    // Every failure, including the timeout above, is logged here and rethrown
                    // unchanged.
                    Timber.e(e, "[SmbFileSource] readRange failed: offset=$offset, length=$length, uri=$uri")
                    throw e
                }
            }
            2 -> {
                val source = argument as WebDavFileSource
                val traceId = source.traceId
                val uri = source.uri
                // HTTP byte ranges include both ends, so the last byte is offset + length - 1. For
                // example, offset 100 and length 50 give "bytes=100-149".
                val rangeHeader = "bytes=$offset-${length + offset - 1L}"
                val client = source.webDavClient
                val url = uri.toString()
                val response = withContext(Dispatchers.IO) { client.getRange(url, rangeHeader) }
                // use closes the response both after the bytes are read and when the status check
                // throws.
                return response.use {
                    val status = it.code
                    // Only 206 counts as success. A 200 means the server ignored the range and
                    // would send the whole file, so it is rejected before the body is read.
                    if (status != 206) {
                        HashEventLogger.logFailure(
                            source.logTag,
                            HashStage.HASH_CALCULATION_STARTED,
                            HashLayer.LAYER1,
                            traceId,
                            "hash_webdav_200_response",
                            details = mapOf(
                                "uri" to uri.toString(),
                                "expected_status" to "206",
                                "actual_status" to status.toString(),
                                "range_header" to rangeHeader
                            )
                        )
                        throw IllegalStateException("Expected 206 Partial Content, got $status")
                    }
                    // A missing body yields an empty array instead of failing.
                    val bytes = it.body?.bytes() ?: ByteArray(0)
                    HashEventLogger.logEvent(
                        source.logTag,
                        HashStage.HASH_CALCULATION_STARTED,
                        HashLayer.LAYER1,
                        traceId,
                        details = mapOf(
                            "uri" to uri.toString(),
                            "range_header" to rangeHeader,
                            "response_size" to bytes.size.toString(),
                            "http_status" to status.toString()
                        )
                    )
                    bytes
                }
            }
            3 -> {
                val source = argument as WebDavFileSource
                val uri = source.uri
                val traceId = source.traceId
                try {
                    // Runs kind 2 under an 8000 ms limit, where null means the limit was reached.
                    // The exception thrown below then lands in the catch, so a timeout logs both a
                    // warning and a failure.
                    val bytes = withTimeoutOrNull(8000L, RangeReadTask(offset, length, source)) as ByteArray?
                    if (bytes == null) {
                        HashEventLogger.logWarning(
                            source.logTag,
                            HashStage.HASH_CALCULATION_STARTED,
                            HashLayer.LAYER0,
                            traceId,
                            details = mapOf(
                                "uri" to uri.toString(),
                                "offset" to offset.toString(),
                                "length" to length.toString()
                            )
                        )
                        throw IllegalStateException("Range request timed out")
                    }
                    return bytes
                } catch (e: Exception) {
                    // Any failure, including a non-206 status from kind 2, is logged under this
                    // timeout code and then rethrown unchanged.
                    HashEventLogger.logFailure(
                        source.logTag,
                        HashStage.HASH_CALCULATION_STARTED,
                        HashLayer.LAYER1,
                        traceId,
                        "hash_webdav_timeout",
                        details = mapOf(
                            "uri" to uri.toString(),
                            "offset" to offset.toString(),
                            "length" to length.toString(),
                            "error" to (e.message ?: "unknown")
                        )
                    )
                    throw e
                }
            }
            else -> {
                val tracker = owner as StartupTracker
                delay(offset)
                // The check acts only for the attempt it was created for. A newer attemptId or a
                // finished startup turns it into a no-op.
                if (length == tracker.attemptId && tracker.isStartupPending && !tracker.isStartupFinished) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val stage = argument as String
                    // Null when buffering never started.
                    val bufferMs = tracker.bufferingStartedAtMs?.let { elapsedRealtime - it }
                    tracker.reportStartupTimeout(
                        "startup timeout stage=$stage limitMs=$offset sinceMountMs=$elapsedRealtime bufferMs=$bufferMs retry=next_visit"
                    )
                }
                return Unit
            }
        }
    }
}
