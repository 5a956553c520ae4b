package app.diagnostics

import androidx.compose.runtime.Immutable

/**
 * 日志上传服务响应。
 */
@Immutable
data class UploadResponse (
        val success: Boolean,
        val message: String,
        val fileName: String? = null
)
