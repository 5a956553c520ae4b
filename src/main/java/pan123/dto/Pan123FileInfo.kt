package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 文件信息 DTO。
 *
 * @param fileId 文件唯一标识
 * @param fileName 文件名
 * @param size 文件大小(字节)
 * @param mimeType MIME 类型
 */
@Immutable
data class Pan123FileInfo(
    @SerializedName("fileId") val fileId: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("size") val size: Long = 0L,
    @SerializedName("mimeType") val mimeType: String? = null
)
