/*
 * Keeps one socket per manager and shares its decoded InboundWebSocketMessage traffic among all
 * subscribers. The first subscriber triggers connectLoop, which builds credentials from the API
 * session and connects, or disconnects when the URL or token is missing. Each Error state launches
 * a fresh connect attempt, and a successful connect resends every registered listener's start
 * message. Five seconds after the last subscriber leaves, collection stops, pending reconnects are
 * cancelled and the socket is closed.
 */
package app.socket2

import app.serialization.ApiSerializer
import app.socket.ApiSession
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listener.ListenerEntry
import org.jellyfin.sdk.model.api.InboundWebSocketMessage
import org.jellyfin.sdk.model.socket.PeriodicListenerPeriod

class SocketConnectionManager(
    private val apiClient: ApiSession,
    private val socketReconnectPolicy: RetryPolicy,
    socketConnectionFactory: SocketConnectionFactory
) : SocketMessageSource {

    /**
     * Only the latest reconnect launched after an Error is kept; the previous one is cancelled
     * before the next starts.
     */
    private var connectJob: Job? = null
    /**
     * SupervisorJob keeps one failing child, such as a reconnect job, from cancelling the scope
     * and the shared flows.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val socket = socketConnectionFactory.create(
        requestConfig = apiClient.requestConfig,
        scope = scope
    )

    /**
     * Deduplicated socket state that starts as CacheEntry2(null) and is collected only while
     * someone subscribes.
     */
    private val state = socket.state
        .map { CacheEntry2(it) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(), CacheEntry2(null))

    private val listeners = mutableMapOf<ListenerEntry, Any>()
    /**
     * Rebuilt on every connect attempt under the mutex; null means no server URL or access token
     * was available.
     */
    private var connectionInfo: SocketCredentials? = null
    private var attempts = 0
    /**
     * Serializes connectLoop calls from onStart and from Error-triggered jobs so two connects
     * never overlap.
     */
    private val mutex = Mutex()

    private val messagesApiFlow: SharedFlow<InboundWebSocketMessage> = socket.state
        .onEach { connectionState ->
            // Start a new connection attempt after the socket failed
            if (connectionState is SocketConnectionState.Error) {
                attempts++
                connectJob?.cancel()
                connectJob = scope.launch { connectLoop() }
            }
        }
        .filterIsInstance<SocketConnectionState.Message>()
        .map { it.text }
        .mapNotNull { text ->
            try {
                // kotlinx SerializationException extends IllegalArgumentException, so undecodable
                // text is dropped instead of ending the shared flow.
                ApiSerializer.json.decodeFromString(InboundWebSocketMessage.serializer(), text)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        .onStart { connectLoop() }
        .onCompletion {
            // Runs when the shared upstream stops, so no reconnect or open socket outlives the
            // subscribers.
            connectJob?.cancel()
            socket.disconnect()
        }
        .shareIn(scope, SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS)))

    /**
     * Makes a single attempt; retries come from new Error states launching it again.
     */
    private suspend fun connectLoop() {
        mutex.withLock {
            connectionInfo = buildConnectionInfo()

            if (connectionInfo == null) {
                // Missing credentials tear down any existing connection instead of connecting.
                socket.disconnect()
                connectJob?.cancel()
            } else {
                // connectionInfo is non-null here because it was assigned and checked inside the
                // same lock.
                val connected = socket.connect(
                    url = connectionInfo!!.url,
                    clientName = "Jellyfin Android TV",
                    clientVersion = "1.3.1",
                    deviceId = connectionInfo!!.deviceId,
                    deviceName = connectionInfo!!.deviceName,
                    accessToken = connectionInfo!!.accessToken
                )

                if (connected) {
                    // Resets the retry policy's attempt counter once a connect succeeds.
                    socketReconnectPolicy.attempt = 0
                    // Send the start message of every registered listener again on the new connection
                    listeners.forEach {
                        handleMessage(it.key.handler(listenerPeriod))
                    }
                }
            }
        }
    }

    /**
     * Matching uses isInstance, so a supertype such as InboundWebSocketMessage::class yields every
     * message. Collecting counts as a subscriber, so the first collector starts the connection.
     */
    override fun messagesOf(messageType: KClass<*>): Flow<InboundWebSocketMessage> {
        return flow {
            emitAll(messagesApiFlow.filter { messageType.isInstance(it) })
        }
    }

    /**
     * Both serverUrl and accessToken must be present; the socket URL is then built with
     * buildUrl("/socket") rather than taken from serverUrl directly.
     */
    private fun buildConnectionInfo(): SocketCredentials? {
        val accessToken = apiClient.accessToken
        val url = apiClient.serverUrl

        return if (url == null || accessToken == null) {
            null
        } else {
            SocketCredentials(
                url = apiClient.buildUrl("/socket"),
                deviceId = apiClient.loggingSettings.deviceId,
                deviceName = apiClient.loggingSettings.deviceName,
                accessToken = accessToken
            )
        }
    }

    /**
     * Encodes with the shared ApiSerializer JSON settings and sends the result as one text
     * message.
     */
    private suspend fun handleMessage(message: InboundWebSocketMessage) {
        val msg =
            ApiSerializer.json.encodeToString(InboundWebSocketMessage.serializer(), message)
        socket.sendText(msg)
    }

    companion object {
        /**
         * Period handed to each listener's handler when its start message is rebuilt after a
         * connect.
         */
        val listenerPeriod = PeriodicListenerPeriod(
            0,
            1.toDuration(DurationUnit.SECONDS),
        )
    }
}
