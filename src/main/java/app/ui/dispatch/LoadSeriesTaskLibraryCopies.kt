// Library code moved out of app/ui/dispatch/LoadSeriesTask.kt (NOTES item 14); kept out of the build.
// R8 merged these suspend blocks of the libraries into LoadSeriesTask: Compose Material ripple state layer (kind 0),
// Compose runtime and ui platform (2, 9-12, 21, 28), kotlinx.coroutines flow operators (4-6), Compose foundation
// text classification, gestures and scrolling (8, 16-20), Room (13), WorkManager constraint trackers (14, 15) and
// Coil network fetching (22, 23). No project file constructs LoadSeriesTask with these kinds; the libraries run
// their own classes.
package app.ui.dispatch

import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.state.FlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// constructors and cases of LoadSeriesTask.invoke(value): when (kind) {
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(8, classifier, block)

    /**
     * For kind 22 the first value is null, and the block receives the response only after case
     * 22's status check passes.
     */
    constructor(block: suspend (b8.t_2) -> Any?) : this(22, null, block)

            0 -> {
                // animateTo suspends until the value reaches 0 with the given spec, or until the
                // animation is cancelled or interrupted.
                val animatable = (first as AnimationHolder).animatable as Animatable<Float, *>
                animatable.animateTo(0f, second as AnimationSpec<Float>)
                Unit
            }
            /**
             * Collects updates through a collector built from second; this suspends until the flow
             * completes.
             */
            2 -> {
                (first as FlowHolder).updates.collect(ag.c2_2(0, second as b1.i2_2))
                Unit
            }
            4 -> {
                (second as an.e_2).a(value as ProducerScope<Any?>)
                Unit
            }
            5 -> {
                (second as an.f_2).i(value as FlowCollector<Any?>)
                Unit
            }
            6 -> {
                (first as Flow<Any?>).collect(second as an.z_2)
                Unit
            }
            8 -> {
                // A null classifier makes this case return null without calling the block;
                // otherwise the block's result is returned.
                val classifier = first as TextClassifier?
                if (classifier != null) {
                    (second as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
            9 -> {
                val session = value as androidx.compose.ui.platform.r2_2
                val owner = second as androidx.compose.ui.platform.d1_2
                // Suspends until cancelled
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = owner.z
                    val delegate = service.a
                    // The delegate is started and stored in b before the cancellation handler is
                    // registered; if the coroutine is already cancelled by then,
                    // invokeOnCancellation runs the handler at once.
                    delegate.b()
                    service.b.set(f3.e0_2(service, delegate))
                    continuation.invokeOnCancellation(
                        androidx.compose.ui.platform.x0_2(3, session, owner) as (Throwable?) -> Unit
                    )
                }
            }
            10 -> {
                val recomposer = first as b1.t3_2
                val view = second as View
                // Waits for the first value of u that passes the q3_2 predicate.
                try {
                    (recomposer.u as Flow<Any?>).first(b1.q3_2(2, null, 0) as suspend (Any?) -> Boolean)
                } finally {
                    // This cleanup runs on completion, failure or cancellation. The tag is cleared
                    // only if it still refers to this recomposer, so a tag set by another
                    // recomposer is kept.
                    if (androidx.compose.ui.platform.j4_2.b(view) === recomposer) {
                        view.setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            /**
             * Collect on a SharedFlow never returns normally, so this case ends only through
             * cancellation or an exception.
             */
            11 -> {
                (first as SharedFlow<Any?>).collect(ag.c2_2(1, second as androidx.compose.ui.platform.y2_2))
            }
            12 -> {
                (first as Flow<Any?>).collect(androidx.lifecycle.j_2(second as ProducerScope<Any?>, 0))
                Unit
            }
            13 -> {
                val onDone = second as () -> Unit
                // onDone runs in finally, so it is called whether d3_2.b completes, throws or is
                // cancelled.
                try {
                    androidx.room.d3_2.b(first as androidx.room.d3_2)
                } finally {
                    onDone()
                }
                Unit
            }
            14 -> {
                // If the coroutine is cancelled during the one-second wait, nothing is logged or
                // sent. trySend does not suspend, so when the channel is closed or cannot take the
                // value, c_2(7) is dropped without an error.
                delay(1000L)
                k7.c0_2.e().a(
                    androidx.work.impl.constraints.m_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(androidx.work.impl.constraints.c_2(7))
                Unit
            }
            15 -> {
                val scope = value as ProducerScope<Any?>
                val controller = second as androidx.work.impl.constraints.controllers.b_2
                val listener = androidx.work.impl.constraints.controllers.a_2(controller, scope)
                val tracker = controller.a
                // The add and the start of the tracker happen under one lock, so two collectors
                // cannot both see a size of 1.
                synchronized(tracker.d) {
                    // A listener already in the set is not added again and receives no initial
                    // value.
                    if ((tracker.f as LinkedHashSet<Any?>).add(listener)) {
                        // The first listener starts the tracker
                        if ((tracker.f as LinkedHashSet<Any?>).size == 1) {
                            tracker.e = tracker.d()
                            k7.c0_2.e().a(
                                androidx.work.impl.constraints.trackers.f_2.a,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.e
                            )
                            tracker.g()
                        }
                        // Each newly added listener receives the current e at once, including the
                        // listener that started the tracker.
                        listener.a(tracker.e)
                    }
                }
                // awaitClose suspends until the producer scope is closed or cancelled, then runs
                // the m_2 block built from controller and listener.
                scope.awaitClose(ag.m_2(10, controller, listener) as () -> Unit)
                Unit
            }
            16 -> {
                // The launched job is cancelled in finally whether receive returns, throws or is
                // cancelled, so it lives only while this case waits. The received j1_2 is this
                // case's result.
                val job = (value as CoroutineScope).launch(block = b0.k1_2(2, null, 0) as suspend CoroutineScope.() -> Unit)
                try {
                    (second as ReceiveChannel<Any?>).receive() as b0.j1_2
                } finally {
                    job.cancel(null)
                }
            }
            17 -> {
                val scope = value as CoroutineScope
                val state = second as b0.q1_2
                try {
                    // Loops while the scope is active, passing each received event with two sizes
                    // converted through Q0 to q1_2.a. If the channel is closed, receive throws and
                    // the loop exits through finally, which always resets g to null.
                    while (scope.isActive) {
                        val event = (state.f as ReceiveChannel<Any?>).receive() as b0.j1_2
                        val density = state.e as s3.c_2
                        val firstPx = density.Q0(b0.i1_2.a)
                        val secondPx = density.Q0(b0.i1_2.b)
                        b0.q1_2.a(state, state.b as b0.b3_2, event, firstPx, secondPx)
                    }
                } finally {
                    state.g = null
                }
                Unit
            }
            18 -> {
                (first as b0.b3_2).f(x.r1_2.UserInput, second as Function2<Any?, Any?, Any?>)
                Unit
            }
            19 -> {
                val event = first as b0.y_2
                // When b is set, sign -1 negates both dx and dy.
                val sign = if (event.b) -1.0f else 1.0f
                val scrollable = (second as b0.u2_2).l0
                val packed = event.a
                // The long holds two float bit patterns, x in the high 32 bits and y in the low
                // 32; for example, packed 0x3F800000_40000000 gives dx 1.0 and dy 2.0.
                val dx = Float.fromBits((packed shr 32).toInt()) * sign
                val dy = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                // Both floats packed back into one long, x in the high bits
                val offset = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                scrollable.b(offset, false)
                Unit
            }
            20 -> {
                (first as Job).join()
                (second as b0.x1_2).m()
                Unit
            }
            21 -> {
                (first as Flow<Any?>).collect(b1.u4(second as b1.g3_2, 1))
                Unit
            }
            22 -> {
                val response = value as b8.t_2
                val code = response.a
                // Only 2xx codes and 304 pass: 199 and 300 throw, while 200, 299 and 304 go on to
                // the block.
                if ((200 > code || code >= 300) && code != 304) {
                    throw aj.s_2("HTTP " + response.a)
                }
                (second as suspend (b8.t_2) -> Any?)(response)
            }
            23 -> {
                val fetcher = second as b8.p_2
                val response = value as b8.t_2
                // A response without a body fails here, before any source or MIME type is built.
                val body = response.e ?: throw IllegalStateException("body == null")
                val source = b8.p_2.b(fetcher, body) as s7.q_2
                val mimeType = b8.p_2.f(fetcher.a, response.d.a())
                // The r_2 value built from the source and MIME type, marked NETWORK, is this
                // case's result.
                u7.r_2(source, mimeType, s7.h_2.NETWORK)
            }
            28 -> {
                (first as e3.h_2).C.a(second as e3.m_2)
            }
