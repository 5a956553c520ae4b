/*
 * Exposes a message state and a failure callback for fetch progress.
 */
package app.media.sync

import kotlinx.coroutines.flow.StateFlow

interface FetchListener {
    val message: StateFlow<*>
    fun notifyFailure()
}
