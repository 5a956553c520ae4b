package tmdb.model

import com.google.gson.annotations.SerializedName
import tmdb.OmdbRatingSource

/**
 * An OMDb reply. Response is "True" when a title was found; Error carries the reason otherwise.
 */
data class OmdbResponse(
    @SerializedName("Response") val response: String?,
    @SerializedName("Error") val error: String?,
    @SerializedName("imdbRating") val imdbRating: String?,
    @SerializedName("Metascore") val metascore: String?,
    @SerializedName("Ratings") val ratings: List<OmdbRatingSource>?
)
