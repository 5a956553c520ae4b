package app.auth2

/**
 * The session to show as a QR code, and one poll of it.
 */
interface EvleRixSource {
    val name: String
    suspend fun pollForTokens(session: DeviceAuthSession): AuthError
    suspend fun createDeviceSession(): DeviceAuthSession
}
