/*
 * Declares a Flow that can return a copy of itself, buffered with a given coroutine context,
 * capacity and overflow policy.
 */
package app.media

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

@wm.q1_2
interface BufferedFlow<T> : Flow<T> {
    fun buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T>
}
