package app.search

import danmaku.AnimeSearchResults
import danmaku.DanmakuViewModel
import danmaku.DanmuApi
import kotlin.coroutines.Continuation

/**
 * The danmaku view model's search blocks by [kind], run with the data source (DanmakuViewModel.scan
 * publishes the state they return, or an ErrorState with the failure's message). Kind 2: the online
 * search of the danmaku side panel (app.player2.PanelActionHandler kind 6), the anime whose titles match
 * [keyword]; the results are also kept in the view model, so Back from an anime's episodes shows them
 * again (DanmakuViewModel.restoreResults). Written from that caller.
 */
class KeywordSearchTask(
    private val keyword: String,
    private val viewModel: DanmakuViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (DanmuApi) -> Any? {
    override suspend fun invoke(api: DanmuApi): Any? = when (kind) {
        2 -> {
            val animes = api.searchAnime(keyword).getOrThrow()
            viewModel.restoredResults = kotlin.Pair(keyword, animes)
            AnimeSearchResults(keyword, animes)
        }
        else -> throw IllegalStateException("KeywordSearchTask kind $kind has no body in the tree")
    }
}
