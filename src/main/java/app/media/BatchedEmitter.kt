/*
 * Sends each emitted value to the channel, indexed by the fixed batchSize rather than a running
 * count, then yields to other coroutines.
 */
package app.media

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class BatchedEmitter(
    val delegate: Channel<IndexedValue<Any?>>,
    val batchSize: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        delegate.send(IndexedValue(batchSize, value))
        yield()
    }
}
