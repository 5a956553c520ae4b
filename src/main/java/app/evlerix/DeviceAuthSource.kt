/*
 * Named auth source that loads user info and persists itself through a session.
 */
package app.evlerix

internal interface DeviceAuthSource {
    val name: String

    suspend fun loadUserInfo(): Any?

    suspend fun persistSource(client: DeviceAuthSession): Any?
}
