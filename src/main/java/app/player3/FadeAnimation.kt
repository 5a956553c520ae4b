/*
 * Animates state toward start from its current value when start and end differ; when they match
 * and state has a library state, runs SyncPolicy under state's sync context.
 */
package app.player3

import v.FanartLookup
import v.SyncPolicy
import v.runWith
import v5.Target

suspend fun FadeAnimation(
    start: Float,
    end: Float,
    state: FanartLookup,
    target: Target
) {
    if (start != end) {
        state.animateTo(start, state.currentValue.value)
    }

    if (start == end) {
        val libraryState = state.libraryState
        if (libraryState != null) {
            val isMarkedOpen = state.markedValue.value
            val isCurrentlyOpen = state.currentValue.value
            val targetOpen = target

            // Sync only runs when the marked or the current value differs from target.
            if (isMarkedOpen != targetOpen || isCurrentlyOpen != targetOpen) {
                runWith(state.syncContext) {
                    SyncPolicy(state, targetOpen, libraryState)
                }
            }
        }
    }
}
