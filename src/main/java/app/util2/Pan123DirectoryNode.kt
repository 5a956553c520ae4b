/*
 * A breadcrumb entry holding a nullable folder id and a display name, with fixed Gson keys.
 */
package app.util2

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class Pan123DirectoryNode(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
)
