package app.auth.callback

import playback.PlaybackState
import app.player.dolby.PlayerState

interface ResultHandler {
    fun handle(result: Listener)
    /**
     * Each outcome has its own callback; cancellation carries a ManagedState, not a state.
     */
    interface Listener {
        fun onSuccess(state: PlaybackState)
        fun onError(state: PlayerState)
        fun onCancel(failure: ManagedState)
    }
}
