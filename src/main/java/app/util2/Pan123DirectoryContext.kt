/*
 * An immutable record of which remote folder is being listed and the folders opened to reach it,
 * stored with fixed Gson keys. pushListing goes one level deeper. reconcileParent follows the
 * parent that a listed file reports and drops the ancestry.
 */
package app.util2

import androidx.compose.runtime.Immutable
import app.cloud.resolver.CloudDriveFile
import timber.log.Timber
import com.google.gson.annotations.SerializedName

@Immutable
data class Pan123DirectoryContext(
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("parentFileId") val parentFileId: String,
    @SerializedName("ancestors") val ancestors: List<Pan123DirectoryNode> = emptyList(),
    @SerializedName("origin") val origin: String = "unknown",
    @SerializedName("version") val version: Int = 1,
) {
    /**
     * Returns a new context whose parent is the opened folder, appended last, so ancestors stay in
     * push order; e.g. [A] then push B gives [A, B] with parentFileId B.
     */
    fun pushListing(id: String, name: String): Pan123DirectoryContext = copy(
        parentFileId = id,
        ancestors = ancestors + Pan123DirectoryNode(id, name),
        origin = "listing",
    )

    fun reconcileParent(file: CloudDriveFile): Pan123DirectoryContext {
        val returnedParent = file.parentId
        // A blank or missing parent, or one equal to the requested folder, returns this same
        // instance unchanged.
        if (returnedParent.isNullOrBlank() || returnedParent == parentFileId) return this
        Timber.w(
            "[Pan123][Context] parent conflict source=%s file=%s requested=%s returned=%s; ancestry discarded",
            sourceId, file.fileId, parentFileId, returnedParent
        )
        // The old ancestry cannot be shown to lead to the returned parent, so it is cleared rather
        // than patched.
        return copy(
            parentFileId = returnedParent,
            ancestors = emptyList(),
            origin = "parent_conflict"
        )
    }

}
