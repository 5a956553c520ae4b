/*
 * Performs ranged byte reads from an SMB source as coroutine bodies. A kind-1 task resolves the
 * source's connection config from its URI, then runs a nested kind-0 task under a 10-second
 * timeout. The kind-0 task borrows a pooled connection and reads the range through the source.
 */
package app.subtitle

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import app.smb.SmbConfig
import app.smb.OperationKind

/**
 * Coroutine bodies for ranged reads from SMB and WebDAV sources and for the delayed
 * startup-timeout check. [kind] selects which body runs.
 * Kinds 2 to 4 (WebDAV, startup timeout) are in RangeReadTaskLeftovers.kt, kept out.
 */
class RangeReadTask private constructor(
    private val kind: Int,
    private val offset: Long,
    private val length: Int,
    private val owner: Any?,
    private val argument: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds the inner kind-0 task; note that length comes before offset here, unlike the other
     * constructors.
     */
    constructor(source: SmbFileSource, handle: SmbConfig, length: Int, offset: Long) :
        this(0, offset, length, source, handle)

    constructor(source: SmbFileSource, offset: Long, length: Int) :
        this(1, offset, length, source, null)

    /** The Java caller's form, which still passes the (unused) coroutine completion. */
    constructor(source: SmbFileSource, offset: Long, length: Int, completion: kotlin.coroutines.Continuation<*>?) :
        this(1, offset, length, source, null)


    /**
     * Any kind other than 0 runs the outer timed range read.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val source = owner as SmbFileSource
                val handle = argument as SmbConfig
                // Whatever readFromHandle returns becomes this task's result, which the outer task
                // casts to ByteArray.
                return source.connectionPool.withConnection(handle, OperationKind.SCAN) {
                    source.readFromHandle(it, offset, length)
                }
            }
            else -> {
                val source = owner as SmbFileSource
                val uri = source.uri
                try {
                    val handle = source.configResolver.resolveConfig(uri)
                    Timber.d("[SmbFileSource] Reading range: offset=$offset, length=$length")
                    // withTimeoutOrNull returns null if 10000 ms pass, so a null result here means
                    // a timeout.
                    val bytes = withTimeoutOrNull(10000L, RangeReadTask(source, handle, length, offset)) as ByteArray?
                    if (bytes == null) {
                        Timber.e("[SmbFileSource] SMB readRange timed out after 10000ms")
                        // This exception is also caught just below, so a timeout is logged twice
                        // before it reaches the caller.
                        throw IllegalStateException("SMB readRange timed out after 10000ms")
                    }
                    return bytes
                } catch (e: Exception) {
                    Timber.e(e, "[SmbFileSource] readRange failed: offset=$offset, length=$length, uri=$uri")
                    // Rethrows the same exception after logging the range and URI.
                    throw e
                }
            }
        }
    }
}
