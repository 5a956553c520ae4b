/*
 * Holds one fanart image entry: only id and url are required, and likes, width and height are kept
 * as strings.
 */
package tmdb

data class FanartImage(
    val id: String,
    val url: String,
    val lang: String? = null,
    val likes: String? = null,
    val width: String? = null,
    val height: String? = null
)
