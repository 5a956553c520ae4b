/*
 * Creates a SocketConnection from a request configuration and a caller-supplied coroutine scope.
 */
package app.socket2

import kotlinx.coroutines.CoroutineScope
import request.RequestConfig

interface SocketConnectionFactory {
    fun create(requestConfig: RequestConfig, scope: CoroutineScope): SocketConnection
}
