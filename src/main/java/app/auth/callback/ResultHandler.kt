package app.auth.callback

import playback.PlaybackSource
import app.player.dolby.PlayerState

interface ResultHandler {
    fun handle(result: Listener)
    /**
     * Each outcome has its own callback; cancellation carries a ManagedState, not a state.
     */
    interface Listener {
        fun onSuccess(state: PlaybackSource)
        fun onError(state: PlayerState)
        fun onCancel(failure: ManagedState)
    }
}
