/*
 * Describes one file entry as it appears in both listing and detail replies: ids, size, type
 * codes, creation time and parent chain.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

/**
 * bizId also accepts the JSON key biziId; parentId, mineType, ext, fullParentIds and thumbnail are
 * nullable, while the numeric fields default to zero.
 */
data class EvvaNorFileItem(
    @SerializedName("fileId") val fileId: String = "",
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("fileSize") val fileSize: Long = 0L,
    @SerializedName("bizId", alternate = ["biziId"]) val bizId: String? = null,
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("depth") val depth: Int = 0,
    @SerializedName("mineType") val mineType: String? = null,
    @SerializedName("fileType") val fileType: Int = 0,
    @SerializedName("resType") val resType: Int = 0,
    @SerializedName("ext") val ext: String? = null,
    @SerializedName("ctime") val ctime: Long = 0L,
    @SerializedName("fullParentIds") val fullParentIds: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
)
