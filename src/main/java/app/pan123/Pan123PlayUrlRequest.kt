/*
 * Request body for a play URL. forceRefresh defaults to false, and sourceId and bindingId are both
 * optional.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123PlayUrlRequest(
    @SerializedName("forceRefresh") val forceRefresh: Boolean = false,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("bindingId") val bindingId: String? = null
)
