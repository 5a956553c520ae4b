package tmdb

import annotations3.ClassMarkerBinary
import com.google.gson.annotations.SerializedName

/**
 * value stays null when the JSON carries no rating key.
 */
@ClassMarkerBinary
data class SimklRating(
    @SerializedName("rating")
    val value: Double? = null,
)
