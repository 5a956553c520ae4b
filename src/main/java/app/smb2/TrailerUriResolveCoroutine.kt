package app.smb2

import androidx.media3.datasource.r_2
import kotlinx.coroutines.withTimeout

/**
 * Resolves the URI of [response] through the resolver of [context], giving up after 5 seconds.
 */
internal suspend fun trailerUriResolveSwitch(context: SmbDataSource, response: r_2) =
    withTimeout(5000L) {
        val uri = response.a
        // After 5 seconds withTimeout throws TimeoutCancellationException, so no partial result is
        // returned.
        context.configResolver.resolve(uri)
    }
