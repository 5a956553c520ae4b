package app.media.sync

import java.io.Serializable

interface MediaFetcher {
    /**
     * The page is typed only as Serializable, so callers need the concrete type.
     */
    suspend fun fetchMedia(
        categoryId: String,
        page: Int,
        pageSize: Int
    ): Serializable
}
