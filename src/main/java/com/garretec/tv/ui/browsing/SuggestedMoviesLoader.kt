package com.garretec.tv.ui.browsing

import android.content.Context
import app.media.sync.ItemFieldSets
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.SortOrder
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest
import rows.RowDefinition

/**
 * The suggestions screen's rows (SuggestedMoviesFragment): the browsed folder's eight most
 * recently played movies, each giving a "because you watched" row of up to seven similar items.
 * Written from its caller, with the queries of the suggestions' resume lookup (SwitchingSuspendLambda
 * kind 9) and row building (MultiTaskCoroutineLeftovers.addSuggestedRows).
 */
class SuggestedMoviesLoader(private val api: ApiClient) {
    suspend fun load(fragment: EnhancedBrowseFragment?, context: Context) {
        val screen = fragment ?: return
        val recent = withContext(Dispatchers.IO) {
            api.itemsApi.getItems(
                parentId = screen.folder?.id,
                includeItemTypes = setOf(BaseItemKind.MOVIE),
                sortBy = setOf(ItemSortBy.DATE_PLAYED),
                sortOrder = setOf(SortOrder.DESCENDING),
                limit = 8,
                recursive = true,
            ).content
        }
        val rows = ArrayList<RowDefinition>()
        for (item in recent.items) {
            val similar = GetSimilarItemsRequest(itemId = item.id, limit = 7, fields = ItemFieldSets.ITEM_FIELDS)
            rows.add(RowDefinition(context.getString(R.string.because_you_watched, item.name), similar, 0, false))
        }
        screen.loadRows(rows)
    }
}
