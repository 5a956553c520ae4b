package app.server3

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Written from its callers (the tree lacks it): a server as the authentication store keeps it in
 * authentication_store.json (AuthStore, the store's loader in TaskFunction case 25), with its
 * users by id. The ids are written by the UUID serializer that AuthStore's Json registers.
 * lastAccessedAt is set on each sign-in (UserServiceImpl); both times are set when the server is
 * added.
 */
@Serializable
data class StoredServer(
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val version: String? = null,
    @JvmField val loginDisclaimer: String? = null,
    @JvmField val splashscreenEnabled: Boolean = false,
    @JvmField val setupCompleted: Boolean = true,
    @JvmField val lastAccessedAt: Long = 0L,
    @JvmField val lastRefreshedAt: Long = 0L,
    @JvmField val users: Map<@Contextual UUID, StoredUser> = emptyMap(),
)
