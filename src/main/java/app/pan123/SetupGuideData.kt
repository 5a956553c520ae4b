/*
 * Holds a titled list of setup steps and an optional help link read from JSON.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class SetupGuideData(
    @SerializedName("title") val title: String,
    @SerializedName("steps") val steps: List<String> = emptyList(),
    @SerializedName("helpUrl") val helpUrl: String? = null,
) {
    override fun toString(): String = "Pan123SetupGuideData(title=$title, steps=$steps, helpUrl=$helpUrl)"
}
