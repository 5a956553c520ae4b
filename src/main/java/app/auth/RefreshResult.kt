package app.auth

/**
 * What a token refresh ended with: TokenSuccess with the access token to retry with,
 * RefreshFailure for a temporary failure that keeps the tokens, or RefreshRejected when the
 * server refused the refresh token.
 */
interface RefreshResult

/**
 * A temporary refresh failure (network, parse or unexpected error, or a server error); the stored
 * tokens are kept. cause is null when the server answered without a usable reply.
 */
data class RefreshFailure(@JvmField val cause: Throwable?) : RefreshResult

/**
 * The server refused the refresh token: the session has ended and needs a new login.
 */
data object RefreshRejected : RefreshResult
