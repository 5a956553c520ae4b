/*
 * Subscribes to one of two state flows when release is called, choosing by variant: the manager's
 * current item or the subtitle panel's state. Each emission runs a private suspend handler inside
 * the scope supplied by the base class. observe starts a separate one-off handler in that same
 * scope.
 */
package app.playback.reporter

import kotlin.reflect.c0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import player.Player
import app.scoped.base.ManagedStateBase
import timber.log.Timber
import app.subtitle.panel.SubtitlePanel

class PlaybackReporter : ManagedStateBase {
    /** 0 observes the current item, any other value observes the panel state. */
    val variant: Int

    /**
     * The no-argument form selects the subtitle panel branch in release.
     */
    constructor() : super() {
        variant = 1
    }

    /**
     * The list form selects the current-item branch in release.
     */
    constructor(list: ArrayList<*>) : super() {
        variant = 0
    }

    override fun release() {
        when (variant) {
            // Variant 0 collects on the main dispatcher added to the base scope and calls
            // reportStart on each emission. The else branch casts requireState to SubtitlePanel,
            // so any other state type throws at that cast.
            0 -> c0_2.J(requireManager()).currentItem()
                .onEach { reportStart() }
                .launchIn(requireScope() + Dispatchers.Main)
            else -> (requireState() as SubtitlePanel).state.asStateFlow()
                .onEach { reportUpdate() }
                .launchIn(requireScope())
        }
    }

    /**
     * Handle playback stopped event.
     */
    private suspend fun reportStop() {
        if (c0_2.J(requireManager()).currentItem().value != null) {
            throw ClassCastException()
        }
    }

    /**
     * Logs the change first and then stops the given player.
     */
    private fun stopOnNullItem(player: Player) {
        Timber.d("Current item changed to null")
        player.stop()
    }

    /**
     * Handle playback progress update.
     */
    private suspend fun reportUpdate() {
        if (c0_2.J(requireManager()).currentItem().value != null) {
            throw ClassCastException()
        }
    }

    private suspend fun reportStart() {
        if (c0_2.J(requireManager()).currentItem().value != null) {
            throw ClassCastException()
        }
    }

    /**
     * Returns at once and runs reportStop in a new coroutine of the base scope.
     */
    fun observe() {
        requireScope().launch {
            reportStop()
        }
    }
}
