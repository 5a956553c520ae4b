package app.smb2

import app.smb2.SmbConnectionConfig
import kotlinx.coroutines.withTimeout

/**
 * Runs the share call for [request] on the connection pool of [context], giving up after 10 seconds.
 */
internal suspend fun trailerStatTrailer(
    context: SmbDataSource,
    request: SmbConnectionConfig
) = withTimeout(10000L) {
    // withTimeout throws TimeoutCancellationException after 10 seconds rather than returning null.
    context.connectionPool.executeOnShare(request)
}

/**
 * The block that SmbDataSource's open runs through runBlocking (its kind 1): the share handle for
 * [request], from [trailerStatTrailer].
 */
internal class TrailerStartCoroutine(
    private val context: SmbDataSource,
    private val request: SmbConnectionConfig,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = trailerStatTrailer(context, request)
}
