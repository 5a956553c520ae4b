/*
 * Gson-mapped binding response carrying a required binding id, source details, root folder id,
 * optional capability data and profile fields.
 */
package app.pan123

import com.google.gson.annotations.SerializedName
import models.ModelMarker

/**
 * Only bindingId is required; rootFileId defaults to "0" but may still be null.
 */
@ModelMarker
data class Pan123BindingResponse(
    @SerializedName("bindingId") val bindingId: String,
    @SerializedName("sourceName") val sourceName: String? = null,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("rootFileId") val rootFileId: String? = "0",
    @SerializedName("capability") val capability: Pan123CapabilityData? = null,
    @SerializedName("nickName") val nickName: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipType") val vipType: Int = 0,
)
