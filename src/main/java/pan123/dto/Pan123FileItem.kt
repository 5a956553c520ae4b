package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 文件项。
 *
 * @param fileId 文件/文件夹 ID
 * @param fileName 文件名
 * @param parentId 父目录 ID
 * @param type 类型 (1=文件夹)
 * @param size 文件大小(字节)
 * @param etag 文件ETag哈希
 * @param s3KeyFlag S3 存储标识
 * @param category 文件类别
 * @param createTime 创建时间
 * @param updateTime 更新时间
 * @param thumbnail 缩略图URI
 */
@Immutable
data class Pan123FileItem(
    @SerializedName("fileId") val fileId: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("parentId") val parentId: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("size") val size: Long = 0L,
    @SerializedName("etag") val etag: String? = null,
    @SerializedName("s3KeyFlag") val s3KeyFlag: Int = 0,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("updateTime") val updateTime: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
) {
    /** 是否为目录 */
    val isFolder: Boolean get() = type == 1
}
