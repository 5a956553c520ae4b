/*
 * Builds the genre rows for a library folder: it fetches the folder's genres on the IO dispatcher,
 * adds to rows one row per genre whose request lists the folder's items of that genre, searched
 * recursively and sorted by name, and then hands rows to the callback once.
 */
package com.garretec.tv.ui.browsing

import app.media.sync.ItemFieldSets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rows.RowDefinition
import app.task.ResultCallback
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.genresApi
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.koin.android.ext.android.inject

/**
 * Shows the items of a library folder grouped by genre.
 *
 * Creates one row per genre of the folder; each row queries the folder's items of that genre.
 */
class ByGenreFragment : BrowseFolderFragment() {

    private val api: ApiClient by inject()

    override suspend fun loadRows(callback: ResultCallback<RowDefinition>) {
        val folder = folderItem ?: return
        val childCount = folder.childCount ?: 0
        // A folder with no children, or with an unknown child count (read as 0), adds no rows, and
        // the callback is never called.
        if (childCount <= 0) return

        val genres = withContext(Dispatchers.IO) {
            api.genresApi.getGenres(parentId = folderItem?.id).content
        }

        for (genre in genres.items) {
            val request = GetItemsRequest(
                parentId = folder.id,
                sortBy = setOf(ItemSortBy.SORT_NAME),
                includeItemTypes = typeInclude?.let {
                    // A null type name, or one that matches no BaseItemKind, leaves
                    // includeItemTypes null rather than an empty set.
                    BaseItemKind.fromNameOrNull(it)
                }?.let { setOf(it) },
                recursive = true,
                fields = ItemFieldSets.ITEM_FIELDS,
                genres = setOf(genre.name ?: ""),
            )
            rows.add(RowDefinition(genre.name, request, 40, false))
        }

        callback.onResult(rows)
    }
}
