package com.garretec.tv.ui.browsing

import app.media.sync.ItemFieldSets
import app.task.ResultCallback
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import rows.RowDefinition

/**
 * The browse screen the fragment supplier opens for its view entries (a library or user view, under "folder"): one
 * row of the folder's items. Other callers add their rows themselves ([rows], [loadRows]) and take the screen's Koin
 * scope.
 */
class BrowseViewFragment : BrowseFolderFragment() {
    override suspend fun loadRows(callback: ResultCallback<RowDefinition>) {
        val folder = folderItem ?: return
        rows.add(RowDefinition(folder.name, GetItemsRequest(parentId = folder.id, fields = ItemFieldSets.ITEM_FIELDS), 40))
        callback.onResult(rows)
    }
}
