/*
 * Builds an ApiSession from a URL, timeouts, logging settings, an interceptor and a socket
 * connection factory.
 */
package request

import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import app.socket2.SocketConnectionFactory
import httpconfig.HttpLoggingSettings
import httpconfig.HttpTimeouts

interface CallFactory {
    fun newCall(
        url: String,
        timeouts: HttpTimeouts,
        logging: HttpLoggingSettings,
        interceptor: RequestInterceptor,
        handle: SocketConnectionFactory,
    ): ApiSession
}
