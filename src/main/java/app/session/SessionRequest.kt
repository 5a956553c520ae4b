package app.session

import androidx.media3.common.C
import androidx.media3.common.Player
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The session player's seek (SessionPlayer.handleSeek runs it on the main dispatcher in the player's
 * scope). Written from its caller and the second rendering of the same handler
 * (app/playback5/SeekCommandHandler): the next and previous commands first move the play queue's
 * selection one entry, then the player seeks to the given position (C.TIME_UNSET: the start).
 */
class SessionRequest(
    private val mediaItemIndex: Int,
    private val positionMs: Long,
    private val seekCommand: Int,
    private val sessionPlayer: SessionPlayer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.v("handleSeek(mediaItemIndex=$mediaItemIndex, positionMs=$positionMs, seekCommand=$seekCommand)")
        val queue = sessionPlayer.model.queue
        when (seekCommand) {
            Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> select(queue, queue.selectedIndex.value + 1)
            Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> select(queue, queue.selectedIndex.value - 1)
        }
        sessionPlayer.player.seekTo(if (positionMs == C.TIME_UNSET) 0L else positionMs)
    }

    /** Selects the queue entry at [index]; outside the list, the selection stays. */
    private fun select(queue: app.playback.queue.PlaybackQueue, index: Int) {
        val items = queue.items.value
        if (index !in items.indices) return
        queue.selectedIndex.value = index
        queue.selection.value = items[index]
    }
}
