/*
 * Holds serializable Baidu credentials: sourceId is required, vipType defaults to 0 and rootPath
 * to "/".
 */
package baidu.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tv.data.network.baidu.dto.BaiduCredentials")
data class BaiduCredentials(
    val sourceId: String,
    val vipType: Int = 0,
    val rootPath: String = "/",
)
