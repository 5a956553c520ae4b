/*
 * Wraps one SIMKL score, read from the rating key, null when absent.
 */
package tmdb

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class SimklRating(
    @SerializedName("rating")
    val value: Double? = null,
)
