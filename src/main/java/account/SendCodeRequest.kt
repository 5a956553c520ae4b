/*
 * Wraps a single required email string as an immutable data class.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class SendCodeRequest(
    val email: String
)
