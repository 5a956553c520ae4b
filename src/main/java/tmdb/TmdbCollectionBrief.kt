/*
 * Pairs a required integer id with an optional name that defaults to null.
 */
package tmdb

data class TmdbCollectionBrief(
    val id: Int,
    val name: String? = null,
)
