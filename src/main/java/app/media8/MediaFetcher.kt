/*
 * Declares a suspending fetch that takes a search string, two flags and an optional VideoQuality.
 * The default fetchWithKey forwards to fetch and drops realQueryKey, so only implementations that
 * override it use the key.
 */
package app.media8

import app.baidu.VideoQuality

interface MediaFetcher {

    suspend fun fetch(
        immediateSearch: String,
        expandedSearch: Boolean = false,
        eagerLoadAll: Boolean = false,
        currentItem: VideoQuality? = null
    ): Any?

    suspend fun fetchWithKey(
        immediateSearch: String,
        realQueryKey: String,
        expandedSearch: Boolean,
        eagerLoadAll: Boolean,
        currentItem: VideoQuality?
    ): Any? = fetch(
        immediateSearch = immediateSearch,
        expandedSearch = expandedSearch,
        eagerLoadAll = eagerLoadAll,
        currentItem = currentItem
    )
}
