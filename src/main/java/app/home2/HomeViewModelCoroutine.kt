package app.home2

import timber.log.Timber
import app.scan.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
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

private suspend fun HomeViewModel.loadHomeRows() {
        // The flag stays set only while the rows are being collected.
        released = true
        try {
            // The conflated buffer keeps only the newest change while buildHomeRows is still
            // running, so a burst of changes leads to one rebuild.
            val changes = repository.repository.observeAllMedia().buffer(Channel.CONFLATED)
            flow {
                changes.collect { change -> emit(repository.loadAggregatedRows("db_change")) }
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .catch { error -> Timber.e(error, "[HomeVM] observeAll flow error") }
                .collect { rows ->
                    updateRows(rows)
                }
        } finally {
            released = false
        }
    }

    /**
     * Observes the continue-watching source.
     */
    private suspend fun HomeViewModel.watchContinueWatchingSource() {
        contentRepository.provider.observeAll()
            .conflate()
            .distinctUntilChanged()
            .map { entries -> contentRepository.convertHistories(entries) }
            .catch {
                // An error is logged and ends the flow; later progress changes are no longer
                // observed and the last list shown stays.
                Timber.e(it, "[HomeVM] observeAll flow error")
            }
            .conflate()
            .collect { source ->
                updateContinueWatchingSource(source)
            }
    }

    /**
     * Comparing only the ids means updateSources runs when sources are added, removed or
     * reordered, not when other fields change.
     */
    private suspend fun HomeViewModel.loadAllSources() {
        mediaSourceDao.getAllSources()
            .map { sources -> sources.filter { it.type == SourceType.EMBY } }
            .distinctUntilChanged { old, new -> old.map { it.id } == new.map { it.id } }
            .conflate()
            .collect(HomeDataCollector(this, 2))
    }

    /**
     * Explicit one-shot load of the home media.
     */
    private suspend fun HomeViewModel.loadExplicitly() {
        try {
            Timber.i("[HomeLoad] explicit load started")
            updateRows(withContext(Dispatchers.Default) { repository.loadAggregatedRows("explicit") })
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the load ends the coroutine instead of showing an error
            // state.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[HomeVM] Error loading media")
            rowsState.value = HomeErrorState("Failed to load media: ${e.message}")
        }
    }

    private suspend fun HomeViewModel.loadRecommendations() {
        try {
            val items = coroutineScope { sourceRepository.getRecommendations() }
            heroCandidates = items
            Timber.i("[HomeVM] Recommendations loaded: ${items.size} items")
            val current = rowsState.value
            // If the state is not a success, the items are only stored in heroCandidates.
            if (current is HomeSuccessState) {
                rowsState.value = current.copy(recommendationItems = heroCandidates)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[HomeVM] Failed to load recommendations")
        }
    }

    private suspend fun HomeViewModel.recoverArtwork() {
        try {
            imageCache.purgeStaleImages()
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the scan and is not logged as a failure.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[ArtworkRecovery] scan failed; retry on next home refresh")
        }
    }

/** The continue-watching list goes to the row state as the collector's kind 1 hands it on. */
private suspend fun HomeViewModel.updateContinueWatchingSource(source: List<*>) {
    HomeDataCollector(this, 1).emit(source)
}

/** The periodic home refresh (HomeViewModel.scheduleRefresh): the artwork recovery scan. */
internal suspend fun HomeViewModel.refreshHomeContent() = recoverArtwork()

/**
 * The home view model's background jobs, one per [kind], launched as coroutine blocks (the Java
 * callers write `new HomeViewModelCoroutine(viewModel, null, kind)`):
 * 0 library rows (observed), 1 continue watching (observed), 2 Emby sources (observed),
 * 3 explicit one-shot load, 4 recommendations, other kinds the artwork recovery scan.
 */
class HomeViewModelCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadHomeRows()
            1 -> viewModel.watchContinueWatchingSource()
            2 -> viewModel.loadAllSources()
            3 -> viewModel.loadExplicitly()
            4 -> viewModel.loadRecommendations()
            else -> viewModel.recoverArtwork()
        }
    }
}
