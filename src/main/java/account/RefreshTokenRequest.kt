/*
 * Wraps one required refreshToken string as an immutable, Compose-stable value.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class RefreshTokenRequest(
    val refreshToken: String
)
