/*
 * Gson-mapped movie response with a name, an id read from tmdb_id, and two optional logo image
 * lists; every field defaults to null.
 */
package tmdb

import com.google.gson.annotations.SerializedName

data class FanartMovieResponse(
    val name: String? = null,
    @SerializedName("tmdb_id") val tmdbId: String? = null,
    val hdmovielogo: List<FanartImage>? = null,
    val movielogo: List<FanartImage>? = null
)
