/*
 * Carries options for a play URL request: a refresh flag and optional source and binding ids.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * Defaults leave forceRefresh false and both ids null.
 */
data class PlayUrlRequest(
    @SerializedName("forceRefresh") val forceRefresh: Boolean = false,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("bindingId") val bindingId: String? = null
) {
    override fun toString(): String =
        "Pan123PlayUrlRequest(forceRefresh=$forceRefresh, sourceId=$sourceId, bindingId=$bindingId)"
}
