/*
 * Contract for a text socket that reports whether connect succeeded, exposes its state as a
 * StateFlow, and sends or disconnects.
 */
package app.socket2

import kotlinx.coroutines.flow.StateFlow

interface SocketConnection {
    val state: StateFlow<SocketConnectionState>

    suspend fun connect(
        url: String,
        clientName: String,
        clientVersion: String,
        deviceId: String,
        deviceName: String,
        accessToken: String,
    ): Boolean

    fun disconnect()
    fun sendText(message: String): Boolean
}
