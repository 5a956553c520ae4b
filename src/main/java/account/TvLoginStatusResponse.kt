package account

import androidx.compose.runtime.Immutable

/**
 * status is one of pending, approved, expired, consumed or cancelled.
 */
@Immutable
data class TvLoginStatusResponse(
    val status: String
)
