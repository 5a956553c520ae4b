/*
 * Turns a media3 seek command into navigator skips followed by a position seek on the
 * SessionPlayer's controller.
 */
package app.playback5

import androidx.media3.common.C
import androidx.media3.common.Player
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

private suspend fun SessionPlayer.handleSeek(
    mediaItemIndex: Int,
    positionMs: Long,
    seekCommand: Int,
) {
    val model = this.model
    Timber.v("handleSeek(mediaItemIndex=$mediaItemIndex, positionMs=$positionMs, seekCommand=$seekCommand)")

    // Next commands skip forward and previous commands skip back; any other command skips nothing
    // and only seeks.
    when (seekCommand) {
        Player.COMMAND_SEEK_TO_NEXT,
        Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> requireNavigator(model).skipToNext(false)
        Player.COMMAND_SEEK_TO_PREVIOUS,
        Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> requireNavigator(model).skipToPrevious()
    }

    // C.TIME_UNSET means no position was given, so the seek goes to zero.
    val position = if (positionMs == C.TIME_UNSET) Duration.ZERO else positionMs.milliseconds
    controller.seekTo(position)
}
