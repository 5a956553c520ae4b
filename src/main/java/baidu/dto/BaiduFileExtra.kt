/*
 * Pairs a file id with its path as one kotlinx-serializable value.
 */
package baidu.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garretec.tv.data.network.baidu.dto.BaiduFileExtra")
data class BaiduFileExtra(val fsId: Long, val path: String)
