package account

import androidx.compose.runtime.Immutable

/**
 * Pairs a message text with an Int expiresIn, unlike the Long elsewhere.
 */
@Immutable
data class SendCodeResponse(
    val message: String,
    val expiresIn: Int
)
