package tmdb

import com.google.gson.annotations.SerializedName

/** A Simkl title with the extended fields the details call asks for: its ratings. */
data class SimklDetail(
    @SerializedName("ratings")
    val ratings: SimklRatings? = null,
)
