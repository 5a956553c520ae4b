package app.session2

import app.server3.*
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UserSessionManager {
    suspend fun dispatch(): Any
    fun observeCurrentUser(): StateFlow<Any>
    fun observeUser(id: String): Flow<Any>
    fun observeUsers(): StateFlow<Any>
    fun observeServers(): StateFlow<Any>
    suspend fun login(server: Server): Any
    fun logout()
    suspend fun removeUser(id: UUID): Any

    /** The session: the active server and its user (app/di/ModuleDefinition reads the server). */
    val sessionState: SessionState

    /**
     * An empty companion lets extension members be called on the interface name.
     */
    companion object
}
