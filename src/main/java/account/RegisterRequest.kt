/*
 * Needs email, code and password; nickname, platform and deviceId default to null.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class RegisterRequest(
    val email: String,
    val code: String,
    val password: String,
    val nickname: String? = null,
    val platform: String? = null,
    val deviceId: String? = null
)
