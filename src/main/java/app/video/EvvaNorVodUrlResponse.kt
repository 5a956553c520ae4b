/*
 * Holds the Gson-mapped VOD URL response envelope: nullable code, message and optional signed-URL
 * data.
 */
package app.video

import com.google.gson.annotations.SerializedName

import k1.s_2

@s_2
data class EvvaNorVodUrlResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("data")
    val data: EvvaNorVodUrlData? = null
)
