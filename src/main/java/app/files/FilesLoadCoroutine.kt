/*
 * Extension functions that each start a long-lived collector in viewModelScope and pass what it
 * receives to a FilesViewModel handler or to _uiState. They cover source-monitor state, the media
 * source list, the set of source ids being scanned, and scan events. Calling one twice starts a
 * second collector.
 */
package app.files

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 持续收集来源状态
 */
internal fun FilesViewModel.observeSourceMonitor() {
    viewModelScope.launch {
        sourceMonitor.state.collect { state -> onSourceMonitorState(state) }
    }
}

/**
 * 加载媒体源列表
 */
internal fun FilesViewModel.loadMediaSources() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        try {
            mediaSourceRepository.getAllSources().collect { sources ->
                _uiState.update { it.copy(isLoading = false, mediaSources = sources, error = null) }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearing viewModelScope ends the coroutine instead
            // of being reported as a load error.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "📂 [FilesVM] ❌ 加载媒体源失败")
            _uiState.update { it.copy(isLoading = false, error = e.message) }
        }
    }
}

/**
 * 监听正在扫描的来源集合，并与上一次的集合比较
 */
internal fun FilesViewModel.observeActiveSources() {
    viewModelScope.launch {
        var previous: Set<String> = emptySet()
        scanCoordinator.activeIds.collect { ids ->
            onActiveSourcesChanged(previous, ids)
            // previous is updated after the handler runs, so the first emission is compared
            // against an empty set.
            previous = ids
        }
    }
}

/**
 * 监听扫描事件
 */
internal fun FilesViewModel.observeScanEvents() {
    viewModelScope.launch {
        scanCoordinator.events.collect { event -> handleScanEvent(event) }
    }
}
