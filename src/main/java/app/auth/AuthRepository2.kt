package app.auth

import app.server3.Server
import kotlinx.coroutines.flow.StateFlow

/**
 * Written from its callers (the tree lacks it): the second repository of the startup screens.
 * ServerSelectionViewModel hands it the chosen server to add/connect (scheduleAddServer);
 * SettingsScreen observes the signed-in user through it.
 */
interface AuthRepository2 {
    suspend fun scheduleAddServer(server: Server)

    fun observeCurrentUser(): StateFlow<Any?>
}
