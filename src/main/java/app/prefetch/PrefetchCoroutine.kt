package app.prefetch

import kotlinx.coroutines.CoroutineScope

/**
 * This returns the block without running it; observe starts only when it is launched.
 */
internal fun prefetch2(
    remoteControlViewModel: RemoteControlViewModel
): suspend CoroutineScope.() -> Unit = {
    remoteControlViewModel.playbackRepository.startReporting()
}
