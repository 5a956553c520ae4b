package com.garretec.tv.data.scraper.ai

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * AI-parsed response for a single item in a batch request.
 */
@Immutable
data class BatchAIParseResult(
    @SerializedName(value = "original_filename", alternate = ["originalFilename", "Original_Filename"])
    val originalFilename: String = "",
    @SerializedName(value = "title_zh", alternate = ["titleZh", "Title_Zh"])
    val titleZh: String? = null,
    @SerializedName(value = "title_en", alternate = ["titleEn", "Title_En", "TitleEn"])
    val titleEn: String? = null,
    @SerializedName(value = "title", alternate = ["Title"])
    val title: String? = null,
    val year: Int? = null,
    @SerializedName(value = "is_tv_show", alternate = ["isTvShow", "isTVShow", "IsTvShow"])
    val isTvShow: Boolean = false,
    @SerializedName(value = "is_documentary", alternate = ["isDocumentary", "IsDocumentary"])
    val isDocumentary: Boolean = false,
    val confidence: Float = 0.8f
)
