/*
 * Plain value holder pairing a keyword's numeric id with its name; equality compares both.
 */
package tmdb

data class TmdbKeyword(val id: Int, val name: String)
