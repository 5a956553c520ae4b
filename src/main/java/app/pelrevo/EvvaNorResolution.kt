/*
 * Gson model of a width and height pair, each 0 when the JSON omits it.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorResolution(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
)
