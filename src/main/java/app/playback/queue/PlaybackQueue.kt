package app.playback.queue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The play queue a player state empties when playback stops: the entries still to load, the
 * loaded ones, the published item list with its selection and selected index, and the pending
 * requests. Written from app/subtitles/SubtitlePanel.stop, its caller.
 */
class PlaybackQueue {
    @JvmField val pendingItems: MutableList<Any?> = ArrayList()
    @JvmField var position: Int = 0
    @JvmField val loadedItems: MutableList<Any?> = ArrayList()
    @JvmField val items: MutableStateFlow<List<Any?>> = MutableStateFlow(emptyList())
    @JvmField val selection: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)
    @JvmField val requests: MutableList<Any?> = ArrayList()

    /** The published item list, under the name the media session (app/session) reads it by. */
    fun queueFlow(): MutableStateFlow<List<Any?>> = items

    /**
     * Emits (null) each time no entry is selected, the queue ended or emptied: the media session service
     * (app/session/SessionServiceImpl, its BackgroundTaskLambda kind 9 takes no value) then cancels its notification.
     */
    fun endedFlow(): Flow<Nothing?> = selection.filter { it == null }.map { null }

    /** The selected index (-1: none). */
    fun currentIndexFlow(): MutableStateFlow<Int> = selectedIndex

    /** How many items the published list holds. */
    fun size(): Int = items.value.size
}
