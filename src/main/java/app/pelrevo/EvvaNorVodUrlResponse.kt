package app.pelrevo

import com.google.gson.annotations.SerializedName

import annotations3.t_2

/**
 * Every field has a default, so a no-arg constructor exists for Gson.
 */
@t_2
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
