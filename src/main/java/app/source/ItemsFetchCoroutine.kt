/*
 * Builds an Emby user-items query from the constructor parameters, sends it through the client's
 * HTTP client with its auth headers, and decodes the JSON reply into a page of items plus an
 * optional total count. fetch is the only entry point, and any failure is logged and rethrown for
 * the caller to handle. The top-level helper runs a source scan under a 15-second limit and
 * reports a timeout as a socket timeout.
 */
package app.source

import androidx.appcompat.widget.e4_2
import app.emby.BaseItemDto
import app.emby.EmbyApiException
import app.emby.EmbyClient
import app.emby.EmbyItemsResponse
import app.http.HttpRequest
import app.http.RequestBuilder
import timber.log.Timber
import app.webdav.WebDavServer
import java.net.SocketTimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class ItemsFetchCoroutine(
    private val fields: String?,
    private val client: EmbyClient,
    private val parentId: String,
    private val userId: String,
    private val startIndex: Int,
    private val limit: Int,
    private val recursive: Boolean,
    private val sortBy: String?,
    private val sortOrder: String?
) {

    private val log = Timber

    suspend fun fetch(): Pair<List<BaseItemDto>, Int?> {
        val id=client.getSourceId()
        // When no fields list is given, the image tag fields are requested; this local shadows the
        // constructor value for the rest of fetch.
        val fields = fields ?: "ImageTags,PrimaryImageItemId,BackdropImageTags"

        return try {

            val urlBuilder = StringBuilder()
            urlBuilder.append(client.getServerUrl() + "/Users/" + userId + "/Items")
            urlBuilder.append("?ParentId=$parentId")
            urlBuilder.append("&StartIndex=$startIndex")
            urlBuilder.append("&Limit=$limit")
            urlBuilder.append("&Recursive=$recursive")
            urlBuilder.append("&IncludeItemTypes=Movie,Series,Season,Episode,Folder,BoxSet,CollectionFolder,Video,MusicVideo,Trailer")
            urlBuilder.append("&Fields=$fields")

            // Null or blank sort values are dropped, so no empty SortBy or SortOrder parameter is
            // ever sent.
            val safeSortBy = sortBy?.takeIf { it.isNotBlank() }
            if (safeSortBy != null) {
                urlBuilder.append("&SortBy=$safeSortBy")
            }

            val safeSortOrder = sortOrder?.takeIf { it.isNotBlank() }
            if (safeSortOrder != null) {
                urlBuilder.append("&SortOrder=$safeSortOrder")
            }

            val url = urlBuilder.toString()
            log.d("📂 [Emby][$id] Fetching items: url=$url"
            )

            val request = HttpRequest(
                RequestBuilder().apply {
                    url(url)
                    client.addAuthHeaders(this)
                }
            )

            // use closes the response even when a non-success status throws inside the block.
            client.getHttpClient().newCall(request).execute().use { response ->
                val code = response.code
                // A 401 becomes an EmbyApiException, so callers can tell an expired token apart
                // from other HTTP errors, which are thrown as plain Exceptions carrying the code
                // and message.
                if (!response.isSuccessful) {
                    when (code) {
                        401 -> {
                            log.w("📂 [Emby][$id] Token expired (401)")
                            throw EmbyApiException("Token expired, please login again")
                        }
                        else -> throw Exception("HTTP $code: ${response.message}")
                    }
                }

                // A missing body becomes an empty string, which the JSON decoder rejects, so it
                // ends up in the catch below.
                val body = response.body?.string() ?: ""
                log.d("📂 [Emby][$id] Response: ${body.take(200)}")

                val listResponse = client.getPrimaryJson().decodeFromString(EmbyItemsResponse.serializer(), body)
                // Null items are treated as an empty page, while totalCount stays null when
                // absent; 20 items with no total logs "total: unknown".
                val items = listResponse.items ?: emptyList()
                val totalCount = listResponse.totalRecordCount

                log.i("📂 [Emby][$id] Got ${items.size} items (total: ${totalCount ?: "unknown"}) from parent $parentId")

                Pair(items, totalCount)
            }

        } catch (e: Exception) {
            // Every failure, including the 401 case, is logged here and rethrown unchanged.
            log.e(e, "📂 [Emby][$id] Failed to get items from parent $parentId")
            throw e
        }
    }
}

suspend fun scanSourceWithTimeout(useCache: Boolean, host: String, port: Int, rawPath: String, userName: String?, password: String?, scope: e4_2, server: WebDavServer):String {
    return try {
        // withTimeout cancels the scan after 15000 ms, and its TimeoutCancellationException is
        // turned into a SocketTimeoutException so callers see an ordinary I/O timeout rather than
        // a cancellation.
        withTimeout(15000) {
            SourceScanCoroutine(useCache, host, port, rawPath, userName, password, scope, server).run()
        }
    } catch (e: TimeoutCancellationException) {
        throw SocketTimeoutException("连接超时")
    }
}
