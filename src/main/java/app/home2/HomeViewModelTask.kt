/*
 * Runs one home-screen job against a HomeViewModel, chosen by caseId. Cases 0 to 2 collect
 * database flows and return only when those flows end or the caller is cancelled. Cases 3 and 4
 * are one-shot loads that write rows or recommendations back into the view model. Any other id
 * runs an artwork scan, and a scan failure is logged rather than thrown.
 */
package app.home2

import timber.log.Timber
import app.remote.FlowKindMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class HomeViewModelTask(
    private val caseId: Int,
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                // isActive stays true while the source gate is being collected and is reset in
                // finally, including when collection is cancelled or the flow ends.
                viewModel.isActive = true
                try {
                    val sourceRepository = viewModel.sourceRepository
                    // Conflated buffering keeps only the newest source list while the collector is
                    // still busy loading rows.
                    val sources = sourceRepository.dao.observeAll().buffer(Channel.CONFLATED)
                    flow {
                        sources.collect { list ->
                            emit(list.any { it.enabled && it.status.contains("ok", ignoreCase = true) })
                        }
                    }
                        .distinctUntilChanged()
                        .flowOn(Dispatchers.IO)
                        .catch { e -> Timber.e(e, "[HomeVM][SourceGate] source flow error") }
                        .collect { hasUsableSource ->
                            Timber.i("[HomeVM][SourceGate] enabled_usable_source=$hasUsableSource")
                            // distinctUntilChanged means loads run only when the gate value
                            // changes: emissions true, true, false, true call getRows and
                            // loadWatchlist twice.
                            if (hasUsableSource) {
                                viewModel.getRows()
                                viewModel.loadWatchlist()
                            }
                        }
                } finally {
                    viewModel.isActive = false
                }
            }

            1 -> {
                val rowMapper = viewModel.rowMapper
                // Conflating both before and after the mapping skips intermediate database
                // snapshots while the mapper or the collector is still running.
                rowMapper.dao.observeAll()
                    .conflate()
                    .distinctUntilChanged()
                    .map { entries -> rowMapper.mapContinueWatching(entries) }
                    .catch { e ->
                        Timber.e(e, "❌ [HomeVM] observeAll flow error")
                    }
                    .conflate()
                    .collect { next ->
                        if (next.isNotEmpty()) {
                            // An empty mapped list never overwrites the current items, so removing
                            // all entries leaves the previous items in place.
                            viewModel.continueWatchingItems = next
                        } else {
                            Timber.d("⏭️ [HomeVM] Keep existing continuewatching.kt items during empty observeAll pulse")
                        }
                    }
            }

            2 -> {
                // Quality values are only logged here; nothing in the view model is updated.
                viewModel.mediaSourceDao.getAllSources()
                    .map { sources -> sources.map { FlowKindMapper.mapFlowKindToQuality(it.flowKind) } }
                    .distinctUntilChanged()
                    .conflate()
                    .collect { Timber.d("Quality chips updated: $it") }
            }

            3 -> {
                try {
                    Timber.i("[HomeLoad] explicit load started")
                    val sourceRepository = viewModel.sourceRepository
                    // Only the first element of allMedia's result is used as input for the rows.
                    val items = withContext(Dispatchers.IO) {
                        sourceRepository.allMedia().first
                    }
                    viewModel.updateRows(items)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it does not replace the rows with an error
                    // state.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "[HomeVM] Error loading media")
                    // Any other failure replaces rowsState with an error that carries the
                    // exception message.
                    viewModel.rowsState.value =
                        HomeErrorState("Failed to load media: ${e.message}")
                }
            }

            4 -> {
                try {
                    val store = viewModel.watchProgressStore
                    val recommendations = coroutineScope {
                        store.recommendationRows()
                    }
                    // favoriteRows is set whatever the current rows state; rowsState is copied
                    // with the new recommendations only when it is already a success state.
                    viewModel.favoriteRows = recommendations
                    Timber.i("[HomeVM] Recommendations loaded: ${recommendations.size} items")
                    viewModel.rowsState.value.let { current ->
                        if (current is HomeSuccessState) {
                            viewModel.rowsState.value = current.copy(recommendationItems = viewModel.favoriteRows)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only logged; favoriteRows and rowsState keep their previous
                    // values.
                    Timber.e(e, "[HomeVM] Failed to load recommendations")
                }
            }

            else -> {
                try {
                    viewModel.preferences.scanArtwork()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed scan is logged as a warning and is not retried within this run.
                    Timber.w(e, "[ArtworkRecovery] scan failed; retry on next home refresh")
                }
            }
        }
    }
}
