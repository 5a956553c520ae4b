/*
 * Groups email, code and newPassword; none of the three has a default.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class ResetPasswordRequest(
    val email: String,
    val code: String,
    val newPassword: String
)
