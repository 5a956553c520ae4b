package app.items

import annotations3.ClassMarkerBinary

/**
 * Omitted site and official default to a YouTube-hosted, unofficial trailer.
 */
@ClassMarkerBinary
data class TrailerInfo(
    val key: String,
    val type: String,
    val name: String,
    val site: String = "YouTube",
    val official: Boolean = false
)
