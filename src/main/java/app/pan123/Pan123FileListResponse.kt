/*
 * Wraps a list of Pan123FileItem entries with the paging fields lastFileId and hasMore, an
 * optional CapabilityData and cache metadata, all decoded from JSON by Gson.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123FileListResponse(
    @SerializedName("fileList") val fileList: List<Pan123FileItem> = emptyList(),
    @SerializedName("lastFileId") val lastFileId: String? = null,
    @SerializedName("hasMore") val hasMore: Boolean = false,
    @SerializedName("capability") val capability: CapabilityData? = null,
    @SerializedName("fromCache") val fromCache: Boolean = false,
    @SerializedName("cacheExpiresAt") val cacheExpiresAt: String? = null
)
