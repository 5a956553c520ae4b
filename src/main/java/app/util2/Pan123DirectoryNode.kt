package app.util2

import androidx.compose.runtime.Immutable as ClassMarkerBinary
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the JSON keys, so renaming properties keeps the wire format.
 */
@ClassMarkerBinary
data class Pan123DirectoryNode(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
)
