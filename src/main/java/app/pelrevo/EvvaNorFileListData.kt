/*
 * Holds a total count and a list of file items; the list defaults to empty instead of null.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorFileListData(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("list") val list: List<EvvaNorFileItem> = emptyList()
)
