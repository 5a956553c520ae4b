package account

import androidx.compose.runtime.Immutable

/**
 * Same token fields as AuthResponse, but without the User object attached.
 */
@Immutable
data class TokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
