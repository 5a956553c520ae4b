/*
 * Defines an item query whose default overloads delegate to queryItems.
 */
package app.progress2

import app.baidu.VideoQuality

interface ItemQueryService {
    suspend fun queryItems(query: String, isFavoriteOnly: Boolean, isRecursive: Boolean, mode: VideoQuality?): Any?

    suspend fun queryItemsAsync(query: String, sortKey: String, isFavoriteOnly: Boolean, isRecursive: Boolean, mode: VideoQuality?): Any? {
        // The default implementation ignores sortKey.
        return queryItems(query, isFavoriteOnly, isRecursive, mode)
    }

    suspend fun queryItemsWithDefaults(query: String, mode: VideoQuality? = null): Any? {
        // Both flags default to false.
        return queryItems(query, false, false, mode)
    }
}
