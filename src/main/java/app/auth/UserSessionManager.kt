/*
 * Implements UserAuthenticator over an AuthStore of server and user records. authenticate picks a
 * job by login kind (stored, password or token) and wraps it in a cold flow on Dispatchers.IO. The
 * jobs call back into signIn and saveUser, which update the stored timestamps and user records.
 */
package app.auth

import java.time.Instant

import image.ImageKind

import image.MediaImageInfo

import imageurl.getUrl

import imageurl.primaryImage

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.flow

import kotlinx.coroutines.flow.flowOf

import kotlinx.coroutines.flow.flowOn

import cloud.norriren.Labels

import model.Idle

import model.PasswordLogin

import model.ServerInfo

import model.StoredLogin

import model.TokenLogin

import model.UserEntry

import model.UserRecord

import org.jellyfin.sdk.model.api.ImageType

import org.jellyfin.sdk.model.api.UserDto

import auth.AuthPreferences

import auth.AuthStore

public class UserSessionManager(
    private val apiClient: zu.a_2,
    private val loginService: LibraryRepository,
    private val userDao: AuthStore,
    internal val connection: ev.f_2,
    private val settings: AuthPreferences,
    private val logger: jv.b_2,
) : UserAuthenticator {
    /**
     * Updates the existing record or creates a new one, stamped with the current time. The value
     * passed as serverVersion is stored as the token, and a DTO without a name throws
     * NullPointerException.
     */
    internal fun saveUser(server: ServerInfo, user: UserDto, serverVersion: String) {
        val current = userDao.getUser(server.id, user.id)
        val record =
            current?.copy(
                name = user.name!!,
                syncTimestamp = Instant.now().toEpochMilli(),
                imageTag = user.primaryImage?.tag,
                token = serverVersion,
            ) ?: UserRecord(
                name = user.name!!,
                imageTag = user.primaryImage?.tag,
                syncTimestamp = Instant.now().toEpochMilli(),
                token = serverVersion,
            )
        userDao.putUser(server.id, user.id, record)
    }

    /**
     * Switches the session, then refreshes lastUsed on the server record and syncTimestamp on the
     * user record, each only if it exists. Every path returns true.
     */
    internal suspend fun signIn(user: UserEntry, server: ServerInfo): Boolean {
        loginService.switchSession()
        // Switching the session always succeeds, so the last use is recorded right away.
        val serverRecord = userDao.getServer(server.id)
        if (serverRecord != null) {
            userDao.putServer(server.id, serverRecord.copy(lastUsed = Instant.now().toEpochMilli()))
        }
        val userRecord = userDao.getUser(server.id, user.id)
        if (userRecord != null) {
            userDao.putUser(server.id, user.id, userRecord.copy(syncTimestamp = Instant.now().toEpochMilli()))
        }
        return true
    }

    override fun resetUserSession(user: UserEntry): Boolean {
        val response = userDao.getUser(user.serverId, user.id)?.let { currentUser ->
            currentUser.copy(
                token = null,
            )
        }
        // Returns false when the store has no record for the user; otherwise returns putUser's
        // result after the token is cleared.
        return response?.let { userDao.putUser(user.serverId, user.id, it) } ?: false
    }

    override fun getUserImageUrl(server: ServerInfo, user: UserEntry): String? {
        // A user without an image tag gets no URL; otherwise the primary image URL is built
        // against a client for the server address.
        return user.imageTag?.let { tag ->
            MediaImageInfo(user.id, ImageKind.USER, ImageType.PRIMARY, tag, null, null, null).let { mediaInfo ->
                mediaInfo.getUrl(zu.a_2.a(apiClient, server.address, null, null, 30))
            }
        }
    }

    override fun authenticate(server: ServerInfo, user: Labels): Flow<Any?> {
        if (user is StoredLogin) {
            val user = user.user
            pw.c_2.a.f("Authenticating user ${user.id}")
            // With alwaysAuthenticate set, a stored token is never reused and the flow only emits
            // Idle.
            if (settings.get(AuthPreferences.alwaysAuthenticate) as Boolean) {
                return flowOf(Idle)
            }
            val userRecord = userDao.getUser(server.id, user.id)
            val authToken = userRecord?.token
            // Only a stored token lets the job run, so a user whose token resetUserSession cleared
            // gets Idle.
            return if (authToken != null) {
                val authenticatedUser = user.withToken(authToken)
                // Nothing connects until the flow is collected, and flowOn runs the job on
                // Dispatchers.IO rather than on the collector's thread.
                flow<Any?> {
                    AuthenticateUserJob(manager = this@UserSessionManager, user = authenticatedUser, server = server).invoke(this)
                }.flowOn(Dispatchers.IO)
            } else {
                flowOf(Idle)
            }
        }
        if (user is PasswordLogin) {
            return flow<Any?> {
                PasswordLoginJob(this@UserSessionManager, server, user.username, user.password).invoke(this)
            }.flowOn(Dispatchers.IO)
        }
        // Any login kind other than the three handled here throws NoWhenBranchMatchedException.
        if (user !is TokenLogin) {
            throw NoWhenBranchMatchedException()
        }
        return flow<Any?> {
            TokenLoginJob(this@UserSessionManager, server, user.secret).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

}
