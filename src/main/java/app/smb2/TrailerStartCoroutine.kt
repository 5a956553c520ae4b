package app.smb2

import app.smb2.SmbConfig2
import kotlinx.coroutines.withTimeout

/**
 * Runs the share call for [request] on the connection pool of [context], giving up after 10 seconds.
 */
internal suspend fun trailerStatTrailer(
    context: SmbDataSource,
    request: SmbConfig2
) = withTimeout(10000L) {
    // withTimeout throws TimeoutCancellationException after 10 seconds rather than returning null.
    context.connectionPool.executeOnShare(request)
}
