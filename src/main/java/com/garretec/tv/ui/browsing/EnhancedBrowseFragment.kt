package com.garretec.tv.ui.browsing

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SinglePresenterSelector
import app.cards.CardPresenter
import androidx.lifecycle.lifecycleScope
import app.di.factories.PagedItemAdapter
import app.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.koin.android.ext.android.inject
import rows.RowDefinition
import rows.RowQueries

/**
 * A browse screen made of rows, one per [RowDefinition]; each row shows what its query returns.
 */
open class EnhancedBrowseFragment : RowsSupportFragment() {

    /** Whether the screen takes the back key itself (the suggestions screen sets it false). */
    @JvmField var backPressedCallback: Boolean = true

    /** The row definitions of the screen, in order. */
    @JvmField val rows: ArrayList<RowDefinition> = ArrayList()

    @JvmField val rowsAdapter: ArrayObjectAdapter = ArrayObjectAdapter(ListRowPresenter())

    /** Presents the items of every row as cards. */
    @JvmField var presenterSelector: PresenterSelector? = SinglePresenterSelector(CardPresenter())

    /** The folder this screen browses, and the item type it is limited to. */
    @JvmField var folder: BaseItemDto? = null
    @JvmField var itemType: BaseItemKind? = null

    @JvmField val navigatorLazy: Lazy<Navigator> = inject()
    @JvmField val apiLazy: Lazy<ApiClient> = inject()

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = rowsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageSelected(this)
    }

    /** Called once the screen's view is up; subclasses load their rows here. */
    open fun onPageSelected(fragment: EnhancedBrowseFragment?) {}

    /**
     * Replaces the rows with [definitions]: each query runs in turn and a row is added for each
     * one that returns items. A previous load still running is cancelled.
     */
    open fun loadRows(definitions: List<RowDefinition>) {
        val snapshot = ArrayList(definitions)
        loadJob?.cancel()
        rowsAdapter.clear()
        loadJob = lifecycleScope.launch {
            for (definition in snapshot) {
                val items = runCatching {
                    withContext(Dispatchers.IO) { RowQueries.fetch(apiLazy.value, definition.query) }
                }.getOrDefault(emptyList())
                if (items.isEmpty()) continue
                val itemAdapter = PagedItemAdapter(requireContext(), items, presenterSelector, rowsAdapter)
                itemAdapter.retrieve()
                rowsAdapter.add(ListRow(HeaderItem(definition.headerText ?: ""), itemAdapter))
            }
        }
    }

    /** Loads the current row definitions again. */
    fun reload() {
        loadRows(rows)
    }
}
