package app.smb2

import androidx.media3.datasource.DataSpec
import kotlinx.coroutines.withTimeout

/**
 * Resolves the URI of [response] through the resolver of [context], giving up after 5 seconds.
 */
internal suspend fun trailerUriResolveSwitch(context: SmbDataSource, response: DataSpec) =
    withTimeout(5000L) {
        val uri = response.uri
        // After 5 seconds withTimeout throws TimeoutCancellationException, so no partial result is
        // returned.
        context.configResolver.resolveConfig(uri)
    }

/**
 * The block that SmbDataSource's open runs through runBlocking (its kind 1): the SMB config of the
 * data spec's URI, from [trailerUriResolveSwitch], as the SmbConnectionConfig lease key SmbDataSource keeps.
 */
internal class TrailerUriResolveCoroutine(
    private val context: SmbDataSource,
    private val response: DataSpec,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        trailerUriResolveSwitch(context, response).let { SmbConnectionConfig(it.port, it.host, it.shareName, it.username, it.password, it.domain) }
}
