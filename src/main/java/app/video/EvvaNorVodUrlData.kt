package app.video

import com.google.gson.annotations.SerializedName

import k1.s_2

/**
 * VOD URL API 响应数据
 */
@s_2
data class EvvaNorVodUrlData(
    @SerializedName("signedURL")
    val signedURL: String = "",
    @SerializedName("urlDuration")
    val urlDuration: Int = 0,
    @SerializedName("requestId")
    val requestId: String? = null
)
