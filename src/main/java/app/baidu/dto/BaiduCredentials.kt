/*
 * Serializable credentials; vipType defaults to 0, rootPath to "/".
 */
package app.baidu.dto

import kotlinx.serialization.Serializable

@Serializable
data class BaiduCredentials(
    val sourceId: String,
    val vipType: Int = 0,
    val rootPath: String = "/",
)
