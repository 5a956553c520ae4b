package app.media.sync

import zm.t0_2

/**
 * Has a message value and a notifyFailure callback.
 */
interface FetchListener {
    val message: t0_2
    fun notifyFailure()
}
