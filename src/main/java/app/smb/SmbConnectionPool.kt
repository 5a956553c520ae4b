/*
 * Keeps one pooled SMB connection per ConnectionKey and lends out shares opened on it. Callers of
 * withConnection and listFiles go through runOperation, and acquire and executeOnShare go through
 * their own path, but both find or create the connection in getOrCreateConnection and then open
 * the share with openShare. runOperation also counts each open share in activeShareCount while the
 * caller's block runs. Two loops started when the pool is constructed drop unusable idle
 * connections and log statistics. invalidateConnection, removeConnection and close take
 * connections out explicitly, and isDisconnectError sorts failures by walking their cause chain.
 */
package app.smb

import com.hierynomus.mssmb2.SMBApiException
import com.hierynomus.protocol.transport.TransportException
import com.hierynomus.smbj.share.DiskShare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * SMB Connection Pool Coordinator
 *
 * Manages SMB client connections and share sessions.
 */
class SmbConnectionPool(
    private val scope: CoroutineScope,
    flags: Int = 0
) : Closeable {

    /**
     * Bit value 4 of flags picks the smaller cap: flags 5 gives 2 and flags 3 gives 8.
     */
    @JvmField internal val maxConnections: Int = if (flags and 4 != 0) 2 else 8

    // Builds the SMB client for a new connection; CreateConnectionAction reads it.
    @JvmField internal val clientFactory: (com.hierynomus.smbj.SmbConfig) -> com.hierynomus.smbj.SMBClient = { com.hierynomus.smbj.SMBClient(it) }

    private val pathTransform: (String) -> String = { it }

     /**
      * Holds at most one context per key, and the pool's methods add or remove entries under
      * mutex, except close. Fast-path lookups read the map without the lock.
      */
     @JvmField val connections = ConcurrentHashMap<ConnectionKey, ConnectionContext>()
     /**
      * Kotlin's Mutex is not reentrant, so removeConnection must not be called from inside a
      * withLock block. A connection is created while this lock is held, so callers for every key
      * wait during that time.
      */
     val mutex = Mutex()
     /**
      * Feeds nextSessionId, whose first id is "smb-1".
      */
     private val sessionCounter = AtomicInteger(0)

     // Background cleanup job
     private val cleanupJob: Job? = scope.launch(Dispatchers.IO) {
         while (isActive) {
             delay(ConnectionTimeouts.PING_INTERVAL)
             cleanupInactiveConnections()
         }
     }

     // Monitoring - logs pool stats periodically
     private val monitorJob: Job? = scope.launch(Dispatchers.IO) {
         while (isActive) {
             delay(ConnectionTimeouts.MONITOR_INTERVAL)
             logPoolStats("Monitor")
         }
     }

      /**
       * Double-checked creation: a usable entry is returned without locking, and anything else is
       * re-examined and replaced under mutex.
       */
      private suspend fun getOrCreateConnection(traceId: String, connKey: ConnectionKey, config: SmbConfig): ConnectionContext {
          // Fast path - check without mutex (lock-free read)
          val existing = connections[connKey]
          // The context may stop being usable right after this check, and callers meet that as an
          // error from openShare or the operation.
          if (existing != null && existing.isUsable()) {
              return existing
          }

          return mutex.withLock {
              // Re-check inside mutex after acquiring lock
              val recheck = connections[connKey]
              if (recheck != null) {
                  if (recheck.isUsable()) {
                      // Another thread created a good connection
                      return@withLock recheck
                  }
                  // The stale entry is removed before it is closed, so nobody who takes the lock
                  // later can pick it up. Close failures are logged and ignored, so creation still
                  // goes ahead.
                  connections.remove(connKey)
                  Timber.i("[$traceId] Removing stale connection for $connKey inside mutex")
                  try {
                      recheck.connection.close(true)
                      recheck.smbClient.close()
                  } catch (e: Exception) {
                      Timber.w(e, "[$traceId] Close error during stale connection removal")
                  }
              }

              // Slow path - create with dispatcher (non-blocking I/O)
              val ctx = withContext(Dispatchers.IO) {
                  createConnection(traceId, config)
              }
              connections[connKey] = ctx
              ctx
          }
       }

    // Opens, authenticates and wraps a new connection (the body is CreateConnectionAction).
    @Suppress("UNCHECKED_CAST")
    private suspend fun createConnection(traceId: String, config: SmbConfig): ConnectionContext =
        withContext(Dispatchers.IO, CreateConnectionAction(traceId, config, this, null) as suspend CoroutineScope.() -> ConnectionContext)

    // Closes the connections that are no longer usable and carry no open share.
    private suspend fun cleanupInactiveConnections() {
        val traceId = nextSessionId()
        // The snapshot lets removeConnection change the map while this loop iterates.
        for ((key, ctx) in connections.entries.toList()) {
            // A connection is dropped only when it is both unusable and has no share counted by
            // runOperation.
            if (!ctx.isUsable() && ctx.activeShareCount.get() == 0) {
                removeConnection(traceId, key, ctx)
            }
        }
    }

    /**
     * With expected set, the identity check stops removal of a newer context. For example, if a
     * caller read context A and the key now maps to B, then A !== B and nothing is removed. A null
     * expected removes whatever is mapped.
     */
    private suspend fun removeConnection(traceId: String, connKey: ConnectionKey, expected: ConnectionContext?) {
        mutex.withLock {
            if (expected == null || connections[connKey] === expected) {
                val ctx = connections.remove(connKey) ?: return@withLock
                Timber.i("[$traceId] Removing and closing connection for $connKey")
                // Separate try blocks mean the client is still closed even when closing the
                // connection throws.
                try {
                    ctx.connection.close(true)
                } catch (e: Exception) {
                    Timber.w(e, "[$traceId] Close error during removal")
                }
                try {
                    ctx.smbClient.close()
                } catch (e: Exception) {
                    Timber.w(e, "[$traceId] Close error during removal")
                }
            }
        }
    }

    private suspend fun <T> runOperation(
        config: SmbConfig,
        kind: OperationKind,
        operation: suspend (DiskShare, SmbConfig, String) -> T
    ): T {
        return withContext(Dispatchers.IO) {
            val connKey = config.toConnectionKey()
            val traceId = nextSessionId()
            val ctx = getOrCreateConnection(traceId, connKey, config)

            // This stays null when openShare throws, so the finally block never decrements a count
            // that was never raised.
            var diskShare: DiskShare? = null
            try {
                val acquiredShare = openShare(ctx, config)
                diskShare = acquiredShare

                // The count is raised only after the share opened. While it is above zero, the
                // cleanup loop leaves the connection alone.
                ctx.activeShareCount.incrementAndGet()
                ctx.lastUsed.set(System.currentTimeMillis())

                val result = operation(acquiredShare, config, traceId)

                result
            } catch (e: Exception) {
                throw e
            } finally {
                // Only the count drops here; the share itself is left open.
                if (diskShare != null) ctx.activeShareCount.decrementAndGet()
            }
        }
    }

    /**
     * Every call asks the session for the share anew. The cast fails with ClassCastException when
     * the named share is not a disk share.
     */
    private fun openShare(ctx: ConnectionContext, config: SmbConfig): DiskShare {
        val share = ctx.session.connectShare(config.shareName) as DiskShare
        if (!share.isConnected || !ctx.isConnectionAlive()) {
            throw IOException("SMB share is closed")
        }
        // Overwritten by each open, so it holds the latest share, which invalidateConnection
        // compares against.
        ctx.diskShare = share
        return share
    }

    private fun logPoolStats(traceId: String) {
        val total = connections.size
        // "Active" counts live connections by isConnectionAlive, which is not the isUsable test
        // that cleanup uses.
        val active = connections.values.count { it.isConnectionAlive() }
        val shares = connections.values.sumOf { it.activeShareCount.get() }
        Timber.i("[$traceId] Pool Stats - Total: $total, Active: $active, Active Shares: $shares")

        connections.forEach { (key, ctx) ->
            val age = System.currentTimeMillis() - ctx.lastUsed.get()
            val scanPermits = ctx.scanSemaphore.availablePermits
            val playbackPermits = ctx.playbackSemaphore.availablePermits

            Timber.d("[$traceId] Connection ${key.host}:${key.port} - LastUsed: ${age}ms ago, " +
                "Scan: $scanPermits, Playback: $playbackPermits, Shares: ${ctx.activeShareCount.get()}")
        }
    }

    /**
     * A share of the pooled connection for config, for SmbDataSource's open: closing the handle leaves
     * the share and the connection in the pool.
     */
    suspend fun executeOnShare(config: app.smb2.SmbConnectionConfig): ShareHandle {
        // Closing the returned handle only runs acquired.close(); the pooled connection stays in
        // connections.
        val acquired = acquire(SmbConfig(config.port, config.host, config.shareName, config.username, config.password, config.domain))
        return ShareHandle(acquired.share) { acquired.close() }
    }

    /** Runs [block] on a share of the pooled connection for [config] (SmbLibraryScanner's scan and its NFO pass). */
    suspend fun <T> withConnection(config: app.smb2.SmbConnectionConfig, kind: OperationKind, block: suspend (DiskShare) -> T): T =
        runOperation(SmbConfig(config.port, config.host, config.shareName, config.username, config.password, config.domain), kind) { share, _, _ -> block(share) }

    /** The same on a resolved [SmbConfig] (the hash readers of app/subtitle/SmbFileSource: RangeReadTask, LaunchBlock kind 22). */
    suspend fun <T> withConnection(config: SmbConfig, kind: OperationKind, block: suspend (DiskShare) -> T): T =
        runOperation(config, kind) { share, _, _ -> block(share) }

    /** Whether error is a dropped SMB session that a new connection may recover (SmbLibraryScanner rethrows those). */
    fun isRecoverableSessionError(error: Exception): Boolean = isDisconnectError(error)

     private fun isDisconnectError(error: Exception): Boolean {
         // Compares by identity, so a cyclic chain ends. If A's cause is B and B's cause is A, the
         // walk yields [A, B].
         val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
         // Walk the cause chain, stopping at the first repeated cause
         val causes = generateSequence<Throwable>(error) { it.cause }
             .takeWhile { seen.add(it) }
             .toList()

         // Cancellation or interruption anywhere in the chain means the error is not a disconnect.
         // SocketTimeoutException extends InterruptedIOException, so it is excluded here and still
         // counts as a disconnect later.
         if (causes.any { it is CancellationException || it is InterruptedException || (it is InterruptedIOException && it !is SocketTimeoutException) }) {
             return false
         }

         // The first SMBApiException decides alone. For instance, STATUS_ACCESS_DENIED wrapping a
         // SocketException returns false.
         val smbError = causes.filterIsInstance<SMBApiException>().firstOrNull()
         if (smbError != null) {
             val disconnectStatuses = setOf(
                 "STATUS_NETWORK_NAME_DELETED",
                 "STATUS_USER_SESSION_DELETED",
                 "STATUS_CONNECTION_DISCONNECTED",
                 "STATUS_CONNECTION_RESET",
                 "STATUS_IO_TIMEOUT",
                 "STATUS_NETWORK_SESSION_EXPIRED"
             )
             // Matches by enum constant name against the set above.
             return disconnectStatuses.contains(smbError.status.name)
         }

         // Used only when no SMBApiException is present: it checks the exception types and
         // lowercase message fragments.
         return causes.any {
             it is SocketException ||
                 it is SocketTimeoutException ||
                 it is EOFException ||
                 it is TransportException ||
                 it.message.orEmpty().lowercase().let { msg ->
                     msg.contains("already been closed") ||
                         msg.contains("share is closed") ||
                         msg.contains("session is closed") ||
                         msg.contains("transport is disconnected")
                 }
         }
    }

    /**
     * The lookup runs without the lock, and removeConnection's identity check covers any
     * replacement that happens meanwhile. When share is given, the call does nothing unless it is
     * the context's most recently opened share.
     */
    suspend fun invalidateConnection(config: SmbConfig, reason: String, cause: Throwable?, share: DiskShare? = null) {
        val traceId = nextSessionId()
        Timber.w(cause, "[$traceId] Invalidating SMB connection for ${config.host}:${config.port}/${config.shareName}, reason=$reason")
        val key = config.toConnectionKey()
        val ctx = connections[key] ?: return
        if (share != null && ctx.diskShare !== share) return
        removeConnection(traceId, key, ctx)
    }

    // Expose session ID generation for pool internals
    private fun nextSessionId(): String = "smb-${sessionCounter.incrementAndGet()}"

    // Acquires a share-bound connection; closes it again if acquisition fails
    suspend fun acquire(config: SmbConfig): AcquiredConnection {
        // Set only as the block's last step. It is non-null in the catch only if withContext
        // throws on resuming, for example on cancellation, and then the acquired share is closed.
        var acquired: AcquiredConnection? = null
        try {
            return withContext(Dispatchers.IO) {
                val traceId = nextSessionId()
                val ctx = getOrCreateConnection(traceId, config.toConnectionKey(), config)
                val share = openShare(ctx, config)
                AcquiredConnection(share, config, traceId).also { acquired = it }
            }
        } catch (e: Exception) {
            acquired?.close()
            throw e
        }
    }

    /**
     * List files in SMB directory
     * 
     * @param config SMB configuration
     * @param path Directory path to list
     * @return List of file info objects
     */
    suspend fun listFiles(config: SmbConfig, path: String): List<NetworkFile> {
        // The start time in milliseconds is passed to FileListingAction as its task id.
        val taskId = System.currentTimeMillis()
        Timber.d("[Pool] Starting listFiles operation for path: $path")

        return runOperation(config, OperationKind.SCAN) { share, _, _ ->
            @Suppress("UNCHECKED_CAST")
            (FileListingAction(taskId, path, null) as suspend DiskShare.() -> List<NetworkFile>).invoke(share)
        }
    }

    /**
     * Works without mutex. One try covers both closes, so a throwing connection close skips that
     * client's close.
     */
    override fun close() {
        cleanupJob?.cancel()
        monitorJob?.cancel()
        connections.values.forEach { ctx ->
            try {
                ctx.connection.close(true)
                ctx.smbClient.close()
            } catch (e: Exception) {
                Timber.w(e, "[Pool] Failed to close connection during pool shutdown")
            }
        }
        connections.clear()
    }
}
