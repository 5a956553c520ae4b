package app.auth.callback

import playback.PlaybackState
import app.player.dolby.PlayerState
import result.ScrapeResult

interface ResultHandler {
    fun handle(result: ScrapeResult)
    /**
     * Each outcome has its own callback; cancellation carries a ScrapeFailure, not a state.
     */
    interface Listener {
        fun onSuccess(state: PlaybackState)
        fun onError(state: PlayerState)
        fun onCancel(failure: ScrapeFailure)
    }
}
