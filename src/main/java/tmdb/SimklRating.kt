package tmdb

import androidx.compose.runtime.Immutable as ClassMarkerBinary
import com.google.gson.annotations.SerializedName

/**
 * value stays null when the JSON carries no rating key.
 */
@ClassMarkerBinary
data class SimklRating(
    @SerializedName("rating")
    val value: Double? = null,
)
