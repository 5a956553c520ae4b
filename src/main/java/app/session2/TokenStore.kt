package app.session2

import app.auth4.AuthStore
import app.server3.PublicUser
import app.server3.Server
import app.server3.StoredServer
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import org.jellyfin.sdk.Jellyfin

/**
 * The [UserSessionManager] of the auth module, made by app/di/DefinitionDispatcher kind 27 from the
 * Jellyfin SDK entry point and the stored servers and users ([AuthStore],
 * authentication_store.json). Written from its callers: the servers and users are published as
 * state flows read again from the store on each change, and the session (the active server and
 * its user) is kept in memory in [sessionState].
 */
class TokenStore(
    @JvmField val jellyfin: Jellyfin,
    @JvmField val authStore: AuthStore,
) : UserSessionManager {
    override val sessionState = SessionState()

    private val servers = MutableStateFlow(storedServers())
    private val users = MutableStateFlow(storedUsers())

    private fun storedServers(): List<Server> = authStore.getServers().map { (id, stored) -> toServer(id, stored) }

    private fun storedUsers(): List<PublicUser> = authStore.getServers().flatMap { (serverId, server) ->
        server.users.map { (userId, user) -> PublicUser(userId, serverId, user.username, user.accessToken, user.profilePictureUrl) }
    }

    private fun toServer(id: UUID, stored: StoredServer) = Server(
        id,
        stored.name,
        stored.address,
        stored.version,
        stored.loginDisclaimer,
        stored.splashscreenEnabled,
        stored.setupCompleted,
        Instant.ofEpochMilli(stored.lastAccessedAt),
    )

    /** Reads the stored servers and users again and publishes them; returns the servers. */
    override suspend fun dispatch(): Any {
        servers.value = storedServers()
        users.value = storedUsers()
        return servers.value
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeCurrentUser(): StateFlow<Any> = sessionState.currentUser as StateFlow<Any>

    /** Emits the stored user with this id (its UUID as text) whenever the users change. */
    override fun observeUser(id: String): Flow<Any> = users.mapNotNull { list -> list.firstOrNull { it.id.toString() == id } }

    override fun observeUsers(): StateFlow<Any> = users

    override fun observeServers(): StateFlow<Any> = servers

    /**
     * Makes the server the active one and marks it as the last used; false (and no change) when it
     * is not stored. The session's user is the server's most recently used one, if any.
     */
    override suspend fun login(server: Server): Any {
        val stored = authStore.getServer(server.id) ?: return false
        authStore.putServer(server.id, stored.copy(lastAccessedAt = Instant.now().toEpochMilli()))
        dispatch()
        val lastUser = stored.users.maxByOrNull { it.value.lastUsedAt }?.key
        sessionState.activeServer.value = servers.value.firstOrNull { it.id == server.id } ?: server
        sessionState.currentUser.value = users.value.firstOrNull { it.serverId == server.id && it.id == lastUser }
        return true
    }

    override fun logout() {
        sessionState.currentUser.value = null
        sessionState.activeServer.value = null
    }

    /** Removes the user from every stored server; false when none held it. */
    override suspend fun removeUser(id: UUID): Any {
        var removed = false
        for ((serverId, server) in authStore.getServers().entries.toList()) {
            if (id in server.users) {
                authStore.getServers()[serverId] = server.copy(users = server.users - id)
                removed = true
            }
        }
        if (removed) {
            authStore.saveServers(authStore.getServers())
            if (sessionState.currentUser.value?.id == id) {
                sessionState.currentUser.value = null
            }
            dispatch()
        }
        return removed
    }
}
