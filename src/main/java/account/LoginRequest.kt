/*
 * Email, phone and deviceId are optional; only password must be supplied.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class LoginRequest(
    val email: String? = null,
    val phone: String? = null,
    val password: String,
    val deviceId: String? = null
)
