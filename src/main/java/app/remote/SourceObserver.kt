/*
 * Declares an observer that is started explicitly and exposes the current repository, or null, as
 * state.
 */
package app.remote

import kotlinx.coroutines.flow.StateFlow

interface SourceObserver {
    fun startObserving()

    val sourceObserverFlow: StateFlow<MediaSourceRepository?>
}
