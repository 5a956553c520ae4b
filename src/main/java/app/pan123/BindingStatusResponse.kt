/*
 * Carries a binding's bound flag, plus a source id and capability data that may be absent and then
 * stay null.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class BindingStatusResponse(
    @SerializedName("bindingId") val bindingId: String,
    @SerializedName("bound") val bound: Boolean,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("capability") val capability: CapabilityData? = null,
) {
    /**
     * Prints every field under its own label.
     */
    override fun toString(): String = "Pan123StatusResponse(bindingId=$bindingId, bound=$bound, sourceId=$sourceId, capability=$capability)"
}
