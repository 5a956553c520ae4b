/*
 * Gson response shape with a nullable code, a msg that defaults to empty, and optional data; @Keep
 * protects it from shrinking.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class EvvaNorVodUrlResponse(
    @SerializedName(
        "code"
    )
    val code: Int? = null,
    @SerializedName(
        "msg"
    )
    val msg: String = "",
    @SerializedName(
        "data"
    )
    val data: EvvaNorVodUrlData? = null,
)
