/*
 * Gson-mapped folder entry: an optional folder id and its display name.
 */
package cloud.norriren

import com.google.gson.annotations.SerializedName

data class Pan123DirectoryNode(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
)
