/*
 * Turns a stored source into a Flow chosen by kind: it either relays another flow through a
 * SwitchFlowCollector, emits an iterable's elements in order, or emits the source itself as one
 * value.
 */
package app.media

import app.media.sync.SwitchFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Several flow implementations sharing one class; [kind] selects how [source] is collected. */
class LookupFlow(val kind: Int, val source: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any kind other than 2, 4, 5 or 6 completes without emitting.
        when (this.kind) {
            2 -> {
                (source as Flow<Any?>).collect(SwitchFlowCollector(collector, 2))
            }

            4 -> {
                (source as Flow<Any?>).collect(SwitchFlowCollector(collector, 12))
            }

            5 -> {
                val it: Iterator<Any?> = (source as Iterable<Any?>).iterator()
                while (it.hasNext()) {
                    collector.emit(it.next())
                }
            }

            6 -> {
                collector.emit(source)
            }

        }
    }
}
