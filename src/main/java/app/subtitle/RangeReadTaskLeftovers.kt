// Leftovers of app/subtitle/RangeReadTask (kept out, see README (P02)): its WebDAV range reads
// (kinds 2 and 3, on a WebDavFileSource with traceId, logTag and webDavClient.getRange, and the
// HashEventLogger/HashStage log names) and its startup-timeout check (kind 4, on a
// startup.StartupTracker), moved here verbatim. No project file builds these kinds (the one caller,
// app/subtitle/SmbFileSource, builds the SMB read), and the tree lacks the classes they stand on.
package app.subtitle
import startup.StartupTracker

    /**
     * Builds a kind 2 task, a single ranged read of length bytes from offset on the given source;
     * the owner slot stays null.
     */
    constructor(offset: Long, length: Int, source: WebDavFileSource) :
        this(2, offset, length, null, source)

    /**
     * Builds a kind 3 task with the same three values in another parameter order, which is what
     * separates it from the kind 2 constructor; kind 3 wraps a kind 2 read in a time limit.
     */
    constructor(source: WebDavFileSource, offset: Long, length: Int) :
        this(3, offset, length, null, source)

    // Here offset carries the limit in milliseconds and length the startup attempt to check.
    constructor(limitMs: Long, attempt: Int, tracker: StartupTracker, stage: String) :
        this(4, limitMs, attempt, tracker, stage)

            /**
             * One ranged GET, returned as the response body's bytes; it must answer 206, or it
             * logs and throws.
             */
            2 -> {
                val source = argument as WebDavFileSource
                val traceId = source.traceId
                val uri = source.uri
                // The HTTP range end is inclusive, so the last byte is offset + length - 1: offset
                // 1000 and length 64 give "bytes=1000-1063".
                val rangeHeader = "bytes=$offset-${length + offset - 1L}"
                val client = source.webDavClient
                val url = uri.toString()
                // The blocking client call runs on the IO dispatcher, so the suspending caller's
                // thread is not held during the network read.
                val response = withContext(Dispatchers.IO) { client.getRange(url, rangeHeader) }
                // use closes the response on every path, including the throw for a wrong status.
                return response.use {
                    val status = it.code
                    // Any status but 206 fails, a full 200 body included, because a server that
                    // ignores the Range header would send the whole file instead of the requested
                    // slice.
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
                    // A missing body yields an empty array, so the caller can receive fewer bytes
                    // than length and must check the size itself.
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
            /**
             * Runs the kind 2 read under an 8000 ms limit and logs both a timeout and any other
             * failure before passing it on.
             */
            3 -> {
                val source = argument as WebDavFileSource
                val uri = source.uri
                val traceId = source.traceId
                try {
                    // withTimeoutOrNull returns null instead of throwing when the 8 s pass, so the
                    // timeout is detected by the null check below.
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
                        // This exception is itself caught by the handler below, so a timeout is
                        // logged twice: as the warning above and as the failure there.
                        throw IllegalStateException("Range request timed out")
                    }
                    return bytes
                } catch (e: Exception) {
                    // Every failure is logged under "hash_webdav_timeout", also a non-206 status
                    // or an I/O error from the kind 2 read, with the exception's message or
                    // "unknown".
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
                    // Rethrows the same exception, so the caller still sees the original failure
                    // after it is logged.
                    throw e
                }
            }
            else -> {
                // Kind 4 keeps the tracker in the owner slot, the stage name in argument, the
                // limit in offset and the attempt in length.
                val tracker = owner as StartupTracker
                // Waits the whole limit first; the check below runs only once that time has
                // passed.
                delay(offset)
                // Reports only if no newer attempt has replaced this one and startup is still
                // pending and unfinished, so a timer left over from an earlier attempt, or one
                // outliving a finished startup, stays silent.
                if (length == tracker.attemptId && tracker.isStartupPending && !tracker.isStartupFinished) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val stage = argument as String
                    // The buffering time is now minus its start; when buffering never started it
                    // stays null and the message reads "bufferMs=null".
                    val bufferMs = tracker.bufferingStartedAtMs?.let { elapsedRealtime - it }
                    tracker.reportStartupTimeout(
                        "startup timeout stage=$stage limitMs=$offset sinceMountMs=$elapsedRealtime bufferMs=$bufferMs retry=next_visit"
                    )
                }
                // The timer's result is Unit whether or not a timeout was reported.
                return Unit
            }
