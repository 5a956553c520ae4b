/*
 * Runs one sign-in for a user against a server and reports each stage to a flow collector. It
 * emits Connecting, then calls the manager's signIn. A false result ends the job with
 * ServerChanged when the server version is unsupported, or Idle otherwise. After a successful
 * sign-in it fetches the current user over the manager's connection, saves it and emits
 * Authenticated. Either caught exception type instead emits ConnectionError or AuthError.
 */
package app.auth

import model.AuthError

import model.Authenticated

import model.ConnectionError

import model.Connecting

import model.Idle

import model.ServerChanged

import model.ServerInfo

import model.UserEntry

import kotlinx.coroutines.flow.FlowCollector

public class AuthenticateUserJob(
    private val manager: UserSessionManager,
    private val user: UserEntry,
    private val server: ServerInfo,
) {
    public suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Connecting)

        val wasAuthenticated = manager.signIn(user, server)
        if (!wasAuthenticated) {
            if (!server.versionSupported) {
                collector.emit(ServerChanged(server))
            } else {
                collector.emit(Idle)
            }
            return
        }
        try {
            val userInfo by a.a_2.K(manager.connection).c()
            // saveUser stores this value as the record's token, and a missing access token is
            // stored as an empty string.
            val serverId = user.accessToken ?: ""
            manager.saveUser(server = server, user = userInfo, serverVersion = serverId)
            collector.emit(Authenticated)
        } catch (e: bv.f_2) {
            pw.c_2.a.e(e, "Failed to connect to server")
            collector.emit(ConnectionError)
            return
        } catch (e: bv.a_2) {
            pw.c_2.a.e(e, "Unable to get current user data")
            collector.emit(AuthError(e))
            return
        }
    }

}
