/*
 * Pairs an exposed mutable state flow with a reset operation.
 */
package app.media.sync

import kotlinx.coroutines.flow.MutableStateFlow

interface ViewSource {
    val stateFlow: MutableStateFlow<*>

    fun reset()
}
