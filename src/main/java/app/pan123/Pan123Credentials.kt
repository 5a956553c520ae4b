/*
 * Gson-mapped credentials keyed by a required sourceId; unlike the binding response, rootFileId
 * and nickName are non-null, and rootFileId defaults to "0".
 */
package app.pan123

import com.google.gson.annotations.SerializedName
import models.ModelMarker

@ModelMarker
data class Pan123Credentials(
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("bindingId") val bindingId: String = "",
    @SerializedName("rootFileId") val rootFileId: String = "0",
    @SerializedName("nickName") val nickName: String = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipType") val vipType: Int = 0,
)
