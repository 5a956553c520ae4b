/*
 * Holds a status string read by Gson, with an optional binding and error message beside it.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

data class OAuthStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("binding") val binding: Pan123BindingResponse? = null,
    @SerializedName("error") val error: String? = null
) {
    /**
     * The printed name carries the Pan123 prefix.
     */
    override fun toString(): String =
        "Pan123OAuthStatusResponse(status=$status, binding=$binding, error=$error)"
}
