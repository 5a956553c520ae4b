/*
 * Collects every Emby item that matches a TMDb id and an item type, paging through the user's
 * Items endpoint 100 items at a time. Each page is an authenticated OkHttp call, wrapped in a
 * cancellable coroutine with a 4-second call timeout, and is decoded with the client's JSON
 * decoder. Items are deduplicated by id across pages, in first-seen order. Paging stops on an
 * empty page, on a page with no new ids, or when the reported total or a short page shows that
 * nothing remains.
 */
package app.emby

import timber.log.Timber
import kotlin.coroutines.resumeWithException
import com.garretec.tv.data.scraper.ai.JobCancelHandler
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

suspend fun fetchDetailVersions(
    tmdbId: Int,
    providerId: String,
    type: String,
    client: EmbyClient
): List<EmbyItem> {
    // These checks throw IllegalArgumentException for a blank provider id, a non-positive TMDb id,
    // or a type other than Movie or Series.
    require(providerId.isNotBlank())
    require(tmdbId > 0)
    require(type == "Movie" || type == "Series")
    val items = mutableListOf<EmbyItem>()
    val seenIds = linkedSetOf<String>()
    var startIndex = 0
    val pageSize = 100
    while (true) {
        // Trailing slashes are trimmed before parsing, and toHttpUrl throws on a malformed server
        // URL.
        val url = client.serverUrl.trimEnd('/').toHttpUrl().newBuilder().apply {
            addPathSegment("Users")
            addPathSegment(providerId)
            addPathSegment("Items")
            addQueryParameter("AnyProviderIdEquals", "tmdb.$tmdbId")
            addQueryParameter("IncludeItemTypes", type)
            addQueryParameter("Recursive", "true")
            addQueryParameter("Fields", "MediaSources,MediaStreams,ProviderIds,UserData,RunTimeTicks")
            addQueryParameter("StartIndex", startIndex.toString())
            addQueryParameter("Limit", pageSize.toString())
        }.build()
        Timber.d(
            "[DetailVersions] Emby provider request source=%s tmdbId=%d type=%s start=%d",
            client.sourceId,
            tmdbId,
            type,
            startIndex
        )
        val request = Request.Builder().url(url).also { client.addAuthHeaders(it) }.build()
        // Enqueue the call with a 4s timeout and cancel it when the coroutine is cancelled
        val decoded = suspendCancellableCoroutine<Response> { continuation ->
            val call = client.httpClient.newCall(request)
            // The call timeout limits the whole call, from connecting through reading the response
            // body, not just a single phase.
            call.timeout().timeout(4L, TimeUnit.SECONDS)
            continuation.invokeOnCancellation(JobCancelHandler(call, 2) as (Throwable?) -> Unit)
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) = continuation.resumeWithException(e)
                // A response that arrives after cancellation is closed.
                override fun onResponse(call: okhttp3.Call, response: Response) = continuation.resume(response) { response.close() }
            })
        }.use { response ->
            Timber.d(
                "[DetailVersions] Emby provider response source=%s tmdbId=%d status=%d",
                client.sourceId,
                tmdbId,
                response.code
            )
            // A 401 becomes EmbyApiException and any other non-2xx code becomes IOException; use
            // closes the response in both cases.
            if (response.code == 401) throw EmbyApiException("Emby login expired")
            if (!response.isSuccessful) throw IOException("Emby provider lookup HTTP ${response.code}")
            // A missing body decodes from an empty string, which makes decodeFromString throw.
            client.primaryJson.decodeFromString(
                EmbyItemsResponse.Companion.serializer(),
                response.body?.string().orEmpty()
            )
        }
        val pageItems = decoded.items.orEmpty()
        // Items with a null id are dropped, and seenIds.add returns false for ids already taken
        // from an earlier page, so only new ids pass.
        val uniquePageItems = pageItems.filter { item -> item.id?.let(seenIds::add) == true }
        items.addAll(uniquePageItems)
        // The offset advances by the raw page size, not the unique count, so it follows the
        // server's own paging.
        startIndex += pageItems.size
        // With a total of 250, startIndex goes to 100, 200 and 250, and 250 < 250 ends the loop.
        // Without a total, a full page of 100 means more may follow.
        val hasMore = decoded.totalRecordCount?.let { startIndex < it.toInt() } ?: (pageItems.size >= pageSize)
        // Stopping on a page made only of repeated ids means a server that keeps returning the
        // same page cannot loop forever.
        if (pageItems.isEmpty() || uniquePageItems.isEmpty() || !hasMore) break
    }
    return items
}
