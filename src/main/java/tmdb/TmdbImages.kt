/*
 * Groups backdrop, poster and logo image lists; each list defaults to null.
 */
package tmdb

data class TmdbImages(
    val backdrops: List<TmdbImage>? = null,
    val posters: List<TmdbImage>? = null,
    val logos: List<TmdbImage>? = null
)
