/*
 * Describes one favorite record; mediaTitle is the only optional constructor argument.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class FavoriteItem(
    val id: Long,
    val tmdbId: Int,
    val mediaType: String,
    val mediaTitle: String = "",
    val createdAt: String
)
