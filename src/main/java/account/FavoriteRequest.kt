/*
 * Carries tmdbId, mediaType and an added flag; mediaTitle may be omitted.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class FavoriteRequest(
    val tmdbId: Int,
    val mediaType: String,
    val mediaTitle: String = "",
    val added: Boolean
)
