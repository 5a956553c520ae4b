package lazyFavorites

import app.player.PlayerControl
import app.player.PlayerListener

/**
 * Holds the player engine in use ([current]) and the listeners that its events fan out to
 * (app/player/ListenerForwarder kind 0 calls each in order). Written from its callers,
 * app/subtitles/SubtitlePanel and ListenerForwarder.
 */
class PlayerHolder {
    @JvmField val listeners: MutableList<PlayerListener> = ArrayList()
    @JvmField var current: PlayerControl? = null
}
