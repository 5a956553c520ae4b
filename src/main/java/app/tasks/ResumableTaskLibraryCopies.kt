/*
 * Library code that stood among the cases of ResumableTask.invoke, moved here whole (NOTES item 14). None of
 * it is the app's own: no project file constructs ResumableTask with these kinds (the project callers use
 * kinds 16, 18, 22 and 29; kind 20 is built only by kind 21 below), and in the build the library runs its own
 * classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kind 1: Compose ui's SessionMutex.withSessionCancellingPrevious
 * - kinds 6, 7, 9: Compose animation (animateAsState target update, frame loop, seekable transition)
 * - kind 8: Compose foundation text input session block
 * - kind 17: Compose ui's scroll capture (ComposeScrollCaptureCallback.onScrollCaptureImageRequest)
 * - kind 19: kotlinx.coroutines flow's sample/debounce collector
 * - kinds 20, 21: kotlinx.coroutines flow's launchSharing (shareIn/stateIn)
 */
package app.tasks

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.i3_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.job
import lambdas.FrameCallback
import java.util.function.Consumer

            1 -> {
                val scope = receiver as CoroutineScope
                val sessionHolder = third as AtomicReference<Any?>
                val newSession = r1.x_2(scope.coroutineContext.job, (second as (CoroutineScope) -> Any?)(scope))
                // getAndSet installs the new session and returns the old one in a single atomic
                // step, so two overlapping calls each see a distinct predecessor.
                val previous = sessionHolder.getAndSet(newSession) as r1.x_2?
                if (previous != null) {
                    val previousJob = previous.a
                    // Cancel and then join, so the block below starts only after the previous
                    // session's job has finished, not just after it has been asked to stop.
                    previousJob.cancel(null)
                    previousJob.join()
                }
                try {
                    (fourth as suspend (Any?) -> Any?)(newSession.b)
                } finally {
                    // Clears the holder unless a newer session has already replaced this one.
                    while (!sessionHolder.compareAndSet(newSession, null) && sessionHolder.get() === newSession) {
                    }
                }
            }

            6 -> {
                val animatable = second as v.b_2
                // If the target in first already equals the current value, nothing changes and the
                // finish callback is not called.
                if (first == animatable.e.value) {
                    return Unit
                }
                animatable.c(first, (third as State<*>).value as v.i_2)
                // The callback is read from its State at this moment, so the latest one is used; a
                // null callback is skipped.
                val onFinished = (fourth as State<*>).value as ((Any?) -> Any?)?
                onFinished?.invoke(animatable.d())
                Unit
            }

            7 -> {
                val scope = receiver as CoroutineScope
                val frameValue = uj.a0_2()
                // Setting i to 1.0f means the first pass always runs a frame before any check.
                frameValue.i = 1.0f
                // The loop has no exit, so this kind ends only through an exception such as
                // cancellation.
                while (true) {
                    v.e0_2.a(FrameCallback(third as MutableState<*>, fourth as v.i0_2, frameValue, scope))
                    // When i reads 0.0f after a frame, the loop suspends on snapshotFlow until the
                    // predicate v.h0_2 accepts a value, and only then asks for the next frame.
                    if (frameValue.i == 0.0f) {
                        snapshotFlow(pn.b1_2(15, scope) as () -> Any?)
                            .first(v.h0_2(2, null) as suspend (Any?) -> Boolean)
                    }
                }
            }

            8 -> {
                coroutineScope(
                    BlockLambda(
                        receiver as i3_2,
                        second as (Any?) -> Any?,
                        third as w0.b_2,
                        fourth as w0.v_2,
                        null,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                // Reached only if coroutineScope returns normally, so this kind never completes
                // with a value.
                throw androidx.fragment.app.e0_2()
            }

            9 -> {
                val scope = receiver as CoroutineScope
                val seekState = second as v.a1_2
                val target = third as v5.c_2
                val transition = fourth as v.u1_2
                val fraction = seekState.G
                if (seekState.B.value != target) {
                    val current = seekState.D
                    if (current != null) {
                        v.o0_2.a(seekState.J, v.u0_2(current, seekState, target, null))
                    }
                } else {
                    // The stored duration is divided by 1,000,000, turning nanoseconds into
                    // milliseconds.
                    val durationMillis = (transition.l.value as Number).toLong() / 1000000
                    // If target equals d's value, the seek runs forward to 1 over the fraction
                    // still remaining, otherwise back to 0; with 300 ms and a fraction of 0.4 that
                    // gives 180 ms forward or 120 ms back.
                    val (targetFraction, remainingMillis) = if (transition.d.value == target) {
                        1.0f to ((1.0f - fraction.d()) * durationMillis).toInt()
                    } else {
                        0.0f to (fraction.d() * durationMillis).toInt()
                    }
                    v.k1_2.b(
                        fraction.d(),
                        targetFraction,
                        v.c_2.i(remainingMillis, 6, null),
                        w5.h_2(scope, targetFraction, seekState, target),
                    )
                }
                Unit
            }

            17 -> {
                val rect = third as Rect
                val captured = x2.e_2.a(
                    first as x2.e_2,
                    second as ScrollCaptureSession,
                    s3.n_2(rect.left, rect.top, rect.right, rect.bottom),
                )
                (fourth as Consumer<Rect>).accept(y1.c0_2.t(captured))
                Unit
            }

            19 -> {
                val result = (receiver as xm.r_2).a
                val lastValue = third as uj.d0_2
                // Any result other than xm.q_2 only replaces the stored last value, and nothing is
                // emitted.
                if (result !is xm.q_2) {
                    lastValue.i = result
                } else {
                    (result as? xm.p_2)?.a?.let { throw it }
                    val last = lastValue.i
                    if (last != null) {
                        (fourth as FlowCollector<Any?>).emit(if (last !== zm.b_2.b) last else null)
                    }
                    lastValue.i = zm.b_2.d
                }
                Unit
            }

            20 -> {
                val shared = fourth as MutableSharedFlow<Any?>
                // Ordinals follow SharingCommand: START collects upstream into shared, STOP does
                // nothing here, and STOP_AND_RESET_REPLAY_CACHE clears or reseeds the replay
                // cache. Under collectLatest in kind 21, each new command cancels the block still
                // running for the one before it.
                when ((receiver as SharingCommand).ordinal) {
                    0 -> (third as Flow<Any?>).collect(shared)
                    1 -> {}
                    2 -> {
                        val initialValue = second
                        // The ym.n_2.b marker as the initial value clears the cache; any other
                        // value is pushed with tryEmit.
                        if (initialValue === ym.n_2.b) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(initialValue)
                        }
                    }
                    else -> throw androidx.fragment.app.e0_2()
                }
                Unit
            }

            21 -> {
                val started = second as SharingStarted
                val upstream = third as Flow<Any?>
                val shared = fourth as MutableSharedFlow<Any?>
                when {
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        // Lazily waits until the subscription count satisfies the rb.d_2
                        // predicate, and only then starts collecting.
                        shared.subscriptionCount.first(rb.d_2(2, null, 2) as suspend (Int) -> Boolean)
                        upstream.collect(shared)
                    }
                    else -> started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(ResumableTask(upstream, shared, first) as suspend (Any?) -> Unit)
                }
                Unit
            }

