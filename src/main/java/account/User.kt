package account

import androidx.compose.runtime.Immutable

/**
 * The signed-in account as the account server returns it. Only id is required; TokenStore keeps
 * the other fields in its preferences. displayName is what the account screens show: the
 * nickname, else the email, else the phone, else the id.
 */
@Immutable
data class User(
    val id: Long,
    val email: String? = null,
    val phone: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    val displayName: String
        get() = nickname?.takeIf { it.isNotBlank() }
            ?: email?.takeIf { it.isNotBlank() }
            ?: phone?.takeIf { it.isNotBlank() }
            ?: id.toString()
}
