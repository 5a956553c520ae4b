/*
 * Gson maps the snake_case keys logo_path and origin_country onto these properties, and only
 * logoPath is declared nullable with a default.
 */
package tmdb

import com.google.gson.annotations.SerializedName

data class TmdbCompany(
    val id: Int,
    val name: String,
    @SerializedName("logo_path") val logoPath: String? = null,
    @SerializedName("origin_country") val originCountry: String
)
