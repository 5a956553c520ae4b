package lookup

import app.loader.SearchResultGroup
import app.loader.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The lookup of one search category (MediaLookupContinuation kind 7 starts one per category): the
 * view model's item loader searches [query] among the item [kinds], and the items come back as
 * the group of [labelRes]. A failure is passed on to the caller's awaitAll.
 */
class CategorySearchTask(
    private val service: SearchViewModel,
    private val query: String,
    private val kinds: Collection<*>,
    private val labelRes: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> SearchResultGroup {
    override suspend fun invoke(scope: CoroutineScope): SearchResultGroup =
        SearchResultGroup(labelRes, service.repository.load(query, kinds) as List<*>)
}
