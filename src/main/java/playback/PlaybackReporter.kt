package playback

import androidx.room.u1_2
import app.log.Loggers
import app.player.PlayerControl
import app.settings.SuspendTaskLambda
import coroutines.CacheEntry2
import coroutines.CoroutineScopeWrapper
import flows.MutableFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import flows.TransformedFlow
import jobs.CoroutineLauncher
import app.auth.callback.ManagedState
import app.metadata2.MediaUtils
import session.PlayerSession
import app.media.sync.RetryDelayTask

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
    override fun start() {
        // Any mode other than 0 takes the player-state branch.
        when (mode) {
            0 -> {
                val itemFlow = MediaUtils.of(owner).itemFlow()
                val task = u1_2(this, null)
                val transformed = TransformedFlow(itemFlow, task)
                val current = scope
                // Mode 0 runs on the scope's context plus CacheEntry2.dispatcher; mode 1 uses the
                // scope unchanged.
                MutableFlowFactory.launchIn(
                    transformed,
                    CoroutineScopeWrapper(current.context.plus(CacheEntry2.dispatcher)),
                )
            }
            else -> {
                // Requires player to be a PlayerSession whose state is a MutableStateFlow;
                // otherwise the casts throw ClassCastException.
                val state = MutableFlowFactory.asReadonly((player as PlayerSession).state as MutableStateFlow)
                val task = RetryDelayTask(this, null, 26)
                MutableFlowFactory.launchIn(TransformedFlow(state, task), scope)
            }
        }
    }

    fun startReporting() {
        CoroutineLauncher.launch(scope, null, null, SuspendTaskLambda(this, null, 24), 3)
    }

    companion object {
        @JvmStatic
        suspend fun sendProgressEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (MediaUtils.of(reporter.owner).itemFlow().source.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        suspend fun sendStartEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (MediaUtils.of(reporter.owner).itemFlow().source.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        suspend fun sendStopEvent(reporter: PlaybackReporter) {
            // Only a missing current item is handled; any other value fails the cast
            if (MediaUtils.of(reporter.owner).itemFlow().source.value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun stopOnNullItem(reporter: PlaybackReporter, player: PlayerControl) {
            // Logs before stopping, so the change is recorded even if stop throws.
            Loggers.log.debug("Current item changed to null")
            player.stop()
        }
    }
}
