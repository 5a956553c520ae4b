/*
 * Collectors for the scan-scope screen that render view-model flows into status text, root
 * selection and widget visibility. One collector combines the roots, loading flag and selected
 * root id to decide between a loading text, an empty text, the root index prompt or loading a
 * chosen root's folders. The other collectors switch the progress bar and bottom actions as
 * loading and scanning change. Several collectors write `bottomActions`, so the latest emission
 * from any of them wins. Scanning and Idle both remove the pending `progressFallback` callback
 * from the main handler.
 */
package app.files

import android.view.View
import com.garretec.tv.ui.files.ScanScopeManagerActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

private suspend inline fun ScanScopeManagerActivity.collectLoadState() {
    combine(viewModel.roots, viewModel.isLoading, viewModel.selectedRootId) { roots, isLoading, selectedRootId ->
        ScopeLoadState(roots, selectedRootId, isLoading)
    }.collectLatest { state ->
        hasRenderedRoots = hasRenderedRoots || state.roots.isNotEmpty()
        showActiveRootIfNeeded(state)
        // The loading text appears only while nothing has been loaded. The early return skips the
        // rest of the rendering.
        if (state.isLoading && state.roots.isEmpty()) {
            statusView.text = if (state.selectedRootId.isNullOrBlank()) {
                "正在获取网盘信息..."
            } else {
                "正在获取目录信息..."
            }
            return@collectLatest
        }
        if (state.roots.isEmpty()) {
            statusView.text = if (state.selectedRootId.isNullOrBlank()) {
                "暂未获取到 123 云盘"
            } else {
                "该网盘暂未获取到可用目录"
            }
            return@collectLatest
        }
        // With no selection, the user is asked for an index, for example "已获取 3 个" when there are
        // three roots. A blank but non-null id goes to the lookup branch instead.
        when (val selectedRootId = state.selectedRootId) {
            null -> {
                statusView.text = "123 云盘已获取 ${state.roots.size} 个，输入网盘序号"
                renderRootSelectionInput(state.roots)
            }

            else -> {
                val root = state.roots.firstOrNull { it.id == selectedRootId }
                if (root == null) {
                    statusView.text = "未找到该云盘目录，输入网盘序号"
                    // A selected id with no matching root falls back to asking for an index again.
                    renderRootSelectionInput(state.roots)
                } else {
                    rootSelectionInput = null
                    // The root is selected before its folders are loaded. Clearing
                    // `rootSelectionInput` drops the index prompt.
                    viewModel.selectRoot(root)
                    viewModel.loadFolders()
                }
            }
        }
    }
}

private suspend inline fun ScanScopeManagerActivity.collectBusyLoadState() {
    viewModel.isLoading.collectLatest { loading ->
        bottomActions.visibility = if (loading) View.GONE else View.VISIBLE
    }
}

private suspend inline fun ScanScopeManagerActivity.collectBusyScanState() {
    viewModel.isScanning.collectLatest { scanning ->
        progressBar.visibility = if (scanning) View.VISIBLE else View.GONE
        bottomActions.visibility = if (scanning) View.GONE else View.VISIBLE
        if (scanning) {
            // Once scanning has started, the fallback callback is no longer needed, so it is
            // removed.
            mainHandler.removeCallbacks(progressFallback)
        }
    }
}

private suspend inline fun ScanScopeManagerActivity.collectScanState() {
    viewModel.scanState.collectLatest { state ->
        when (state) {
            is ScanState.Idle -> {
                progressBar.visibility = View.GONE
                bottomActions.visibility = View.VISIBLE
                mainHandler.removeCallbacks(progressFallback)
            }

            is ScanState.Loading, is ScanState.Scanning -> {
                progressBar.visibility = View.VISIBLE
                bottomActions.visibility = View.GONE
                if (state is ScanState.Scanning) {
                    statusView.text = "正在扫描：${state.currentFolder}"
                }
            }

            is ScanState.Done -> finishScanning()
            is ScanState.Error -> statusView.text = "扫描出现异常，请检查网络或网盘状态"
        }
    }
}
