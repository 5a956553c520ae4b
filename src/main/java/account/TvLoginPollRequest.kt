package account

import androidx.compose.runtime.Immutable

/**
 * Body of the poll, exchange and cancel calls of a TV login pairing.
 */
@Immutable
data class TvLoginPollRequest(
    val pollSecret: String
)
