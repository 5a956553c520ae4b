package server

import app.auth.AccountRepository
import app.server3.Server
import app.server3.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Written from its callers (the tree lacks it): the `serverUserRepository` of the sign-in screens
 * (app.auth.AccountRepository). The server chosen in the server list becomes the last one used, so
 * the start picks it next time; the current user is the one of [ServerRepository]'s session.
 */
class ServerUserRepository(private val servers: ServerRepository) : AccountRepository {
    override suspend fun scheduleAddServer(server: Server) {
        servers.authenticateUser(server)
    }

    override fun observeCurrentUser(): StateFlow<Any?> = servers.observeCurrentUser()

    override fun accountsFor(server: Server): List<User> = servers.usersOf(server.id)
}
