package app.smb

import com.hierynomus.smbj.share.DiskShare
import java.io.Closeable

/**
 * A share opened by SmbConnectionPool.acquire for the caller, with the config and trace id it was
 * opened under (written from its callers). Closing it leaves the share open, as the session hands
 * the same share to every caller; the connection stays in the pool.
 */
class AcquiredConnection(
    val share: DiskShare,
    val config: SmbConfig,
    val traceId: String
) : Closeable {
    override fun close() {
    }
}
