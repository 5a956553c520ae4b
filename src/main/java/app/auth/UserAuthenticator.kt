/*
 * Contract for clearing a stored user's token, building a user's avatar URL, and running a login
 * as a flow of states.
 */
package app.auth

import model.UserEntry

import model.ServerInfo

import cloud.norriren.Labels

import kotlinx.coroutines.flow.Flow

public interface UserAuthenticator {
    public fun resetUserSession(user: UserEntry): Boolean

    public fun getUserImageUrl(server: ServerInfo, user: UserEntry): String?

    public fun authenticate(server: ServerInfo, user: Labels): Flow<Any?>

}
