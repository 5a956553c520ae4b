package app.media.sync

import zm.i1_2

/**
 * stateFlow is star-projected, so observers cannot rely on its element type.
 */
interface ViewSource {
    val stateFlow: i1_2<*>

    fun reset()
}
