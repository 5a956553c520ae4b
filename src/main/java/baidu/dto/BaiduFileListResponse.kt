/*
 * Holds a file-list reply of an errno code, BaiduFile entries and a request id; absent Gson fields
 * fall back to zero or an empty list.
 */
package baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garretec.tv.data.network.baidu.dto.BaiduFileListResponse")
data class BaiduFileListResponse(
    @SerializedName("errno") val errno: Int = 0,
    @SerializedName("list") val list: List<BaiduFile> = emptyList(),
    @SerializedName("request_id") val requestId: Long = 0,
)
