/*
 * Routes one view-model flow, or a combination of several, into a collector bound to the file
 * browser activity, with the constructor's integer choosing the route. Each branch uses
 * collectLatest, so a new emission cancels a collector still handling the previous value.
 */
package app.files

import com.garretec.tv.ui.files.FileBrowserActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** Collects one of the view model's flows into [activity]; [variant] picks which one. */
class BrowserStateCollector(
    private val activity: FileBrowserActivity,
    private val variant: Int
) {
    /**
     * Suspends until the chosen flow completes or the calling coroutine is cancelled; the view
     * model is read once, when collection starts.
     */
    suspend fun runCollection() {
        val vm = activity.viewModel
        when (variant) {
            0 -> vm.selectionState.collectLatest(BrowserFlagCollector(activity, null, 1))
            1 -> vm.episodeState.collectLatest(FileBrowserSuspendLambda(activity, null, 0))
            2 -> vm.sourceLazy.collectLatest(BrowserFlagCollector(activity, null, 0))
            // Combine emits only after all four flows have produced a value, then feeds their
            // latest values through the combiner on each later emission.
            3 -> combine(
                vm.sourceState,
                vm.itemsState,
                vm.selectionState,
                vm.episodeState,
                BrowserStateCombiner(5, null, 0)
            ).collectLatest(FileBrowserSuspendLambda(activity, null, 1))
            4 -> vm.itemsState.collectLatest(BrowserCoroutine(activity, null, 0))
            5 -> vm.statsState.collectLatest(BrowserCoroutine(activity, null, 1))
            6 -> vm.scopeState.collectLatest(FileBrowserSuspendLambda(activity, null, 2))
            7 -> vm.focusState.collectLatest(FileBrowserSuspendLambda(activity, null, 3))
            8 -> vm.restoreState.collectLatest(FileBrowserSuspendLambda(activity, null, 4))
            9 -> combine(
                vm.loaderLazy,
                vm.pathText,
                vm.emptyText,
                vm.clockText,
                vm.recordState,
                LoadSeriesRunnable(null)
            ).collectLatest(BrowserCoroutine(activity, null, 2))
            else -> vm.statusState.collectLatest(FileBrowserSuspendLambda(activity, null, 5))
        }
    }
}
