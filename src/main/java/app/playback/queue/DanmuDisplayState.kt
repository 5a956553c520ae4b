package app.playback.queue

import app.auth.callback.ManagedState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * The queue service the playback set-up always adds (app/di/KoinModuleDefinitions kind 19), before
 * the reporter: once started it keeps the queue's selected entry in step with its selected index,
 * so that the plugins reading the selection (playback/PlaybackReporter) see the entry the session
 * selected. An index outside the list selects nothing. Written from its caller.
 */
class DanmuDisplayState : ManagedState() {
    override fun release() {
        val queue = manager.queue
        combine(queue.items, queue.selectedIndex) { items, index -> queue.selection.value = items.getOrNull(index) }
            .launchIn(coroutineScope)
    }
}
