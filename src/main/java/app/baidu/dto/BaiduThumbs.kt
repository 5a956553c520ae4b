package app.baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Thumbnail links of a listed file (the "thumbs" object of the file list when thumbnails are asked
 * for). Written from its callers: BaiduFile.thumbs and BaiduPanProvider, which takes url1, url2,
 * url3, then icon.
 */
@Serializable
data class BaiduThumbs(
    @SerializedName("url1") val url1: String? = null,
    @SerializedName("url2") val url2: String? = null,
    @SerializedName("url3") val url3: String? = null,
    @SerializedName("icon") val icon: String? = null
)
