// Library code moved out of app/media/LookupFlow.kt (NOTES item 14); kept out of the build.
// R8 merged these flows of kotlinx.coroutines and the Jellyfin SDK into LookupFlow: the scoped collection of
// channelFlow/flowScope (0), combine over an array of flows as WorkManager's constraint tracker uses it (1), the
// SDK socket's message decoding (3, see app/socket2) and the abort-on-done collection behind take/first (the
// else branch). The project builds only kind 2 (StartupActivity's ready filter); the libraries run their own.
package app.media

import app.media.MapCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// cases of LookupFlow.collect
            0 -> {
                val block = a1.c_2(source as zm.l_2, collector, null, 3)
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopedCoroutine(continuation.context, continuation, 0)
                    x6.c_2.O(scope, true, scope, block)
                }
            }

            1 -> {
                val flows = source as Array<Flow<Any?>>
                SegmentCombiner.combine(
                    androidx.work.impl.constraints.k(0, flows),
                    androidx.work.impl.constraints.l_2(3, null, 0),
                    collector,
                    flows
                )
            }

            3 -> {
                (source as MapCollector).collect(SwitchFlowCollector(collector, 5))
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
