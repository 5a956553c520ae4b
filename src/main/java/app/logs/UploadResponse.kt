package app.logs

/**
 * 上传响应数据
 */
data class UploadResponse(
    val success: Boolean,
    val message: String,
    val fileName: String? = null
)
