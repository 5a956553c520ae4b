package com.garretec.tv.ui.browsing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ai.BackgroundService
import app.task.ResultCallback
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.jellyfin.sdk.model.api.BaseItemDto
import org.koin.android.ext.android.inject
import rows.RowDefinition

/**
 * Browses one library folder. The navigation arguments are "folder" (the folder item as JSON) and
 * "type_include" (an item-type name or null); subclasses build the rows in [loadRows] and hand them
 * back through [onResult].
 */
open class BrowseFolderFragment : EnhancedBrowseFragment(), ResultCallback<RowDefinition> {

    @JvmField var folderItem: BaseItemDto? = null
    @JvmField var typeInclude: String? = null

    @JvmField val presenterDelegate: Lazy<BackgroundService> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        folderItem = args?.getString("folder")?.let {
            runCatching { Json.decodeFromString(BaseItemDto.serializer(), it) }.getOrNull()
        }
        folder = folderItem
        typeInclude = args?.getString("type_include")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadRows(this@BrowseFolderFragment) }
    }

    /** Builds the folder's rows and passes them to [callback]; the base screen has none. */
    open suspend fun loadRows(callback: ResultCallback<RowDefinition>) {}

    override fun onResult(result: List<RowDefinition>) {
        loadRows(result)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
