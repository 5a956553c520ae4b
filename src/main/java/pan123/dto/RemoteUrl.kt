/*
 * Holds file metadata read by Gson: ids, name, size, etag and category, each one nullable.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null rather than becoming zero or empty.
 */
data class RemoteUrl(
    @SerializedName("fileId") val fileId: String? = null,
    @SerializedName("parentFileId") val parentFileId: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("etag") val etag: String? = null,
    @SerializedName("category") val category: Int? = null
) {
    override fun toString(): String =
        "Pan123RemoteUrl(fileId=$fileId, parentFileId=$parentFileId, fileName=$fileName, " +
            "size=$size, etag=$etag, category=$category)"
}
