package app.coroutines3

import app.smb.ShareHandle
import app.smb.SmbConfig
import app.smb2.SmbConnectionConfig
import app.smb2.SmbDataSource
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks that the app runs by kind, written from their callers. Kind 21 is the SMB data
 * source's read-failure recovery: the pool drops the connection of the failed lease (only when the
 * stale lease's share is still the connection's current share), so the loader's reopen acquires a
 * new one. The other callers' kinds (ImageCache's load, kind 2; DeferredTask's, kind 20) are not
 * written yet.
 */
class SuspendTask(
    private val dataSource: SmbDataSource,
    private val leaseKey: SmbConnectionConfig,
    private val cause: Exception,
    private val staleLease: ShareHandle?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val config = SmbConfig(leaseKey.port, leaseKey.host, leaseKey.shareName, leaseKey.username, leaseKey.password, leaseKey.domain)
        dataSource.connectionPool.invalidateConnection(config, "read failure (kind $kind)", cause, staleLease?.share)
        return Unit
    }
}
