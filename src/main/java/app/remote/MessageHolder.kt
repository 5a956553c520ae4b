/*
 * Exposes one message as a StateFlow of unspecified type, together with a reset() operation.
 */
package app.remote

import kotlinx.coroutines.flow.StateFlow

interface MessageHolder {
    val message: StateFlow<*>
    fun reset()
}
