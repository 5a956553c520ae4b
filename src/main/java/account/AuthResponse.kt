/*
 * Holds access and refresh tokens, a Long expiry and a User together.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val user: User
)
