package playersetup

import app.player.PlayerControl
import panels.PanelSurface

/**
 * The playback host that the Koin player module builds once (app/di/ServiceDefinitions2 kind 19):
 * the one player engine that the setup's handlers registered, the plugin services (the handlers'
 * own, then DanmuDisplayState and PlaybackReporter), the setup's callbacks, and the surface the
 * video shows in, which app/subtitles/SubtitlePanel hands to the plugins. Written from its callers.
 */
class PlayerHost(
    @JvmField val backend: PlayerControl,
    @JvmField val services: List<*>,
    @JvmField val callbacks: Any?,
) {
    @JvmField var surface: PanelSurface? = null
}
