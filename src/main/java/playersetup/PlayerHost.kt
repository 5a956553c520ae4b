package playersetup

import app.auth.callback.ManagedState
import app.playback.queue.PlaybackQueue
import app.player.ListenerForwarder
import app.player.PlayerControl
import app.subtitles.SubtitlePanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lazyFavorites.PlayerHolder
import media.MediaIdentity
import panels.PanelSurface
import player.PlayerManager
import playercallbacks.PlayerCallbacks
import kotlin.time.Duration

/**
 * The playback host that the Koin player module builds once (app/di/KoinModuleDefinitions kind 19):
 * the one player engine that the setup's handlers registered, the plugin services (the handlers'
 * own, then DanmuDisplayState and PlaybackReporter), the setup's callbacks, and the surface (the
 * callbacks' device volume), which app/subtitles/SubtitlePanel hands to the plugins. Written from its callers.
 *
 * On creation it joins them up as the plugins expect (app/auth/callback/ManagedState): the engine
 * reports to a [PlayerHolder] whose listeners include the player state, the play queue and its
 * manager (with the seek increments the session announces) are made, and each service is handed
 * the manager, the player state ([SubtitlePanel]) and a main-thread scope, then started.
 */
class PlayerHost(
    @JvmField val backend: PlayerControl,
    @JvmField val services: List<*>,
    @JvmField val callbacks: Any?,
) {
    @JvmField var surface: PanelSurface? = callbacks as? PanelSurface

    @JvmField val holder = PlayerHolder()
    @JvmField val queue = PlaybackQueue()
    @JvmField val manager = PlayerManager(queue)
    @JvmField val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    @JvmField val state: SubtitlePanel

    init {
        holder.current = backend
        backend.setSource(ListenerForwarder(0, holder))
        (callbacks as? PlayerCallbacks)?.let { options ->
            manager.identity = MediaIdentity(
                { options.seekBackIncrement.invoke() as Duration },
                { options.seekForwardIncrement.invoke() as Duration },
            )
        }
        state = SubtitlePanel(this, holder, queue)
        for (service in services) {
            if (service is ManagedState) {
                service.manager = manager
                service.state = state
                service.coroutineScope = scope
                service.release()
            }
        }
    }
}
