/*
 * Implements user persistence and authentication over the Jellyfin SDK and an AuthStore. Each
 * authenticate branch returns a cold flow that, once collected, emits LoadingState and then one
 * outcome, running its store and network work on Dispatchers.IO. Successful logins go through
 * storeUser, which merges the server's UserDto and token into the stored record. The stored-token
 * path first calls refreshSession to switch the session and stamp access times. The companion
 * helpers take the service as a parameter to reach its private fields.
 */
package app.session2

import app.auth4.*
import app.media.util.*
import app.server3.*
import app.images.ImageInfo
import app.images.ImageSourceType
import app.images.buildImageUrl
import app.images.getUserImage
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import org.jellyfin.sdk.Jellyfin
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.client.exception.TimeoutException
import org.jellyfin.sdk.model.DeviceInfo
import timber.log.Timber
import org.jellyfin.sdk.api.client.extensions.userApi
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.QuickConnectDto
import org.jellyfin.sdk.model.api.UserDto

/**
 * apiClient builds a new ApiClient for each server address it is given, while scope is one shared
 * ApiClient, used only for the current-user lookup on the stored-token path.
 */
class UserServiceImpl(private val apiClient: Jellyfin, private val sessionManager: AuthRepository, private val userDao: AuthStore, private val scope: ApiClient, private val preferences: AuthPreferences, private val stateStore: DeviceInfo) : UserService {
    /**
     * Writes back a copy of the stored user with accessToken set to null, leaving the other fields
     * as they were. It returns updateUser's result, or false when no record exists for that server
     * and user.
     */
    override fun updateLastUsed(user: User): Boolean {
        val existing = this.userDao.getUser(user.serverId, user.id)
        val updated = existing?.copy(accessToken = null)
        return if (updated != null) {
            this.userDao.updateUser(user.serverId, user.id, updated)
        } else {
            false
        }
    }

    override fun getImageUrl(server: Server, user: User): String? {
        val avatarTag = user.imageTag
        // With no image tag there is nothing to point at, so the result is null. Otherwise a
        // PRIMARY user image URL is built against a client made for this server's address.
        return if (avatarTag != null) {
            val imageInfo = ImageInfo(user.id, ImageSourceType.USER, ImageType.PRIMARY, avatarTag, null, null, null)
            val serviceId = server.address
            val getClient = apiClient.createApi(serviceId)
            val imageUrl = buildImageUrl(imageInfo, getClient)
            imageUrl
        } else {
            null
        }
    }

