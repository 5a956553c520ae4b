/*
 * Wraps a file-list reply: an errno code, the decoded BaiduFile entries and a request id.
 */
package app.baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing list key decodes to an empty list rather than null, so callers can iterate directly.
 */
@Serializable
data class BaiduFileListResponse(
    @SerializedName("errno") val errno: Int = 0,
    @SerializedName("list") val list: List<BaiduFile> = emptyList(),
    @SerialName("request_id") @SerializedName("request_id") val requestId: Long = 0
)
