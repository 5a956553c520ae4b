package app.auth2

/**
 * Both calls return Any?, so callers must check the result type.
 */
interface EvleRixSource {
    val name: String
    suspend fun start(session: DeviceAuthSession): Any?
    suspend fun fetchState(): Any?
}
