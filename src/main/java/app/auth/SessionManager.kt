/*
 * Decides whether the stored session is usable and, when it is not, tries to restore it through
 * the injected TokenRefresher. The check methods read only TokenStore. recoverSession tests a
 * usable access token, then the relogin marker, then whether a refresh token exists, before
 * handing off to refreshSession. refreshSession runs the refresher on the IO dispatcher and maps
 * its RefreshResult to a Kotlin Result. Once the relogin marker is set, both recovery and refresh
 * fail at once.
 */
package app.auth

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionManager(
    val session: TokenStore,
    private val refresher: TokenRefresher,
) {
    /**
     * With only a refresh token this still returns true, since a refresh may succeed; the relogin
     * marker overrides both.
     */
    fun hasValidSession(): Boolean {
        if (session.needsRelogin()) return false
        if (session.hasAccessToken()) return true
        return !session.refreshToken().isNullOrBlank()
    }

    /**
     * Unlike hasValidSession, a refresh token alone does not count here.
     */
    fun isAccessTokenUsable(): Boolean = session.hasAccessToken() && !session.needsRelogin()

    suspend fun recoverSession(): Result<Boolean> {
        Timber.i("[Auth][Session] recover start snapshot=%s", session.snapshot())
        if (isAccessTokenUsable()) {
            Timber.i("[Auth][Session] recover short-circuit: access token usable and relogin not required")
            return Result.success(true)
        }
        if (session.needsRelogin()) {
            Timber.w("[Auth][Session] recover blocked by relogin marker snapshot=%s", session.snapshot())
            return Result.failure(AuthException("Relogin marker set"))
        }
        if (session.refreshToken().isNullOrBlank()) {
            Timber.w("[Auth][Session] recover blocked: no refresh token snapshot=%s", session.snapshot())
            // Setting the marker makes later recover and refresh calls fail at the relogin check
            // without reaching the refresher.
            session.markNeedsRelogin()
            return Result.failure(AuthException("No refresh token"))
        }
        // map turns a Unit success into true; failures pass through unchanged.
        return refreshSession().map { true }
    }

    suspend fun refreshSession(): Result<Unit> {
        if (session.needsRelogin()) {
            Timber.w("[Auth][Session] refresh skipped: relogin marker already set snapshot=%s", session.snapshot())
            return Result.failure(AuthException("Relogin marker set"))
        }
        // Captured before the call and passed to the refresher with the refresh token; either may
        // be null.
        val expected = session.accessToken()
        val refreshToken = session.refreshToken()
        // Tags this attempt's log lines and is passed to the refresher, e.g. nanoTime
        // 0x123456789abcd gives "session-6789abcd".
        val requestId = "session-${System.nanoTime().toString(16).takeLast(8)}"
        Timber.i("[Auth][Session] refresh start requestId=%s before=%s", requestId, session.snapshot())
        // refresh is a plain blocking function, so it runs on the IO dispatcher instead of the
        // caller's thread.
        return when (val result = withContext(Dispatchers.IO) { refresher.refresh(requestId, expected, refreshToken) }) {
            is TokenSuccess -> {
                Timber.i("[Auth][Session] refresh success requestId=%s after=%s", requestId, session.snapshot())
                Result.success(Unit)
            }
            RefreshRejected -> {
                Timber.w("[Auth][Session] refresh rejected requestId=%s after=%s", requestId, session.snapshot())
                Result.failure(AuthException("Refresh token rejected by server"))
            }
            is RefreshFailure -> {
                Timber.w(
                    "[Auth][Session] refresh temporarily unavailable requestId=%s cause=%s after=%s",
                    requestId,
                    result.cause?.javaClass?.simpleName ?: "unknown",
                    session.snapshot(),
                )
                // With no cause, a TokenRefreshUnavailableException is used, so the failure always
                // carries a Throwable.
                Result.failure(result.cause ?: TokenRefreshUnavailableException())
            }
            // Any other result kind is a programming error.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
