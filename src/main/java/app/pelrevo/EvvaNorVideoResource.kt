/*
 * Gson model of a video resource holding its info and a bizId read from "bizId" or "biziId"; both
 * are null when absent.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorVideoResource(
    @SerializedName("info") val info: EvvaNorVideoInfo? = null,
    @SerializedName(value = "bizId", alternate = ["biziId"]) val bizId: String? = null
)
