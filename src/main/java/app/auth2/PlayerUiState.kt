package app.auth2

/**
 * Written from its callers (the tree lacks it): the state of a device QR authorization that
 * EvleRixViewModel publishes. DeviceQrPollCoroutine advances it; DeviceAuthComposable and
 * DeviceQrActivity read it.
 */
data class PlayerUiState @JvmOverloads constructor(
    @JvmField val session: DeviceAuthSession? = null,
    @JvmField val phase: AuthStatus = AuthStatus.CREATING,
    @JvmField val expiresIn: Int = 0,
    @JvmField val reason: String? = null,
    @JvmField val completed: CompletedState? = null,
    @JvmField val isAuthError: Boolean = false,
)
