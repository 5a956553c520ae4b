package app.auth

import java.io.IOException

/**
 * The session cannot be recovered without a new login (relogin marker set, no refresh token, or
 * refresh token rejected).
 */
class AuthException(message: String) : Exception(message)

/**
 * A token refresh failed for now (network or server trouble); the tokens are kept and a later
 * call may succeed. An IOException, so OkHttp fails the call with it.
 */
class TokenRefreshUnavailableException : IOException("Token refresh temporarily unavailable")
