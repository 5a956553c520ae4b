package app.media

import app.media.MapCollector
import app.media.sync.SwitchFlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Several flow implementations sharing one class; [kind] selects how [source] is collected. */
class LookupFlow(val kind: Int, val source: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> {
                val block = a1.c_2(source as zm.l_2, collector, null, 3)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopedCoroutine(continuation.context, continuation, 0)
                    x6.c_2.O(scope, true, scope, block)
                }
            }

            2 -> {
                (source as zm.c_2).collect(SwitchFlowCollector(collector, 2))
            }

            3 -> {
                (source as MapCollector).collect(SwitchFlowCollector(collector, 5))
            }

            4 -> {
                (source as zm.u0_2).collect(SwitchFlowCollector(collector, 12))
            }

            5 -> {
                // Elements are emitted in iteration order; an empty iterable emits nothing and
                // completes.
                val it: Iterator<Any?> = (source as Iterable<Any?>).iterator()
                while (it.hasNext()) {
                    collector.emit(it.next())
                }
            }

            6 -> {
                // source is emitted as exactly one value, even when it is null.
                collector.emit(source)
            }

            else -> {
                // Marks aborts thrown for this collection; any other abort is rethrown.
                val owner = Any()
                // A fresh owner for each collection means nested collections each catch only their
                // own abort.
                val counter = vj.b0_2(0)
                try {
                    (source as LookupFlow).collect(RelayCollector(counter, collector, owner))
                } catch (e1: CollectAbort) {
                    // Identity comparison: an abort carrying a different owner belongs to an outer
                    // collection and must propagate.
                    if (e1.owner !== owner) {
                        throw e1
                    }
                }
            }
        }
    }
}
