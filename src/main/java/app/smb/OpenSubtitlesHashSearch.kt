/*
 * Pages through subtitle candidates matched by movie hash and file size. The circuit breaker and
 * rate limiter are checked first and either can end the search with an ErrorResult. Each page
 * request is built, sent and parsed in turn. Candidates from every page are added to one list.
 * Paging stops after ten pages, an empty page, a failed later page or the reported total.
 */
package app.smb

import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * 按 moviehash 分页搜索字幕候选。
 */
internal suspend fun OpenSubtitlesClient.searchByHash(
    mediaId: String,
    hash: String,
    fileSize: Long,
    languages: List<String>
): SubtitleSearchResult {
    // 熔断检查
    if (backoff.isOpen()) {
        logCircuitBreakerOpen(mediaId, "search_hash")
        return ErrorResult("Service temporarily unavailable due to circuit breaker")
    }
    if (!limiter.tryAcquire()) {
        logSkippedDefaulted(mediaId, HashEventKind.SEARCH_STARTED, HashLayer.LAYER2, reason = "download_rate_limited", extras = mapOf("action" to "search_hash"))
        return ErrorResult("Rate limit exceeded")
    }

    val allCandidates = mutableListOf<SubCandidate>()
    var currentPage = 1
    val maxPages = 10
    var searchedBy = "moviehash"

    try {
        // Each page takes its own limiter permit. When none is left, the loop ends and the pages
        // already read are returned as success.
        while (currentPage <= maxPages && limiter.tryAcquire()) {
            val response = executeGet(buildSearchRequest(hash, fileSize, null, null, languages, currentPage))
            limiter.recordRequest()
            // 返回 true 表示还需要继续请求下一页
            val hasNextPage = response.use { response ->
                if (!response.isSuccessful) {
                    // A failed first page is returned as an error. A later failed page ends
                    // paging, but the earlier pages' candidates are still returned as a success.
                    val errorResult = parseResponse(mediaId, response, "search_hash")
                    // This return inside the inline use leaves searchByHash itself, and use still
                    // closes the response.
                    if (currentPage == 1) return errorResult
                    return@use false
                }

                val body = response.body?.string().orEmpty()
                val json = JSONObject(body)
                val data = json.optJSONArray("data") ?: JSONArray()
                val candidates = parseCandidates(data)
                allCandidates.addAll(candidates)

                val totalCount = json.optInt("total_count", 0)
                val perPage = json.optInt("per_page", 20)

                // Example with perPage 20 and totalCount 45: after page 1, 20<45 moves on; after
                // page 2, 40<45 moves on; after page 3, 60<45 is false and paging stops.
                if (currentPage * perPage < totalCount && candidates.isNotEmpty() && currentPage < maxPages) {
                    currentPage++
                    true
                } else {
                    false
                }
            }
            if (!hasNextPage) break
        }

        // pages_scanned is the last page requested, not the number of pages that succeeded.
        logSuccessDefaulted(mediaId, HashEventKind.SEARCH_COMPLETED, HashLayer.LAYER2, extras = mapOf(
            "search_type" to searchedBy,
            "candidates_count" to allCandidates.size.toString(),
            "pages_scanned" to currentPage.toString(),
            "hash" to hash
        ))

        return SearchSuccess(allCandidates, searchedBy)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it reaches the coroutine instead of becoming a failure
        // result.
        throw e
    } catch (e: Exception) {
        return failureResult(mediaId, e, "search_hash")
    }
}
