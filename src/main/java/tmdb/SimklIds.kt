/*
 * Holds SIMKL ids that Gson reads from the simkl and simkl_id keys, null when absent.
 */
package tmdb

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class SimklIds(
    @SerializedName("simkl")
    val id: Long? = null,
    @SerializedName("simkl_id")
    val legacyId: Long? = null,
)
