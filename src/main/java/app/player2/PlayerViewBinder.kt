package app.player2

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * Puts a player on the player view, or takes it off with null (written from its callers:
 * LocalVideoPlayerFragment, EngineSwitchListener when the engine changes, PlayerActionCoroutine on
 * a recovery restart). The view is left alone when it already shows that player.
 */
class PlayerViewBinder {
    fun bind(playerView: PlayerView?, player: Player?) {
        if (playerView == null || playerView.player === player) return
        playerView.player = player
    }
}
