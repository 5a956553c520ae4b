/*
 * Blocking contract SessionManager calls on the IO dispatcher to refresh tokens.
 */
package app.auth

fun interface TokenRefresher {
    fun refresh(requestId: String, expectedAccessToken: String?, refreshToken: String?): RefreshResult
}
