/*
 * Holds one optional refreshToken, so it can be built with no arguments.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class LogoutRequest(
    val refreshToken: String? = null
)
