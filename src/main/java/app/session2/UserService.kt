/*
 * Defines how to update stored users, resolve avatar URLs and run authentication as a Flow of
 * states.
 */
package app.session2

import app.server3.*
import kotlinx.coroutines.flow.Flow

interface UserService {
    fun updateLastUsed(user: User): Boolean
    fun getImageUrl(server: Server, user: User): String?
    fun authenticate(server: Server, request: UiDataHelpers): Flow<Any>
}
