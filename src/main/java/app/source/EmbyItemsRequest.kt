/*
 * Fetches one page of child items under a parent from an Emby server on the IO dispatcher, and
 * returns the decoded items with the server's total count. The query URL is built from paging,
 * recursion, a fixed item-type filter and optional sort and field values. Headers come from
 * applyHeaders, and the call runs synchronously on httpClient. Every failure is logged and
 * rethrown unchanged.
 */
package app.source

import emby.EmbyApi
import emby.EmbyException
import emby.EmbyItem
import emby.EmbyItemsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber

/**
 * Get list of child items for the given parent ID.
 */
suspend fun EmbyApi.getItems(
    parentId: String,
    userId: String,
    sortBy: String?,
    sortOrder: String?,
    startIndex: Int,
    limit: Int,
    recursive: Boolean,
    fields: String?,
): Pair<List<EmbyItem>, Int?> = withContext(Dispatchers.IO) {
    val serverName = name

    try {
        // When fields is null, a default image-related field list is requested. An empty string is
        // sent as it is.
        val fieldsParam = fields ?: "ImageTags,PrimaryImageItemId,BackdropImageTags"

        // Null or blank sort values add nothing. For example, sortBy="SortName" with
        // sortOrder=null yields only "&SortBy=SortName".
        val sortParams = buildString {
            if (!sortBy.isNullOrBlank()) append("&SortBy=${sortBy}")
            if (!sortOrder.isNullOrBlank()) append("&SortOrder=${sortOrder}")
        }
        val url = "$serverUrl/Users/${userId}/Items?" +
                "ParentId=$parentId&StartIndex=$startIndex&Limit=$limit" +
                "&Recursive=$recursive&IncludeItemTypes=Movie,Series,Season,Episode,Folder,BoxSet,CollectionFolder,Video,MusicVideo,Trailer" +
                "&Fields=$fieldsParam" +
                sortParams

        Timber.d("📂 [Emby][$serverName] Fetching items: url=$url")

        val request = Request.Builder()
            .url(url)
        applyHeaders(request)

        val response = httpClient.newCall(request.build()).execute()

        response.use {
            if (!it.isSuccessful) {
                // A 401 becomes an EmbyException, so callers can tell an expired token apart from
                // other HTTP errors, which are thrown as plain Exception.
                if (it.code == 401) {
                    // Token invalid/expired — do NOT automatically retry with password re-auth.
                    Timber.w("📂 [Emby][$serverName] Token expired (401)")
                    throw EmbyException("Token expired, please login again")
                }
                throw Exception("HTTP ${it.code}: ${it.message}")
            }
            val bodyStr = it.body?.string() ?: ""
            Timber.d("📂 [Emby][$serverName] Response: ${bodyStr.take(200)}")

            val parsed = json.decodeFromString(EmbyItemsResponse.serializer(), bodyStr)
            // A missing Items array is treated as an empty page. A missing total stays null and is
            // returned as null.
            val items = parsed.items ?: emptyList()
            val total = parsed.totalCount

            Timber.i("📂 [Emby][$serverName] Got ${items.size} items (total: ${total ?: "unknown"}) from parent $parentId")
            Pair(items, total)
        }
    } catch (e: Exception) {
        Timber.e(e, "📂 [Emby][$serverName] Failed to get items from parent $parentId")
        throw e
    }
}
