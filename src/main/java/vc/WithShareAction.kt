package vc

import com.hierynomus.smbj.share.DiskShare
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import app.log.Loggers
import java.util.concurrent.CancellationException

/**
 * Executes a single [delegate] operation on an open SMB [DiskShare] while
 * holding a permit of the semaphore chosen for the requested [ScanMode].
 *
 * ### Main responsibilities
 *
 * - **Connection acquisition** — fetches or creates a [ConnectionContext]
 *   via [SmbConnectionPool.getOrCreateConnection].
 * - **Semaphore scoping** — picks the appropriate semaphore based on
 *   [opKind]; the permit is released regardless of success or failure.
 * - **Session mutex** — the share is opened while holding the connection's
 *   session mutex (see [SmbConnectionPool.openShare]).
 * - **Retry / reconnect** — on a recoverable error, detected via
 *   [SmbConnectionPool.isDisconnectError], the connection is evicted with
 *   [SmbConnectionPool.removeConnection] and the operation is retried once.
 * - **Usage accounting** — increments [ConnectionContext.activeShareCount]
 *   and updates [ConnectionContext.lastUsed] once the share is open; the
 *   `finally` block decrements.
 *
 * @param config SMB configuration
 * @param shareManager Connection pool and session manager
 * @param opKind Scan mode granting access to the appropriate semaphore
 * @param delegate Lambda that performs the actual work on the opened share
 */
internal class WithShareAction(
    private val config: SmbConfig,
    private val shareManager: SmbConnectionPool,
    private val opKind: ScanMode,
    private val delegate: suspend (DiskShare) -> Any?
) {
    suspend fun run(): Any? {
        val key = config.toConnectionKey()
        // One id is shared by both attempts so their log lines can be correlated.
        val sessionId = shareManager.nextSessionId()
        // Taken once, so the durations logged cover every attempt, including the retry.
        val startTime = System.currentTimeMillis()
        val maxAttempts = 2
        var lastError: Exception? = null

        Loggers.NOP.debug("[$sessionId] Starting ${opKind.name} operation on ${config.host}:${config.port}/${config.shareName}")
        shareManager.logPoolStats(sessionId)

        for (attempt in 1..maxAttempts) {
            // Null while the connection lookup itself has not completed.
            var connCtx: ConnectionContext? = null
            try {
                val context = shareManager.getOrCreateConnection(sessionId, key, config)
                connCtx = context
                // Every mode other than PLAYBACK draws from scanSemaphore.
                val semaphore = when (opKind) {
                    ScanMode.PLAYBACK -> context.playbackSemaphore
                    else -> context.scanSemaphore
                }

                // The permit is released as this block exits, so eviction and the retry below run
                // without holding it. A recoverable error thrown by the delegate also triggers a
                // retry, so the delegate may run twice.
                return semaphore.withPermit {
                    // Set once the share is open; only then are the usage counters restored.
                    var counted = false
                    try {
                        Loggers.NOP.debug("[$sessionId] Acquiring share connection for ${opKind.name} (attempt $attempt)")
                        // Only openShare is serialised on the session mutex. The delegate runs
                        // outside it and is limited only by the semaphore permits.
                        val share = context.sessionMutex.withLock {
                            shareManager.openShare(context, config)
                        }

                        counted = true
                        context.activeShareCount.incrementAndGet()
                        context.lastUsed.set(System.currentTimeMillis())

                        delegate(share).also {
                            val duration = System.currentTimeMillis() - startTime
                            Loggers.NOP.info("[$sessionId] ${opKind.name} operation completed successfully in ${duration}ms")
                        }
                    } finally {
                        if (counted) {
                            context.activeShareCount.decrementAndGet()
                            context.lastUsed.set(System.currentTimeMillis())
                        }
                    }
                }
            } catch (e: Exception) {
                // Always allow cancellation to propagate immediately.
                if (e is CancellationException) throw e
                val recoverable = shareManager.isDisconnectError(e)
                // With maxAttempts = 2, only attempt 1 can be followed by a retry.
                val shouldRetry = recoverable && attempt < maxAttempts
                // Evict the stale connection before any retry.
                if (recoverable && connCtx != null) {
                    // connCtx is null when getOrCreateConnection itself failed, so nothing is
                    // evicted in that case.
                    shareManager.removeConnection(sessionId, key, connCtx)
                }
                lastError = e
                Loggers.NOP.warn(
                    e,
                    "[SmbRecovery] trace=%s request=%s attempt=%d/%d recoverable=%s retry=%s elapsedMs=%d",
                    sessionId, opKind, attempt, maxAttempts,
                    recoverable, shouldRetry, System.currentTimeMillis() - startTime
                )
                // A non-recoverable error is rethrown on the first attempt. A recoverable one is
                // rethrown on attempt 2, after its connection has been evicted.
                if (!recoverable || attempt == maxAttempts) throw e
                // recoverable with retries remaining: fall through to the next iteration.
            }
        }

        throw lastError ?: SmbListException(null, "withShare failed after $maxAttempts attempts")
    }
}
