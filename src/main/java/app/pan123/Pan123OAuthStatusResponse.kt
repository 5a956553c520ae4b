/*
 * Holds an OAuth status string plus an optional BindingResponse and error message, decoded from
 * JSON by Gson.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123OAuthStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("binding") val binding: BindingResponse? = null,
    @SerializedName("error") val error: String? = null
)
