package app.diagnostics

import annotations3.ClassMarkerBinary

/**
 * 日志上传服务响应。
 */
@ClassMarkerBinary
data class UploadResponse (
        val success: Boolean,
        val message: String,
        val fileName: String? = null
)
