package app.auth

import app.server3.Server
import app.server3.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Written from its callers (the tree lacks it): the second repository of the startup screens.
 * ServerSelectionViewModel hands it the chosen server to add/connect (scheduleAddServer);
 * SettingsScreen observes the signed-in user through it; the auto sign-in list
 * (app/auth/ui/AccountsLazyColumn) lists each server's accounts with [accountsFor].
 */
interface AccountRepository {
    suspend fun scheduleAddServer(server: Server)

    fun observeCurrentUser(): StateFlow<Any?>

    /** The stored accounts (app.server3.User) of [server], in stored order. */
    fun accountsFor(server: Server): List<User>
}
