package server

import app.server3.ServerConnectionState
import java.util.UUID
import org.jellyfin.sdk.discovery.RecommendedServerIssue
import org.jellyfin.sdk.model.api.PublicSystemInfo

/*
 * Written from their callers (the tree lacks them): the states of adding a server by address
 * (app.task.CoroutineTask's add-server block emits them; the server-add screen reads address,
 * failures and serverId).
 */

/** The address is being probed. */
class ServerConnecting(@JvmField val address: String) : ServerConnectionState()

/** No candidate address gave a usable server: the issues found, by candidate address. */
class ServerConnectionFailed(failures: Map<String, Collection<RecommendedServerIssue>>) : ServerConnectionState() {
    @JvmField
    val failures = LinkedHashMap(failures)
}

/** The server is stored under serverId. */
class ServerConnected(@JvmField val serverId: UUID, @JvmField val info: PublicSystemInfo) : ServerConnectionState()
