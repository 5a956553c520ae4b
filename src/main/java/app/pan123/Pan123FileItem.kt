/*
 * Describes one file-list entry decoded from JSON by Gson, with each property bound to the key
 * named in its annotation.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123FileItem(
    @SerializedName("fileId") val fileId: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("etag") val etag: String? = null,
    @SerializedName("s3KeyFlag") val s3KeyFlag: Int = 0,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
) {
    /**
     * True only when type equals 1. The default 0, and any other code, count as not a file.
     */
    val isFile: Boolean get() = type == 1
}
