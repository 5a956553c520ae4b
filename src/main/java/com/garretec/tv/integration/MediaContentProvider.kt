/*
 * Answers a search query by turning the server's matching items into rows of a fixed-column
 * MatrixCursor. The query is resolved in query, fetched by loadMediaItems and mapped by row. The
 * API client and the image URL builder are resolved lazily on first use, so onCreate does no work.
 * Insert, delete and update change nothing.
 */
package com.garretec.tv.integration

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import app.media5.ImageUrls
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.koin.core.component.KoinComponent
import leanback.sync.MediaProviderDependencyProvider
import timber.log.Timber

/**
 * The launcher's global search: answers a suggestion query (the last path segment or the first
 * selection argument) with the server's movies, series and episodes whose name matches, as
 * SearchManager suggestion rows that open the item in the app. Read-only.
 */
class MediaContentProvider : ContentProvider(), KoinComponent {
    private val apiLazy = lazy(MediaProviderDependencyProvider(this, 0))
    private val imagesLazy = lazy(MediaProviderDependencyProvider(this, 1))

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Precedence: a non-blank first selection argument wins; otherwise the last path segment
        // unless it is the bare suggestion-query segment; otherwise empty. For example,
        // .../search_suggest_query/alien gives "alien".
        val query = selectionArgs?.firstOrNull()?.takeIf { it.isNotBlank() }
            ?: uri.lastPathSegment?.takeIf { it != SearchManager.SUGGEST_URI_PATH_QUERY }
            ?: ""
        // A missing or non-numeric limit parameter falls back to 10 items.
        val limit = uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT)?.toIntOrNull() ?: 10
        val cursor = MatrixCursor(COLUMNS)
        // Queries shorter than two characters return the empty cursor without contacting the
        // server.
        if (query.length < 2) return cursor
        // query is synchronous, so the suspending search blocks the calling thread until it
        // finishes or fails.
        val items = runBlocking { loadMediaItems(query, limit) }
        // The index becomes the _ID value, so ids run 0, 1, 2 in the server's result order.
        items.forEachIndexed { index, item -> cursor.addRow(row(index, item)) }
        return cursor
    }

    /** The matching items; an unreachable server or a missing session gives none. */
    suspend fun loadMediaItems(query: String, limit: Int): List<BaseItemDto> = try {
        val api = apiLazy.value as ApiClient
        // Without an access token no request is sent and no log entry is written.
        if (api.accessToken == null) emptyList()
        else api.itemsApi.getItems(
            GetItemsRequest(
                searchTerm = query,
                recursive = true,
                limit = limit,
                includeItemTypes = listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES, BaseItemKind.EPISODE),
            )
        ).content.items
    } catch (e: Exception) {
        Timber.w(e, "[GlobalSearch] query failed")
        emptyList()
    }

    private fun row(index: Int, item: BaseItemDto): Array<Any?> {
        val images = imagesLazy.value as ImageUrls
        // Episodes show their series name as the second line; other kinds show the production
        // year, or null if none.
        val subtitle = when (item.type) {
            BaseItemKind.EPISODE -> item.seriesName
            else -> item.productionYear?.toString()
        }
        // Values must stay in COLUMNS order. runTimeTicks are 100 ns units, so dividing by 10,000
        // gives milliseconds: 72,000,000,000 ticks becomes 7,200,000 ms, two hours.
        return arrayOf(
            index.toLong(),
            item.name,
            subtitle,
            images.getPrimaryImageUrl(item, false, 320, null),
            item.id.toString(),
            "android.intent.action.VIEW",
            item.productionYear?.toString(),
            item.runTimeTicks?.let { it / 10_000L },
        )
    }

    override fun getType(uri: Uri): String = SearchManager.SUGGEST_MIME_TYPE
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /**
         * The column order that row fills position by position; changing one requires changing the
         * other.
         */
        val COLUMNS = arrayOf(
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
            SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
            SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
            SearchManager.SUGGEST_COLUMN_DURATION,
        )

        /**
         * Static entry point for Java callers: a null query becomes empty and a limit of zero or
         * less becomes 10. The two-character minimum in query is not applied here.
         */
        @JvmStatic
        suspend fun loadMediaItems(provider: MediaContentProvider, query: String?, limit: Int): List<BaseItemDto> =
            provider.loadMediaItems(query.orEmpty(), if (limit > 0) limit else 10)
    }
}
