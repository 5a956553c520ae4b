package app.media.sync

import java.io.Serializable

interface MediaFetcher {
    /**
     * The intro, outro and recap segments of one episode (by IMDb id, season and episode number).
     */
    suspend fun fetchMedia(
        categoryId: String,
        page: Int,
        pageSize: Int
    ): List<app.segments.ShowSegment>
}
