/*
 * Looks up every Emby item of one type that carries a given TMDB provider id, page by page, for
 * one user. Each loop iteration builds the Items URL with StartIndex and Limit, authorizes the
 * request, and suspends on OkHttp's asynchronous callback with a 4-second call timeout. It then
 * decodes the JSON page and keeps only items whose id has not been seen before. Paging stops on an
 * empty page, a page with no new ids, reaching the reported total, or a short page.
 */
package emby

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Emby provider lookup of the items behind one TMDB movie or series. */
class EmbyVersionFetcher(
	private val tmdbId: Int,
	private val userId: String,
	private val itemType: String,
	private val source: EmbyApi,
) {

	suspend fun fetch(): List<EmbyItem> {
		// Invalid arguments throw IllegalArgumentException before any request; for example, tmdbId
		// 0 or a blank userId.
		require(userId.isNotBlank() && tmdbId > 0)
		// The match is exact and case-sensitive, so "movie" is rejected.
		require(itemType == "Movie" || itemType == "Series")
		val out = mutableListOf<EmbyItem>()
		val seen = mutableSetOf<String>()
		var start = 0
		while (true) {
			// Trailing slashes are trimmed so the added path segments join cleanly; toHttpUrl
			// throws IllegalArgumentException for an unparsable base URL.
			val baseUrl = source.baseUrl.trimEnd('/').toHttpUrl().newBuilder()
			baseUrl.addPathSegment("Users")
			baseUrl.addPathSegment(userId)
			baseUrl.addPathSegment("Items")
			// For example, tmdbId 603 is sent as "tmdb.603".
			baseUrl.addQueryParameter("AnyProviderIdEquals", "tmdb.$tmdbId")
			baseUrl.addQueryParameter("IncludeItemTypes", itemType)
			baseUrl.addQueryParameter("Recursive", "true")
			baseUrl.addQueryParameter("Fields", "MediaSources,MediaStreams,ProviderIds,UserData,RunTimeTicks")
			baseUrl.addQueryParameter("StartIndex", start.toString())
			baseUrl.addQueryParameter("Limit", PAGE_SIZE.toString())
			val url = baseUrl.build()
			Timber.d(
				"[DetailVersions] Emby provider request source=%s tmdbId=%d type=%s start=%d",
				source.label, tmdbId, itemType, start,
			)
			val requestBuilder = Request.Builder().url(url)
			// authorize mutates the builder, so it must run before build().
			source.authorize(requestBuilder)
			val request = requestBuilder.build()
			val response = suspendCancellableCoroutine<Response> { continuation ->
				val call = source.client.newCall(request)
				// The call timeout bounds the whole call, not just connecting or reading.
				call.timeout().timeout(4, TimeUnit.SECONDS)
				// Cancelling the coroutine cancels the HTTP call.
				continuation.invokeOnCancellation { call.cancel() }
				call.enqueue(object : Callback {
					override fun onFailure(call: Call, e: IOException) {
						continuation.resumeWithException(e)
					}

					override fun onResponse(call: Call, response: Response) {
						// If the coroutine was already cancelled, the handler closes the response
						// so its body is not leaked.
						continuation.resume(response) { response.close() }
					}
				})
			}
			val result = response.use { r ->
				Timber.d("[DetailVersions] Emby provider response source=%s tmdbId=%d status=%d", source.label, tmdbId, r.code)
				// This check runs before isSuccessful so that 401 gets its own EmbyException
				// rather than the generic IOException.
				if (r.code == HTTP_UNAUTHORIZED) throw EmbyException("Emby login expired")
				if (!r.isSuccessful) throw IOException("Emby provider lookup HTTP ${r.code}")
				source.json.decodeFromString(EmbyItemsResponse.serializer(), r.body?.string().orEmpty())
			}
			val items = result.items.orEmpty()
			// Items with a null id are dropped, and so are ids already collected from earlier
			// pages.
			val page = items.filter { it.id?.let(seen::add) == true }
			out += page
			// The offset advances by the raw count, duplicates included; a page of 100 with 3
			// repeats adds 97 items to out but moves start to 100.
			start += items.size
			// An empty filtered page means nothing new arrived, which also stops a server that
			// keeps repeating the same page.
			if (items.isEmpty() || page.isEmpty()) break
			// Without a reported total, a short page marks the end
			val total = result.total
			// With total 250, the pages of 100, 100 and 50 bring start to 250 and paging ends;
			// without a total, a page of 40 ends it.
			val done = if (total != null) start >= total else items.size < PAGE_SIZE
			if (done) break
		}
		return out
	}

	private companion object {
		private const val HTTP_UNAUTHORIZED: Int = 401
		private const val PAGE_SIZE: Int = 100
	}
}
