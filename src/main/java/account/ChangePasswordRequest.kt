/*
 * Pairs an old password with a new one in one immutable value.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String
)
