/*
 * Gson-mapped file entry with a required id and name, a size that defaults to 0 and an optional
 * MIME type.
 */
package app.pan123

import com.google.gson.annotations.SerializedName
import models.ModelMarker

@ModelMarker
data class Pan123FileInfo(
    @SerializedName("fileId") val fileId: String,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("mimeType") val mimeType: String? = null,
)
