/*
 * Tracks the current folder of a Pan123 source and the folders opened to reach it, with Gson field
 * names fixed by SerializedName. Descending appends to that chain, and reconciling against a
 * file's reported parent clears the chain when the two disagree. Each change returns a new copy.
 */
package cloud.norriren

import app.subtitle.CloudFileInfo
import com.google.gson.annotations.SerializedName

data class Pan123DirectoryContext(
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("parentFileId") val parentFileId: String,
    @SerializedName("ancestors") val ancestors: List<DirectoryNode> = emptyList(),
    @SerializedName("origin") val origin: String = "unknown",
    @SerializedName("version") val version: Int = 1
) {
    /**
     * Ancestors grow in descent order; for example, a context with ancestors [A] given ("b", "B")
     * becomes parentFileId "b" with ancestors [A, B].
     */
    fun withChildFolder(id: String, name: String): Pan123DirectoryContext =
        copy(
            parentFileId = id,
            ancestors = ancestors + DirectoryNode(id, name),
            origin = "listing"
        )

    fun reconcileParent(file: CloudFileInfo): Pan123DirectoryContext {
        // A null or blank parent on the file leaves the context unchanged, and so does a matching
        // one. Only a differing parent replaces it, and the ancestry is then emptied because it no
        // longer leads to that folder.
        val authoritative = file.parentFileId?.takeIf { it.isNotBlank() } ?: return this
        if (authoritative == parentFileId) return this
        pw.c_2.a.n(
            "[Pan123][Context] parent conflict source=%s file=%s requested=%s returned=%s; ancestry discarded",
            sourceId, file.fileId, parentFileId, authoritative
        )
        return copy(
            parentFileId = authoritative,
            ancestors = emptyList(),
            origin = "parent_conflict"
        )
    }
}
