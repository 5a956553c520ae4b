/*
 * Suspending helpers on ScopeViewModel that watch one source's scan-scope rows through the DAO
 * flow. observeScopes and observeScopesInBackground differ only in which handlers receive the
 * start signal and each emitted list, and both suspend until their collector is cancelled.
 * refreshScopes reloads the scopes once and keeps the background watcher in lookaheadJob.
 */
package app.files

import androidx.lifecycle.viewModelScope
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 监听来源的刮削文件夹
 */
suspend fun ScopeViewModel.observeScopes(source: MediaSourceEntity) {
    val sourceId = source.id
    importEligibility.database.resourceLibraryScopeDao().observeBySourceId(sourceId)
        .onStart { onScopesObserveStarted(source) }
        .collect { scopes -> onScopesChanged(scopes) }
}

/**
 * 后台持续监听来源的刮削文件夹，由 refreshScopes 在任务未运行时拉起
 */
suspend fun ScopeViewModel.observeScopesInBackground(source: MediaSourceEntity) {
    val sourceId = source.id
    importEligibility.database.resourceLibraryScopeDao().observeBySourceId(sourceId)
        .onStart { onLookaheadStarted(source) }
        .collect { scopes -> onLookaheadScopes(scopes) }
}

/**
 * 刷新指定来源的刮削文件夹，并在后台监听任务未运行时重新拉起
 */
suspend fun ScopeViewModel.refreshScopes(source: MediaSourceEntity) {
    val sourceId = source.id
    try {
        reloadScopes(source)
        val existingJob = lookaheadJob
        // A new watcher starts only when none is stored or the stored one has ended, so repeated
        // refreshes don't stack collectors.
        if (existingJob == null || !existingJob.isActive) {
            lookaheadJob = viewModelScope.launch {
                observeScopesInBackground(source)
            }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Clearing refreshingState along with setting the error text takes the screen out of its
        // refreshing state, so the OK retry can be offered.
        errorState.value = "读取刮削文件夹失败，按 OK 重试"
        refreshingState.value = false
        Timber.e(error, "[Scope] refresh failed sourceId=%s", sourceId)
    }
}
