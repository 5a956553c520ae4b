package app.baidu.dto

import kotlinx.serialization.Serializable

/**
 * 百度网盘特定的额外信息
 */
@Serializable
data class BaiduFileExtra(
    val fsId: Long,
    val path: String
)
