/*
 * Fetches a source id to name map on the IO dispatcher and stores it on the fragment as aliasMap.
 * It then combines the fragment's paged media updates with its observed sources and collects each
 * combined value into the grid while the calling coroutine runs. If the label lookup fails, it
 * only logs and keeps an empty map.
 */
package com.garretec.tv.ui.home

import feeds.MediaFlow
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Loads the source labels, then combines the media flow with the source flow and
 * collects the result into the grid.
 */
class MediaGridLabelsLoader(
    private val fragment: AllMediaGridActivity.GridFragment) {
    suspend operator fun invoke() {
        var sourceLabels = emptyMap<String, String>()
        try {
            sourceLabels = withContext(Dispatchers.IO) { SourceLabelsCollector(fragment)() }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being swallowed by the broad
            // Exception handler below.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[MediaGridOptions] source labels unavailable; continue displaying media")
        }
        fragment.aliasMap = sourceLabels

        val homeAggregator = fragment.prefsLazy.value
        // conflate keeps only the newest paging value while downstream is still busy.
        val updates = homeAggregator.repository.pagingFlow.conflate()
        val mediaFlow = flow(MediaFlow(updates, homeAggregator))
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
        val sourcesFlow = fragment.cardLazy.value.observeSources()
        combine(mediaFlow, sourcesFlow, MediaGridTransform(3, null))
            .collect(ConnectionOptions(fragment))
    }
}
