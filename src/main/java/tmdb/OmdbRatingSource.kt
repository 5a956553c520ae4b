/*
 * One rating entry, which Gson fills from the capitalised Source and Value JSON keys.
 */
package tmdb

import com.google.gson.annotations.SerializedName

data class OmdbRatingSource(
    @SerializedName("Source") val source: String,
    @SerializedName("Value") val value: String
)