    /**
     * The three request types each yield their own flow. Nothing in a flow{} branch runs until it
     * is collected, and every collection repeats its work.
     */
    override fun authenticate(server: Server, request: UiDataHelpers): Flow<Any> {
        return when (request) {
            is AuthenticateUserMethod -> {
                Timber.i("Authenticating user " + request.user.id)
                // The cast throws if the preference holds anything but a Boolean, null included.
                val requireLogin = preferences.get(AuthPreferences.ALWAYS_AUTHENTICATE) as Boolean
                // When this is set, a stored token is never tried, and no server call is made.
                if (requireLogin) return flowOf(LoginRequired)

                val serverId = server.id
                val userId = request.user.id
                val storedUser = this.userDao.getUser(serverId, userId)
                // The token comes from the store, not from the request's user. Without one, the
                // result is a single LoginRequired.
                val accessToken = storedUser?.accessToken
                if (accessToken != null) {
                    val user = request.user.withAccessToken(accessToken)
                    val authFlow = flow<Any> {
                        emit(LoadingState)
                        val success = refreshSession(this@UserServiceImpl, user, server)
                        if (!success) {
                            // After a failed refresh, an unsupported server version is reported in
                            // place of LoginRequired. return@flow ends the flow so no
                            // Authenticated follows.
                            if (!server.isSupported) {
                                emit(ServerVersionNotSupported(server))
                            } else {
                                emit(LoginRequired)
                            }
                            return@flow
                        }
                        try {
                            // This call goes through the shared scope client rather than one built
                            // for server.address.
                            val userInfo by scope.userApi.getCurrentUser()
                            storeUser(this@UserServiceImpl, server, userInfo, user.accessToken ?: "")
                            emit(Authenticated)
                        } catch (e: TimeoutException) {
                            Timber.e(e, "Failed to connect to server")
                            emit(ConnectionFailed)
                        } catch (e: ApiClientException) {
                            Timber.e(e, "Unable to get current user data")
                            emit(AuthenticationFailed(e))
                        }
                    }
                    // flowOn moves the emitting block, with its store and network calls, onto the
                    // IO dispatcher. The collector keeps its own context.
                    authFlow.flowOn(Dispatchers.IO)
                }
                else flowOf(LoginRequired)
            }
            is AuthenticateByNameMethod -> {
                val authFlow = flow<Any> {
                    emit(LoadingState)
                    try {
                        // A new client is created for each attempt, and the plain username and
                        // password are sent in the request body.
                        val api = apiClient.createApi(server.address)
                        val authResult by api.userApi.authenticateUserByName(AuthenticateUserByName(username = request.username, pw = request.password))
                        // A response missing user or token throws here, and ApiClientException does not catch
                        // it.
                        storeUser(this@UserServiceImpl, server, authResult.user!!, authResult.accessToken!!)
                        emit(Authenticated)
                    } catch (e: ApiClientException) {
                        Timber.e(e, "Authentication error")
                        emit(AuthenticationFailed(e))
                    }
                }
                authFlow.flowOn(Dispatchers.IO)
            }
            is QuickConnectAuthenticateMethod -> {
                val authFlow = flow<Any> {
                    emit(LoadingState)
                    try {
                        val api = apiClient.createApi(server.address)
                        // Quick Connect swaps the password for the secret. The storing and
                        // emitting steps, including the non-null assertions, match the by-name
                        // branch.
                        val authResult by api.userApi.authenticateWithQuickConnect(QuickConnectDto(secret = request.secret))
                        storeUser(this@UserServiceImpl, server, authResult.user!!, authResult.accessToken!!)
                        emit(Authenticated)
                    } catch (e: ApiClientException) {
                        Timber.e(e, "Authentication error")
                        emit(AuthenticationFailed(e))
                    }
                }
                authFlow.flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {
        /**
         * Switches the current session before stamping the time of use. The server's
         * lastAccessedAt and the user's lastUsedAt each take their own Instant.now() in epoch
         * milliseconds. A missing server or user record is skipped without error.
         */
        suspend fun refreshSession(repository: UserServiceImpl, user: User, server: Server): Boolean {
            repository.sessionManager.switchCurrentSession()
            val flag = true
            if (flag) {
                val serverId = server.id
                val serverInfo = repository.userDao.getServer(serverId)
                if (serverInfo != null) {
                    repository.userDao.putServer(serverId, serverInfo.copy(lastAccessedAt = Instant.now().toEpochMilli()))
                }

                val storedUser = repository.userDao.getUser(serverId, user.id)
                if (storedUser != null) {
                    repository.userDao.updateUser(serverId, user.id, storedUser.copy(lastUsedAt = Instant.now().toEpochMilli()))
                }
            }
            return flag
        }

        /**
         * Either merges the DTO into the existing record or builds a new StoredUser, then writes
         * the result with one updateUser call. If dto.name is null, the !! throws before anything
         * is written, so the store stays unchanged.
         */
        fun storeUser(repository: UserServiceImpl, server: Server, dto: UserDto, token: String) {
            val existingUser = repository.userDao.getUser(server.id, dto.id)
            val updatedUser = if (existingUser != null) {
                // Only username, lastUsedAt, profilePictureUrl and accessToken are replaced; other
                // stored fields carry over. profilePictureUrl receives the image tag, or null when
                // getUserImage finds none.
                val copy = existingUser.copy(username = dto.name!!, lastUsedAt = Instant.now().toEpochMilli(), profilePictureUrl = getUserImage(dto)?.tag, accessToken = token)
                copy
            }
            else {
                val userImage = getUserImage(dto)
                val lastUsedAt = Instant.now().toEpochMilli()
                // The new record takes four positional values: name, time of use, image tag and
                // token.
                StoredUser(dto.name!!, lastUsedAt, userImage?.tag, token)
            }

            repository.userDao.updateUser(server.id, dto.id, updatedUser)
        }
    }
}
