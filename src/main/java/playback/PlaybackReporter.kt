package playback

import androidx.room.MergedSuspendJobs
import timber.log.Timber
import panels.PanelView
import app.settings.SuspendTaskLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.auth.callback.ManagedState
import kotlinx.coroutines.flow.asStateFlow
import player.PlaybackState
import app.media.sync.LaunchBlock
import app.subtitles.SubtitlePanel
import kotlinx.coroutines.CoroutineScope

internal class PlaybackReporter : ManagedState {

    /** Selects which flow [start] collects. */
    val mode: Int

    /**
     * Constructing without arguments selects mode 1, which collects the player state flow in
     * start.
     */
    constructor() : super() {
        mode = 1
    }

    /**
     * Constructing with a list selects mode 0, which collects the current-item flow in start.
     */
    constructor(items: ArrayList<Any>) : super() {
        mode = 0
    }

    /**
     * Both branches launch into scope, so it must be ready before start is called.
     */
    override fun release() {
        // Any mode other than 0 takes the player-state branch.
        when (mode) {
            0 -> {
                val itemFlow = manager.queue.selection
                val task = MergedSuspendJobs(this, null)
                val transformed = itemFlow.onEach(task as suspend (Any?) -> Unit)
                val current = coroutineScope
                // Mode 0 runs on the scope's context plus Dispatchers.Main; mode 1 uses the
                // scope unchanged.
                transformed.launchIn(
                    CoroutineScope(current.coroutineContext.plus(Dispatchers.Main)),
                )
            }
            else -> {
                // Requires player to be a PlayerSession whose state is a MutableStateFlow;
                // otherwise the casts throw ClassCastException.
                val state = ((player as SubtitlePanel).list as MutableStateFlow<PlaybackState>).asStateFlow()
                val task = LaunchBlock(this, null, 26)
                state.onEach(task as suspend (PlaybackState) -> Unit).launchIn(coroutineScope)
            }
        }
    }

    /** The player state this plugin was given (ManagedState's state); room/MergedSuspendJobs kind 1 stops it. */
    val player: PanelView? get() = state

    /** Kind 26 of LaunchBlock: player state PLAYING or ERROR. */
    suspend fun handleToggle() = sendProgressEvent(this)

    /** Kind 26 of LaunchBlock: PAUSED. */
    suspend fun handleResume() = sendStartEvent(this)

    /** Kind 26 of LaunchBlock: STOPPED. */
    suspend fun handleStop() = sendStopEvent(this)

    fun startReporting() {
        coroutineScope.launch(block = SuspendTaskLambda(this, null, 24) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmStatic
        suspend fun sendProgressEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (reporter.manager.queue.selection.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        suspend fun sendStartEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (reporter.manager.queue.selection.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        suspend fun sendStopEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (reporter.manager.queue.selection.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun stopOnNullItem(reporter: PlaybackReporter, player: PanelView) {
            // Logs before stopping, so the change is recorded even if stop throws.
            Timber.d("Current item changed to null")
            player.stop()
        }
    }
}
