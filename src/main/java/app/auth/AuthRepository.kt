@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.auth

import java.util.UUID

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.StateFlow

import app.server3.Server

/**
 * Data source for managing servers and users.
 */
public interface AuthRepository {
    public suspend fun authenticateUser(user: Server): Any?
    public fun fetchUser(id: UUID): Any?
    public fun addServer(address: String): Flow<Any?>
    public suspend fun deleteUser(user: UUID): Any?
    public fun observeAuthState(): StateFlow<Any?>
    public fun observeUsers(): StateFlow<Any?>
    public fun observeCurrentUser(): StateFlow<Any?>
    public fun clearSession(): Unit
    /** The stored servers, newest state from the store. */
    public suspend fun loadServers(): List<Server>
    /** Refreshes the stored servers' info from each server and returns the list. */
    public suspend fun syncServers(): List<Server>
    /** Removes a stored server and its users (the select/edit server screens' delete action). */
    public suspend fun deleteServer(id: UUID): Any?
    /**
     * Empty companion so extensions can attach to AuthRepository.
     */
    public companion object
}
