package baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 百度文件信息。
 */
@Serializable
@SerialName("com.garretec.tv.data.network.baidu.dto.BaiduFile")
data class BaiduFile(
    @SerializedName("fs_id") val fsId: Long = 0,
    @SerializedName("path") val path: String = "",
    @SerializedName("server_filename") val serverFilename: String = "",
    @SerializedName("isdir") val isdir: Int = 0,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("md5") val md5: String? = null,
    @SerializedName("server_ctime") val serverCtime: Long = 0,
    @SerializedName("server_mtime") val serverMtime: Long = 0,
    @SerializedName("thumbs") val thumbs: BaiduThumbs? = null,
)
