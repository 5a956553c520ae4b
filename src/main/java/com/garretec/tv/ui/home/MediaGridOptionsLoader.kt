/*
 * Loads source labels on the IO dispatcher, stores them on the fragment, then watches the backend
 * state and the accounts together and passes each latest pair to FavoritesCollector. The labels
 * are assigned to genreMap before collection begins, so the collector starts with whatever labels
 * loaded. A failed label load falls back to an empty map.
 */
package com.garretec.tv.ui.home

import backend.emitBackendStates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Loads media grid options: source labels first, then the backend state
 * and the accounts observed together via [combine].
 */
suspend fun CoroutineScope.loadMediaGridOptions(fragment: AllMediaGridActivity.GridFragment) {
    val genreMap: Map<String, String> = try {
        withContext(Dispatchers.IO) {
            loadSourceNames(fragment)
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation propagating instead of being swallowed by the generic
        // Exception catch below.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "[MediaGridOptions] source labels unavailable; continue displaying media")
        // With an empty map the grid still shows media, just without source labels.
        emptyMap()
    }
    fragment.genreMap = genreMap
    loadRemainder(fragment)
}

/**
 * Continuation of [loadMediaGridOptions] after genreMap is set.
 */
private suspend fun CoroutineScope.loadRemainder(fragment: AllMediaGridActivity.GridFragment) {
    val preferenceStore = fragment.preferenceStoreLazy.value
    val backendKeys = preferenceStore.repository.observeCurrentBackendKey()
        .conflate()
    // Equal consecutive states are dropped so combine does not re-emit for them, and this upstream
    // work runs on Dispatchers.Default.
    val backendKeyFlow = flow { emitBackendStates(backendKeys, preferenceStore) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    val accountsFlow = fragment.viewModelLazy.value.observeAccounts()

    // Emits again whenever either source changes
    combine(backendKeyFlow, accountsFlow) { backendKey, accounts -> backendKey to accounts }
        .collect(FavoritesCollector(fragment))
}
