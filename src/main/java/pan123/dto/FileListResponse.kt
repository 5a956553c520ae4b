/*
 * Holds one page of a file listing parsed by Gson, with lastFileId and hasMore for paging and
 * flags showing cache use.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON read as an empty list, false or
 * null.
 */
data class FileListResponse(
    @SerializedName("fileList") val fileList: List<Pan123FileItem> = emptyList(),
    @SerializedName("lastFileId") val lastFileId: String? = null,
    @SerializedName("hasMore") val hasMore: Boolean = false,
    @SerializedName("capability") val capability: Pan123CapabilityData? = null,
    @SerializedName("fromCache") val fromCache: Boolean = false,
    @SerializedName("cacheExpiresAt") val cacheExpiresAt: String? = null
) {
    override fun toString(): String =
        "Pan123FileListResponse(fileList=$fileList, lastFileId=$lastFileId, hasMore=$hasMore, " +
            "capability=$capability, fromCache=$fromCache, cacheExpiresAt=$cacheExpiresAt)"
}
