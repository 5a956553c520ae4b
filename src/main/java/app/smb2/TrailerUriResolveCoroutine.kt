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
        context.configResolver.resolve(uri)
    }
