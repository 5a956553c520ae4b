package app.server3

import kotlinx.serialization.Serializable

/**
 * Written from its callers (the tree lacks it): a user as the authentication store keeps it under
 * its server, in the positional order UserServiceImpl.storeUser gives (name, last use, image tag,
 * token). A null accessToken means the user has to sign in again.
 */
@Serializable
data class StoredUser(
    @JvmField val username: String,
    @JvmField val lastUsedAt: Long,
    @JvmField val profilePictureUrl: String? = null,
    @JvmField val accessToken: String? = null,
)
