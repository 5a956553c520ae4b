/*
 * Nests the SIMKL score under the simkl key, null when the response omits it.
 */
package tmdb

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class SimklRatings(
    @SerializedName("simkl")
    val simkl: SimklRating? = null,
)
