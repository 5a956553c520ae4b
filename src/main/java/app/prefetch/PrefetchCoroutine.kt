/*
 * Returns a suspend coroutine block that starts playback reporting through the service's
 * playbackManager.
 */
package app.prefetch

import app.commands.RemoteControlService
import kotlinx.coroutines.CoroutineScope

internal fun prefetch2(
    remoteControlViewModel: RemoteControlService
): suspend CoroutineScope.() -> Unit = {
    remoteControlViewModel.playbackManager.startReporting()
}
