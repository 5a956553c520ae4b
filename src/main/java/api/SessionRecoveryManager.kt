/*
 * Decides whether the stored tokens still allow a session and, when the access token is not
 * usable, rotates them through the token store's serialized refresh, exchanging the refresh token
 * via the credential provider. recover checks in order a usable access token, the relogin marker
 * and refresh token presence, then delegates to refresh, which maps the store's rotation outcome
 * to a Result. The relogin marker held by the token store blocks both paths.
 */
package api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class SessionRecoveryManager(
    private val tokenStore: TokenStore,
    private val preferences: CredentialProvider
) {

    /**
     * Optimistic check: it is true with a non-blank refresh token even without an access token,
     * since recover could still rotate it, but the relogin marker overrides both.
     */
    fun isSessionUsable(): Boolean {
        if (tokenStore.getNeedsRelogin()) return false
        if (tokenStore.hasAccessToken()) return true
        val refreshToken = tokenStore.getRefreshToken()
        return !refreshToken.isNullOrBlank()
    }

    fun isAccessTokenUsable(): Boolean {
        return tokenStore.hasAccessToken() && !tokenStore.getNeedsRelogin()
    }

    suspend fun recover(): Result<Boolean> {
        Timber.i("[Auth][Session] recover start snapshot=%s", tokenStore.snapshot())

        if (isAccessTokenUsable()) {
            Timber.i("[Auth][Session] recover short-circuit: access token usable and relogin not required")
            return Result.success(true)
        }

        if (tokenStore.getNeedsRelogin()) {
            Timber.w("[Auth][Session] recover blocked by relogin marker snapshot=%s", tokenStore.snapshot())
            return Result.failure(SessionException("Relogin marker set"))
        }

        val refreshToken = tokenStore.getRefreshToken()
        if (refreshToken.isNullOrBlank()) {
            Timber.w("[Auth][Session] recover blocked: no refresh token snapshot=%s", tokenStore.snapshot())
            // Without a refresh token nothing can be rotated, so the marker is set and later
            // recover and refresh calls fail fast.
            tokenStore.markNeedsRelogin()
            return Result.failure(SessionException("No refresh token"))
        }
        return refresh().map { true }
    }

    suspend fun refresh(): Result<Unit> {
        if (tokenStore.getNeedsRelogin()) {
            Timber.w("[Auth][Session] refresh skipped: relogin marker already set snapshot=%s", tokenStore.snapshot())
            return Result.failure(SessionException("Relogin marker set"))
        }

        // The tokens read here are handed to refreshAccessTokenSerialized as the expected pair,
        // while the lambda exchanges the refresh token it is given rather than reusing these.
        val expectedAccessToken = tokenStore.getAccessToken()
        val expectedRefreshToken = tokenStore.getRefreshToken()
        // Short hex tag from the last 8 hex digits of nanoTime, used only to correlate the start
        // and outcome log lines.
        val requestId = "session-${System.nanoTime().toString(16).takeLast(8)}"
        Timber.i("[Auth][Session] refresh start requestId=%s before=%s", requestId, tokenStore.snapshot())

        val rotated = withContext(Dispatchers.IO) {
            tokenStore.refreshAccessTokenSerialized(
                expectedAccess = expectedAccessToken,
                expectedRefresh = expectedRefreshToken,
                refresh = { currentRefreshToken ->
                    val response = preferences.refreshTokensSecure(currentRefreshToken)
                    TokenRotation(
                        accessToken = response.accessToken,
                        refreshToken = response.refreshToken
                    )
                }
            )
        }

        return when (rotated) {
            is AccessTokenSuccess -> {
                Timber.i("[Auth][Session] refresh success requestId=%s after=%s", requestId, tokenStore.snapshot())
                Result.success(Unit)
            }
            RefreshRejected -> {
                Timber.w("[Auth][Session] refresh rejected requestId=%s after=%s", requestId, tokenStore.snapshot())
                Result.failure(SessionException("Refresh token rejected by server"))
            }
            is RefreshUnavailable -> {
                Timber.w(
                    "[Auth][Session] refresh temporarily unavailable requestId=%s cause=%s after=%s",
                    requestId,
                    rotated.cause?.javaClass?.simpleName ?: "unknown",
                    tokenStore.snapshot()
                )
                // Keeps the underlying cause when the store supplied one, otherwise a generic
                // RefreshUnavailableException.
                Result.failure(
                    rotated.cause ?: RefreshUnavailableException()
                )
            }
        }
    }
}
