/*
 * Generic wrapper holding a status code, an optional message and an optional typed payload.
 */
package app.pan123

import com.google.gson.annotations.SerializedName
import models.ModelMarker

@ModelMarker
data class Pan123Envelope<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
) {
    /**
     * True only when code is 0, which is also its default.
     */
    val isSuccess: Boolean
        get() = code == 0
}
