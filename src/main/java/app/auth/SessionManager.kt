package app.auth

import app.log.Loggers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionManager(
    private val session: TokenStore,
    private val refresher: TokenRefresher,
) {
    /**
     * The relogin marker overrides any stored token. A non-blank refresh token alone also counts
     * as valid.
     */
    fun hasValidSession(): Boolean {
        if (session.needsRelogin()) return false
        if (session.hasAccessToken()) return true
        return !session.refreshToken().isNullOrBlank()
    }

    fun isAccessTokenUsable(): Boolean = session.hasAccessToken() && !session.needsRelogin()

    suspend fun recoverSession(): Result<Boolean> {
        Loggers.NOP.info("[Auth][Session] recover start snapshot=%s", session.snapshot())
        if (isAccessTokenUsable()) {
            Loggers.NOP.info("[Auth][Session] recover short-circuit: access token usable and relogin not required")
            return Result.success(true)
        }
        if (session.needsRelogin()) {
            Loggers.NOP.warn("[Auth][Session] recover blocked by relogin marker snapshot=%s", session.snapshot())
            return Result.failure(AuthException("Relogin marker set"))
        }
        if (session.refreshToken().isNullOrBlank()) {
            Loggers.NOP.warn("[Auth][Session] recover blocked: no refresh token snapshot=%s", session.snapshot())
            // Setting the marker makes later calls fail fast without another refresh attempt.
            session.markNeedsRelogin()
            return Result.failure(AuthException("No refresh token"))
        }
        // Success maps to true; a failure passes through unchanged.
        return refreshSession().map { true }
    }

    suspend fun refreshSession(): Result<Unit> {
        if (session.needsRelogin()) {
            Loggers.NOP.warn("[Auth][Session] refresh skipped: relogin marker already set snapshot=%s", session.snapshot())
            return Result.failure(AuthException("Relogin marker set"))
        }
        // Both tokens are read before switching threads and passed to the refresher.
        val expected = session.accessToken()
        val refreshToken = session.refreshToken()
        val requestId = "session-${kotlin.text.t_2.y1(System.nanoTime().toString(16))}"
        Loggers.NOP.info("[Auth][Session] refresh start requestId=%s before=%s", requestId, session.snapshot())
        return when (val result = withContext(Dispatchers.IO) { refresher.refresh(requestId, expected, refreshToken) }) {
            is TokenSuccess -> {
                Loggers.NOP.info("[Auth][Session] refresh success requestId=%s after=%s", requestId, session.snapshot())
                Result.success(Unit)
            }
            RefreshRejected -> {
                Loggers.NOP.warn("[Auth][Session] refresh rejected requestId=%s after=%s", requestId, session.snapshot())
                Result.failure(AuthException("Refresh token rejected by server"))
            }
            is RefreshFailure -> {
                Loggers.NOP.warn(
                    "[Auth][Session] refresh temporarily unavailable requestId=%s cause=%s after=%s",
                    requestId,
                    result.cause?.javaClass?.simpleName ?: "unknown",
                    session.snapshot(),
                )
                // The refresher's cause is propagated when it has one.
                Result.failure(result.cause ?: androidx.media3.exoplayer.drm.e_2())
            }
        }
    }
}
