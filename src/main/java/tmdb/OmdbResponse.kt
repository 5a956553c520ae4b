package tmdb

import com.google.gson.annotations.SerializedName

/**
 * One OMDb answer: Response is "True" or "False", Error tells why a lookup failed; the ratings stay
 * text as OMDb sends them ("7.8", "N/A").
 */
data class OmdbResponse(
    @SerializedName("Response") val response: String? = null,
    @SerializedName("Error") val error: String? = null,
    @SerializedName("imdbRating") val imdbRating: String? = null,
    @SerializedName("Metascore") val metascore: String? = null,
    @SerializedName("Ratings") val ratings: List<OmdbRatingSource>? = null
)
