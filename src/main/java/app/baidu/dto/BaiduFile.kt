/*
 * Describes one entry of a Baidu file listing so that either Gson or kotlinx.serialization can
 * decode it; every property has a default, so absent keys leave zero, empty or null values.
 */
package app.baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the snake_case keys carry both annotations; keys such as path, isdir and size already match
 * their property names, so kotlinx needs no SerialName there.
 */
@Serializable
data class BaiduFile(
    @SerialName("fs_id") @SerializedName("fs_id") val fsId: Long = 0,
    @SerializedName("path") val path: String = "",
    @SerialName("server_filename") @SerializedName("server_filename") val serverFilename: String = "",
    @SerializedName("isdir") val isdir: Int = 0,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("md5") val md5: String? = null,
    @SerialName("server_ctime") @SerializedName("server_ctime") val serverCtime: Long = 0,
    @SerialName("server_mtime") @SerializedName("server_mtime") val serverMtime: Long = 0,
    @SerializedName("thumbs") val thumbs: BaiduThumbs? = null
)
