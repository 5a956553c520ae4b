/*
 * Gson model pairing a fileId with a bizId. The bizId is read from either "bizId" or "biziId" and
 * is written back as "bizId".
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorRemoteUrl(
    @SerializedName("fileId") val fileId: String,
    @SerializedName(value = "bizId", alternate = ["biziId"]) val bizId: String,
    @SerializedName("fileName") val fileName: String = ""
)
