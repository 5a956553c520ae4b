/*
 * Callbacks through which a player reports playback state changes and new video dimensions.
 */
package app.player

import player.PlaybackState

interface PlayerListener {
    fun onPlaybackEvent(state: PlaybackState)
    fun onVideoSizeChanged(width: Int, height: Int)
}
