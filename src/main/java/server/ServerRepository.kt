@file:Suppress("EXPOSED_PARAMETER_TYPE")

package server

import app.auth.AuthRepository
import app.auth4.AuthStore
import app.server3.PublicUser
import app.server3.Server
import app.server3.StoredServer
import app.server3.StoredUser
import app.task.CoroutineTask
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.Jellyfin
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.brandingApi
import org.jellyfin.sdk.api.client.extensions.systemApi
import org.jellyfin.sdk.model.api.BrandingOptionsDto
import timber.log.Timber

/**
 * Written from its callers (the tree lacks it): the media servers and their signed-in users, kept
 * in [AuthStore] (authentication_store.json). It is the `serverRepository` of the sign-in screens
 * (app.auth.AuthRepository); a server is added through app.task.CoroutineTask's add-server block
 * (address candidates, discovery, branding), which reads [serverStore], [jellyfin], [getBranding]
 * and [notifyServersChanged]. The session (which user on which server) is app.session2's
 * session repository.
 */
class ServerRepository(
    private val authStore: AuthStore,
    val jellyfin: Jellyfin,
    private val sessionRepository: app.session2.AuthRepository,
) : AuthRepository {
    /** The stored servers as the add-server block reads and writes them; put persists. */
    class StoredServers(private val store: AuthStore) {
        operator fun get(id: UUID): StoredServer? = store.getServer(id)

        fun put(id: UUID, server: StoredServer) = store.putServer(id, server)
    }

    val serverStore = StoredServers(authStore)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Bumped on every change of the store, so the user flows below read it again. */
    private val storeVersion = MutableStateFlow(0)

    private val users: StateFlow<Any?> = storeVersion
        .map { storedUsers() }
        .stateIn(scope, SharingStarted.Eagerly, storedUsers())

    /**
     * The stored servers, read again on every change of the store: what the sign-in settings
     * (app/screen/SettingsScreen, the auto sign-in list; preference/auth/AuthOptionsBuilder) read
     * from [observeCurrentUser] as a list of servers.
     */
    private val servers: StateFlow<Any?> = storeVersion
        .map { storedServers() }
        .stateIn(scope, SharingStarted.Eagerly, storedServers())

    fun notifyServersChanged() {
        storeVersion.value = storeVersion.value + 1
    }

    suspend fun getBranding(api: ApiClient): BrandingOptionsDto = api.brandingApi.getBrandingOptions().content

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

    private fun storedServers(): List<Server> = authStore.getServers().map { (id, server) -> toServer(id, server) }

    /** The stored users of one server (the auto sign-in list's rows). */
    fun usersOf(serverId: UUID): List<PublicUser> =
        authStore.getServers()[serverId]?.users?.map { (userId, user) -> toUser(userId, serverId, user) } ?: emptyList()

    private fun storedUsers(): List<PublicUser> = authStore.getServers().flatMap { (serverId, server) ->
        server.users.map { (userId, user) -> toUser(userId, serverId, user) }
    }

    private fun toUser(userId: UUID, serverId: UUID, user: StoredUser) =
        PublicUser(userId, serverId, user.username, user.accessToken, user.profilePictureUrl)

    /** Marks the server as the last one used; false when it is not stored. */
    override suspend fun authenticateUser(user: Server): Any? {
        val stored = authStore.getServer(user.id) ?: return false
        authStore.putServer(user.id, stored.copy(lastAccessedAt = Instant.now().toEpochMilli()))
        notifyServersChanged()
        return true
    }

    /** The parameter names no user key (its type is a segment lookup), so no user is found. */
    override fun fetchUser(id: UUID): Any? = null

    override fun addServer(address: String): Flow<Any?> = flow {
        CoroutineTask(address, this@ServerRepository).invoke(this)
    }

    override suspend fun deleteUser(user: UUID): Any? {
        var removed = false
        for ((serverId, server) in authStore.getServers().entries.toList()) {
            if (user in server.users) {
                authStore.getServers()[serverId] = server.copy(users = server.users - user)
                removed = true
            }
        }
        if (removed) {
            authStore.saveServers(authStore.getServers())
            notifyServersChanged()
        }
        return removed
    }

    override fun observeAuthState(): StateFlow<Any?> = sessionRepository.getState() as StateFlow<Any?>

    override fun observeUsers(): StateFlow<Any?> = users

    override fun observeCurrentUser(): StateFlow<Any?> = servers

    /**
     * Reads the stored servers again. Its only caller is the auto sign-in screen's effect
     * (app/screen/SyncCoroutine), which runs when the screen opens: it refreshes the list it shows.
     */
    override fun clearSession() {
        notifyServersChanged()
    }

    override suspend fun loadServers(): List<Server> =
        authStore.getServers().map { (id, server) -> toServer(id, server) }

    /**
     * Reads each server's public info and branding again; a server that does not answer keeps
     * its stored entry.
     */
    override suspend fun syncServers(): List<Server> = withContext(Dispatchers.IO) {
        for ((id, server) in authStore.getServers().entries.toList()) {
            try {
                val api = jellyfin.createApi(server.address)
                val info = api.systemApi.getPublicSystemInfo().content
                val branding = getBranding(api)
                authStore.getServers()[id] = server.copy(
                    name = info.serverName ?: server.name,
                    version = info.version ?: server.version,
                    loginDisclaimer = branding.loginDisclaimer ?: server.loginDisclaimer,
                    splashscreenEnabled = branding.splashscreenEnabled,
                    setupCompleted = info.startupWizardCompleted ?: server.setupCompleted,
                    lastRefreshedAt = Instant.now().toEpochMilli(),
                )
            } catch (e: Exception) {
                Timber.w(e, "Failed to refresh server %s", server.address)
            }
        }
        authStore.saveServers(authStore.getServers())
        notifyServersChanged()
        loadServers()
    }

    override suspend fun deleteServer(id: UUID): Any? {
        val removed = authStore.getServers().remove(id) != null
        if (removed) {
            authStore.saveServers(authStore.getServers())
            notifyServersChanged()
        }
        return removed
    }
}
