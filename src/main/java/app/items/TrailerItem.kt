package app.items

import android.net.Uri

/**
 * Size, duration, thumbnail, position and language are nullable; callers must handle absence.
 */
interface TrailerItem {
    val key: String
    val name: String
    val isOfficial: Boolean
    val type: String
    val width: Int?
    val height: Int?
    val duration: Int?
    val id: String
    val title: String
    val thumbnailUri: Uri?
    val position: Int?
    val language: String?
}
