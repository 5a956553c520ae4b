/*
 * Pairs one file's metadata with an optional list of video resources; both may be null.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorFileDetailData(
    @SerializedName("fileInfo") val fileInfo: EvvaNorFileItem? = null,
    @SerializedName("videoResource") val videoResource: List<EvvaNorVideoResource>? = null
)
