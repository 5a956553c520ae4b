package app.session2

import app.server3.*
import kotlinx.coroutines.flow.Flow

interface UserService {
    fun updateLastUsed(user: UserInfo): Boolean
    /**
     * Null when the user has no image tag to build from.
     */
    fun getImageUrl(server: Server, user: UserInfo): String?
    fun authenticate(server: Server, request: UiDataHelpers): Flow<Any>
}
