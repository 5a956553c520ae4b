package app.baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of xpan/multimedia?method=filemetas: errno (or error_code) and one entry per requested
 * fs_id, each with its download link when dlink=1 was asked.
 */
@Serializable
data class BaiduFileMetasResponse(
    @SerializedName("errno") val errno: Int = 0,
    @SerialName("error_code") @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("list") val list: List<BaiduFileMeta> = emptyList(),
)

@Serializable
data class BaiduFileMeta(
    @SerialName("fs_id") @SerializedName("fs_id") val fsId: Long = 0,
    @SerializedName("filename") val filename: String = "",
    @SerializedName("size") val size: Long = 0,
    @SerializedName("dlink") val dlink: String? = null,
)
