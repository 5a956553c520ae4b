/*
 * Returns metadata for one query: "movie" and "tv" read cached TMDB details under cacheKey(label,
 * type, query), giving null without a cache store; any other conn has the AI client parse the
 * query.
 */
package app.scrape

import tmdb.TmdbMovieDetail
import tmdb.TmdbTvDetail

/** 查询元数据：movie / tv 只读缓存，其余把文件名交给 AI 解析。 */
private class FetchMetadataCoroutine(
    private val owner: CloudScraper,
    private val query: String,
    private val conn: String,
    private val label: Int,
) {
    suspend operator fun invoke(): Any? = when (conn) {
        "movie" -> owner.cacheStore?.readCached(TmdbMovieDetail::class.java, owner.cacheKey(label, "movie", query))
        "tv" -> owner.cacheStore?.readCached(TmdbTvDetail::class.java, owner.cacheKey(label, "tv", query))
        else -> owner.aiClient.parseFilename(query)
    }
}
