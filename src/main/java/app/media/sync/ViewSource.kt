package app.media.sync

import kotlinx.coroutines.flow.StateFlow

/**
 * stateFlow is star-projected, so observers cannot rely on its element type.
 */
interface ViewSource {
    val stateFlow: StateFlow<*>

    fun reset()
}
