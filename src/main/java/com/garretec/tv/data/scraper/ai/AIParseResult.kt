/*
 * Holds one parsed-filename result read from JSON, accepting several key spellings, and picks a
 * display title based on the configured movie language.
 */
package com.garretec.tv.data.scraper.ai

import com.google.gson.annotations.SerializedName
import app.media5.AppConfig

/**
 * The alternate names let Gson fill each field from snake_case, camelCase or capitalized keys.
 * Confidence has no default, so the class has no no-arg constructor.
 */
data class AIParseResult(
    @SerializedName(value = "title", alternate = ["Title"])
    val title: String? = null,
    @SerializedName(value = "title_zh", alternate = ["titleZh", "Title_Zh"])
    val titleZh: String? = null,
    @SerializedName(value = "title_en", alternate = ["titleEn", "Title_En", "TitleEn"])
    val titleEn: String? = null,
    @SerializedName(value = "is_tv_show", alternate = ["isTvShow", "isTVShow", "IsTvShow"])
    val isTvShow: Boolean = false,
    @SerializedName(value = "is_documentary", alternate = ["isDocumentary", "IsDocumentary"])
    val isDocumentary: Boolean = false,
    val year: Int? = null,
    val confidence: Float,
    @SerializedName(value = "original_filename", alternate = ["originalFilename", "Original_Filename"])
    val originalFilename: String? = null
) {
    val displayTitle: String
        // Languages at ordinals 0 and 1 prefer the Chinese title, all others the English one
        get() = when (AppConfig.movieLanguage().ordinal) {
            // Blank localized titles are skipped. If both are null or blank, the raw title is
            // used, or an empty string when it is null.
            0, 1 -> titleZh?.takeIf { it.isNotBlank() } ?: titleEn?.takeIf { it.isNotBlank() } ?: title.orEmpty()
            else -> titleEn?.takeIf { it.isNotBlank() } ?: titleZh?.takeIf { it.isNotBlank() } ?: title.orEmpty()
        }
}
