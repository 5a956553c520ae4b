package app.filebrowser

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.flow.collectLatest

// Leftover (kept out): the scan-state and library-count collectors of Pan123AuthCoroutine.kt,
// moved here verbatim. They drive a Files screen with a sidebar (progress bar, delete button,
// scan-all action, status line, content library page: ScanUiModel, SidebarRouteSource,
// ContentSummary) that the built FilesFragment and its layout do not have; nothing calls them.

suspend fun FilesFragment.observeScanState() = scanCoordinator.scanState.collectLatest { state ->
    progressBar.visibility = if (state.isScanning) View.VISIBLE else View.GONE
    btnDeleteSource.isEnabled = !state.isScanning
    scanAllAction.isEnabled = !state.isScanning
    when (state) {
        is ScanUiModel.Running -> statusText.text = "正在扫描：${state.message} (${state.current}/${state.total})"
        is ScanUiModel.Completed -> {
            lastContentSignature = null
            statusText.text = "扫描完成：视频 ${state.videoCount} / 音乐 ${state.musicCount}"
        }
        is ScanUiModel.Failed -> statusText.text = state.message
        is ScanUiModel.Cancelled -> statusText.text = state.message
        ScanUiModel.Idle -> Unit
    }
}

suspend fun FilesFragment.observeScanLibrary() = scanCoordinator.libraryCounts.collectLatest { counts ->
    val currentSource = currentSource
    // Counts apply only while the shown source is the one being scanned. Other emissions are
    // ignored.
    if (currentSource is SidebarRouteSource.Source && currentSource.id == scanCoordinator.sourceId) {
        contentLibrary.setContent(listOf(ContentSummary(scanCoordinator.sourceId, counts.videoCount, counts.musicCount)))
        // The page total is videos plus music, so 12 videos and 3 tracks give 15.
        renderContentPage(currentSource, 1, counts.videoCount + counts.musicCount)
    }
}

/**
 * Collection runs only while the view is RESUMED and restarts on each resume. This call suspends
 * until the view lifecycle is destroyed.
 */
suspend fun FilesFragment.observeResumed() =  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    observeScanLibrary()
    }

