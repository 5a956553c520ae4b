package app.trailer

import android.net.Uri

/**
 * A local video as the local browse screen and the navigator see it: the file path keys it, and
 * the title and thumbnail come from the media store. Year, overview, backdrop, rating, source and
 * genres are known only once the file has been scraped; callers pass "local_default" when
 * sourceId is null.
 */
class MediaCollection(
    @JvmField val path: String,
    @JvmField val title: String,
    @JvmField val thumbnailUri: Uri?,
    @JvmField val year: Int? = null,
    @JvmField val overview: String? = null,
    @JvmField val backdropUrl: String? = null,
    @JvmField val rating: Int? = null,
    @JvmField val sourceId: String? = null,
    @JvmField val genres: List<String>? = null
)
