/*
 * Library code that stood among the cases of SwitchingSuspendLambda (create and runCase), moved here whole
 * (NOTES item 14). None of it is the app's own: no project file constructs SwitchingSuspendLambda with these
 * kinds (the project callers use kinds 12, 16 and 18), and in the build the library runs its own classes.
 * Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: WorkManager's ConstraintTrackingWorker start lambda
 * - kind 2: Ktor server engine's "Responding at" start-up log per connector
 * - kind 3: Compose foundation text selection's main-dispatcher block
 * - kinds 19-23: Compose modifier-node coroutines (long-press delay from the view configuration, interaction
 *   counting, frame-clock loop, snapshotFlow collection)
 * - kind 24: Ktor io byte channel discard(Long.MAX_VALUE)
 * - kind 25: kotlinx.coroutines flow's launchIn block (collect the flow)
 */
package app.tv.coroutines

import androidx.compose.foundation.text.selection.t_2
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.v3_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.media.internal.b2_2
import org.slf4j.Logger
import pn.b1_2
import app.files.y_2
import app.tasks2.d0_2
import app.tasks2.e0_2
import app.tasks2.j1_2
import app.tasks2.n0_2
import app.tasks2.p1_2
import yg.v_2
import ym.s_2

        1 -> SwitchingSuspendLambda(state as ConstraintTrackingWorker, p2 as Continuation<Any?>, 1)
        2 -> SwitchingSuspendLambda(state as mh.z_2, p2 as Continuation<Any?>, 2)
        3 -> SwitchingSuspendLambda(state as nb.d_2, p2 as Continuation<Any?>, 3)
        19 -> SwitchingSuspendLambda(state as d0_2, p2 as Continuation<Any?>, 19)
        20 -> SwitchingSuspendLambda(state as e0_2, p2 as Continuation<Any?>, 20)
        21 -> SwitchingSuspendLambda(state as n0_2, p2 as Continuation<Any?>, 21)
        22 -> SwitchingSuspendLambda(state as j1_2, p2 as Continuation<Any?>, 22)
        23 -> SwitchingSuspendLambda(state as p1_2, p2 as Continuation<Any?>, 23)
        24 -> SwitchingSuspendLambda(state as v_2, p2 as Continuation<Any?>, 24)
            1 -> ConstraintTrackingWorker.f(state as ConstraintTrackingWorker)
            2 -> {
                val engine = (state as mh.z_2)
                for (connector in engine.n.a()) {
                    val host = connector.b()
                    // Windows cannot reach the wildcard address, so show the loopback address instead
                    val displayHost = if (nh.c_2.a.contains("windows") && host == "0.0.0.0") "127.0.0.1" else host
                    (
                        engine.c.B as Logger
                        )
                        .info("Responding at ${connector.type.a.lowercase()}://$displayHost:${connector.a()}")
                }
                Unit
            }
            3 -> {
                // Suspends until the block has finished on the main dispatcher.
                withContext(Dispatchers.Main, t_2(state as nb.d_2, null, 13))
                Unit
            }
            19 -> {
                val node = (state as d0_2)
                // l0 runs only after the full delay. If the coroutine is cancelled during the
                // delay, l0 is never invoked.
                delay((node.currentValueOf(d2_2.s) as v3_2).b())
                node.l0?.invoke()
                Unit
            }
            20 -> {
                val node = state as e0_2
                // The three holders start at 0 and are shared with the collector, so their values
                // persist across emissions.
                val firstRef = uj.b0_2(0)
                val secondRef = uj.b0_2(0)
                val thirdRef = uj.b0_2(0)
                val interactions = node.N.a()
                interactions.collect(gh.c_2(firstRef, secondRef, thirdRef, node, 3))
            }
            21 -> {
                ca.w_2.c(state as n0_2, null)
                Unit
            }
            22 -> {
                val node = state as j1_2
                node.X?.m()
                // The loop has no exit, so this coroutine ends only through cancellation or an
                // exception. X.m() runs once before the first frame and again after every pass.
                while (true) {
                    if (node.S != null) {
                        coroutineContext.monotonicFrameClock.withFrameNanos(b2_2(0, wc.a_2(18)))
                        // S is read again after the frame wait because it may have been cleared
                        // while the coroutine was suspended.
                        node.S?.b()
                    }
                    node.X?.m()
                }
            }
            23 -> {
                // snapshotFlow emits whenever snapshot state read inside the block changes.
                // collectLatest drops work still running for the previous value.
                snapshotFlow(b1_2(28, state as p1_2)).collectLatest(y_2(state as p1_2, null, 14))
                Unit
            }
            24 -> (state as v_2).b.g(Long.MAX_VALUE)

        25 -> SwitchingSuspendLambda(state as s_2, p2 as Continuation<Any?>, 25)
            25 -> {
                (state as s_2).collect()
                Unit
            }
