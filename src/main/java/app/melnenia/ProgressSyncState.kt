package app.melnenia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether playback is active, for the Files tab's background scrape work to wait on: FilesViewModel
 * defers reasoning and progress tracking while [isPlaybackActive] (its older name [isFinished]) is
 * true, and collects [playbackState] to pause running jobs. Written from its callers; the app
 * module registers one. Nothing in the tree sets it yet, so it reports no playback.
 */
class ProgressSyncState {
    private val active = MutableStateFlow(false)

    val playbackState: StateFlow<Boolean>
        get() = active

    fun isPlaybackActive(): Boolean = active.value

    fun isFinished(): Boolean = isPlaybackActive()
}
