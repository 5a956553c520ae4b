/*
 * Plain value holder pairing a genre's numeric id with its name; data-class equality compares
 * both.
 */
package tmdb

data class TmdbGenre(val id: Int, val name: String)
