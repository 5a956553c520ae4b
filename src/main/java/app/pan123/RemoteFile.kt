/*
 * Describes one remote file entry read from JSON; every field is nullable, so a missing key leaves
 * that field null.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class RemoteFile(
    @SerializedName("fileId") val fileId: String? = null,
    @SerializedName("parentFileId") val parentFileId: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("etag") val etag: String? = null,
    @SerializedName("category") val category: Int? = null,
) {
    /**
     * Lists all six fields and prints any null value as null.
     */
    override fun toString(): String = "Pan123RemoteUrl(fileId=$fileId, parentFileId=$parentFileId, fileName=$fileName, size=$size, etag=$etag, category=$category)"
}
