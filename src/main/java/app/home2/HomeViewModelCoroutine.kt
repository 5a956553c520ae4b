package app.home2

import timber.log.Timber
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
            val changes = repository.dao.observeChanges().buffer(Channel.CONFLATED)
            flow {
                changes.collect { change -> emit(repository.buildHomeRows(change)) }
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .catch { error -> handleRowsError(error) }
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
        contentRepository.dao.observeProgress()
            .conflate()
            .distinctUntilChanged()
            .map { entries -> contentRepository.toContinueWatchingSource(entries) }
            .catch {
                // The error state is the last value sent, because catch ends the flow and later
                // progress changes are no longer observed.
                emit(ContinueWatchingSourceState.Error)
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
        sourceRepository.getAllSources()
            .map { sources -> sources.map { it.id } }
            .distinctUntilChanged()
            .conflate()
            .collect { sourceIds -> updateSources(sourceIds) }
    }

    /**
     * Explicit one-shot load of the home media.
     */
    private suspend fun HomeViewModel.loadExplicitly() {
        try {
            Timber.i("[HomeLoad] explicit load started")
            updateRows(withContext(Dispatchers.Default) { repository.getContinueWatching() })
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the load ends the coroutine instead of showing an error
            // state.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[HomeVM] Error loading media")
            mutableState.value = HomeErrorState("Failed to load media: ${e.message}")
        }
    }

    private suspend fun HomeViewModel.loadRecommendations() {
        try {
            val items = coroutineScope { recommendationRepository.fetchRecommendations() }
            previousHeroRows = items
            Timber.i("[HomeVM] Recommendations loaded: ${items.size} items")
            val current = mutableState.value
            // If the state is not a success, the items are only stored in previousHeroRows.
            if (current is HomeSuccessState) {
                mutableState.value = current.copy(heroRows = previousHeroRows)
            }
        } catch (e: Exception) {
            Timber.e(e, "[HomeVM] Failed to load recommendations")
        }
    }

    private suspend fun HomeViewModel.recoverArtwork() {
        try {
            tmdbImageCache.purgeStaleImages()
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the scan and is not logged as a failure.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[ArtworkRecovery] scan failed; retry on next home refresh")
        }
    }
