package androidx.compose.ui.platform

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.cards.CardPresenter
import app.di.factories.CardItemWithFlag
import app.loader.SearchComponents
import app.loader.SearchResultGroup
import app.loader.SearchViewModel
import com.garretec.tv.ui.search.SearchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * Written from its caller: the search screen's effect (`app/loader/SearchScreenContent` kind 1
 * starts it as a LaunchedEffect block of kind 8). The search bar takes the focus, then each list of
 * result groups that the view model publishes replaces the result rows: one row a group that found
 * anything, headed by the group's label, with a card a server item. The keyboard and voice searches
 * (`SearchQueryReset`) move the focus to [resultsFocus] themselves; [queryState] is the bar's text.
 */
@Suppress("UNCHECKED_CAST")
class SearchResultsEffect internal constructor(
    private val fragment: SearchFragment,
    private val viewModel: SearchViewModel,
    private val resultsFocus: FocusRequester,
    private val searchBarFocus: FocusRequester,
    private val queryState: MutableState<*>,
    private val components: SearchComponents,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        searchBarFocus.requestFocus()
        viewModel.results.collect { groups -> showResults(groups as List<SearchResultGroup>) }
    }

    private fun showResults(groups: List<SearchResultGroup>) {
        val rows = components.rowsAdapter
        rows.clear()
        for (group in groups) {
            if (group.items.isEmpty()) continue
            val cards = ArrayObjectAdapter(CardPresenter())
            for (item in group.items) {
                cards.add(CardItemWithFlag(item as BaseItemDto, false, false, 0))
            }
            rows.addItem(ListRow(HeaderItem(fragment.getString(group.labelRes)), cards))
        }
    }
}
