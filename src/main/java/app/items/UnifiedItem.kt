package app.items

import android.net.Uri

/**
 * An item of the home rows: a local file, a server item or a series. Thumbnail, backdrop, year,
 * overview, TMDB id and source are nullable; callers must handle absence.
 */
interface UnifiedItem {
    val mediaType: String?
    val backdropPath: String?
    val isDocumentary: Boolean
    val year: Int?
    val overview: String?
    val backdropFocalY: Int?
    val tmdbId: Int?
    val id: String
    val title: String
    val thumbnailUri: Uri?
    val backdropFocalX: Int?
    val sourceId: String?
}
