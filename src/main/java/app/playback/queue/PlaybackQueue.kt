package app.playback.queue

import kotlinx.coroutines.flow.MutableStateFlow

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

    /** The selected index (-1: none). */
    fun currentIndexFlow(): MutableStateFlow<Int> = selectedIndex

    /** How many items the published list holds. */
    fun size(): Int = items.value.size
}
