/*
 * Library code that stood in MediaCoroutine (the constructors that only these types use, and their cases of
 * invoke), moved here whole (NOTES item 14). None of it is the app's own: the project constructs
 * MediaCoroutine only with types 6, 7, 21 and 23, and in the build the library runs its own classes. Kept out
 * of the build (build/excluded.txt) as a copy:
 * - type 0: Compose foundation's pointer-input gesture loop (awaitEachGesture over a handler's event loop)
 * - type 1: Compose runtime's Recomposer.runRecomposeAndApplyChanges (runner job, frame clock, snapshot observer)
 * - type 10: Ktor's kotlinx-serialization streaming of a Flow into a write channel (serialize Flow as JSON array)
 * - types 11, 12: Compose foundation text's text-field input session (state observation, caret bring-into-view)
 * - type 13: coil3's RealImageLoader.execute (the interceptor chain of one request)
 * - type 19: Compose animation's SeekableTransitionState.animateTo
 * - type 20: Compose ui's platform text input session (AndroidPlatformTextInputSession.startInputMethod)
 */
package app.compose.pipeline

import anim.SeekAnimation
import anim.SeekableState
import anim.TransitionDriver
import anim.Vector1
import callbacks.ObserverCallback
import callbacks.ValueReader
import collectors.StateCollector
import fieldstate.FieldSessions
import fieldstate.FieldSizes
import fieldstate.FieldState
import fieldstate.LayoutHolder
import flags.InputFlags
import geometry.Bounds
import gestures.EventLoops
import imageloader.LoadListener
import imageloader.LoaderCore
import imageloader.PlaceholderMemory
import imagerequest.LoadRequest
import imagesize.TargetSize
import input.InputManagerImpl
import input.RequestAdapter
import input.RequestSpec
import input.SessionHolder
import input.TextInputService
import interceptor.InterceptorChain
import numbers.Rounding
import persistent.PersistentSet
import pointer.PointerSession
import recompose.ScopeCoroutine
import relocation.ViewRequester
import runtime.CompositionDriver
import runtime.CompositionHandle
import runtime.DriverState
import runtime.FrameClocks
import runtime.RunnerContext
import runtime.RunnerTask
import runtime.SnapshotFlows
import runtime.StateHandle
import serialization.FlowConverter
import snapshots.ObserverHandle
import snapshots.SnapshotRegistry
import textinput.EditMapping
import textinput.FieldValue
import textinput.OffsetMapper
import textinput.TextValue
import textlayout.TextRanges
import java.nio.charset.Charset
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

    /**
     * Type 0 keeps the pointer session in second and leaves first unset. In case 0, third, fourth
     * and fifth become the LoopCoroutine's handler, callback and state, and the callback is cast
     * as non-null there.
     */
    constructor(
        pointerSession: PointerSession,
        block: Function3<Any?, Any?, Any?, Any?>,
        callback: Function1<Any?, Any?>?,
        state: HandlerState
    ) {
        type = 0
        second = pointerSession
        third = block
        fourth = callback
        fifth = state
    }

    /**
     * Type 19 stores the target in first, the seekable state in fourth and the transition in
     * fifth; second and third stay unset.
     */
    constructor(state: SeekableState, target: Any?, transition: TransitionDriver) {
        type = 19
        fourth = state
        first = target
        fifth = transition
    }

    /**
     * Type 20 keeps the session in second, the holder in third, the optional creation callback in
     * fourth and the request in fifth.
     */
    constructor(
        session: androidx.compose.ui.platform.h3_2,
        onCreated: Function1<Any?, Any?>?,
        holder: SessionHolder,
        request: RequestSpec
    ) {
        type = 20
        second = session
        fourth = onCreated
        third = holder
        fifth = request
    }

            /**
             * Case 0 hands the session and a LoopCoroutine, built from the calling scope and the
             * handler pieces, to EventLoops.repeatEach. It returns Unit once that call returns.
             */
            0 -> {
                EventLoops.repeatEach(
                    second as PointerSession,
                    LoopCoroutine(
                        scope as CoroutineScope,
                        third as Function3<Any?, Any?, Any?, Any?>,
                        fourth as Function1<Any?, Any?>,
                        fifth as HandlerState,
                        null
                    )
                )
                Unit
            }
            /**
             * Case 1 claims the driver for the calling job, registers a snapshot observer, marks
             * the driver as running, refreshes each composition and runs the loop held in fourth
             * and fifth. The finally block undoes these claims whether the loop ends normally,
             * fails or is cancelled.
             */
            1 -> {
                val callingJob = (scope as CoroutineScope).coroutineContext.job
                val driver = third as CompositionDriver
                // The checks run under driver.lock in a fixed order. A stored failure is rethrown
                // first, then a state at or below ShuttingDown is rejected, then a second runner
                // is rejected. Only after all three is the job recorded.
                synchronized(driver.lock) {
                    val failure = driver.failure
                    if (failure != null) {
                        throw failure
                    }
                    if ((driver.state.value as DriverState) <= DriverState.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (driver.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    driver.runnerJob = callingJob
                    driver.updateState()
                }
                val callback = ObserverCallback(7, driver)
                // The observer list is replaced under SnapshotRegistry.lock with a value built
                // from the callback and the current list. handle is disposed in the finally block.
                SnapshotRegistry.flush(SnapshotRegistry.current)
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.observers = kotlin.collections.r_2.k0(callback, SnapshotRegistry.observers as Collection<*>)
                }
                val handle: ObserverHandle = androidx.activity.y_2(16, callback)
                val info = driver.info
                var running: PersistentSet
                var added: Any?
                do {
                    running = CompositionDriver.running.value as PersistentSet
                    added = running.add(info)
                } while (running !== added && !CompositionDriver.running.compareAndSet(running, added))
                try {
                    // The list of compositions is read under the lock, but each composition is
                    // refreshed outside it.
                    val compositions = synchronized(driver.lock) {
                        driver.compositions()
                    }
                    val size = compositions.size
                    for (i in 0 until size) {
                        (compositions[i] as CompositionHandle).refresh()
                    }
                    // This call suspends until the ScopeCoroutine finishes; after that, only the
                    // finally block runs.
                    coroutineScope(ScopeCoroutine(fourth as RunnerTask, fifth as RunnerContext, null, 17))
                } finally {
                    handle.dispose()
                    synchronized(driver.lock) {
                        // The runner job is cleared only if it is still this call's job, so a
                        // later runner that took over is left in place. updateState runs either
                        // way.
                        if (driver.runnerJob === callingJob) {
                            driver.runnerJob = null
                        }
                        driver.updateState()
                    }
                    var current: PersistentSet
                    var removed: Any?
                    do {
                        current = CompositionDriver.running.value as PersistentSet
                        removed = current.remove(info)
                    } while (current !== removed && !CompositionDriver.running.compareAndSet(current, removed))
                }
                Unit
            }
            /**
             * Case 10 passes the flow, serializer and charset to FlowConverter.writeFlow with the
             * calling scope cast as the channel, and returns Unit after that call completes.
             */
            10 -> {
                (second as FlowConverter).writeFlow(
                    third as Flow<*>,
                    fourth as KSerializer<Any?>,
                    fifth as Charset,
                    scope as io.ktor.utils.io.f0_2
                )
                Unit
            }
            11 -> {
                val state = first as FieldState
                // FieldSessions.finish runs in finally, so the state is finished whether
                // collection ends, throws or is cancelled.
                try {
                    SnapshotFlows.observe(ValueReader(second as StateHandle, 21)).collect(
                        StateCollector(
                            state,
                            third as TextValue,
                            fourth as androidx.compose.foundation.text.selection.q1_2,
                            fifth as EditMapping,
                            2
                        )
                    )
                } finally {
                    FieldSessions.finish(state)
                }
                Unit
            }
            /**
             * Case 12 brings the caret area into view. The end of the selection is mapped into the
             * transformed text, and bounds are then chosen by where that offset falls.
             */
            12 -> {
                val requester = first as ViewRequester
                val value = second as FieldValue
                val layout = (third as FieldState).layout
                val result = (fourth as LayoutHolder).result
                val mapper = fifth as OffsetMapper
                val offset = mapper.toTransformed(TextRanges.end(value.selection))
                // Inside the text, the offset's own bounds are used. Past the end of non-empty
                // text, the previous character's bounds are used, so text of length 3 with offset
                // 3 takes boundsAt(2). Offset 0 on empty text falls to the last branch.
                val bounds = if (offset < result.input.text.chars.length) {
                    result.boundsAt(offset)
                } else if (offset != 0) {
                    result.boundsAt(offset - 1)
                } else {
                    // With no character to measure, a box 1 wide is built whose height is the low
                    // 32 bits of the packed minimum size.
                    val size = FieldSizes.minSize(layout.style, layout.density, layout.fontLoader)
                    Bounds(0.0F, 0.0F, 1.0F, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(bounds)
                Unit
            }
            13 -> {
                val request = first as LoadRequest
                // The chain starts at index 0 of the loader's interceptors, with the request given
                // both as the original and as the current request. The last argument is whether
                // placeholder memory was supplied.
                InterceptorChain(
                    request,
                    (second as LoaderCore).components.interceptors,
                    0,
                    request,
                    third as TargetSize,
                    fourth as LoadListener,
                    (fifth as PlaceholderMemory?) != null
                ).proceed()
            }
            /**
             * Case 19 first retargets the transition if the target changed, resetting fraction and
             * play time and keeping the old target as the initial one. It then runs any queued
             * target and returns early if the target has already settled. Otherwise it animates
             * fraction to the end and settles on the target.
             */
            19 -> {
                val transition = fifth as TransitionDriver
                val target = first
                val state = fourth as SeekableState
                val current = state.currentTarget.value
                if (target != current) {
                    state.cancelAnimation()
                    state.setFraction(0.0F)
                    transition.updateTarget(target)
                    transition.setPlayTime(0L)
                    state.setInitial(current)
                    state.currentTarget.value = target
                }
                // pendingTarget is read under state.lock. When it differs from target, a frame is
                // awaited and the pending change is run. The frame comes directly from the
                // context's frame clock when no frame has been seen yet, that is, when
                // lastFrameNanos is Long.MIN_VALUE.
                val latest = state.lock.withLock {
                    state.pendingTarget
                }
                if (target != latest) {
                    // Wait for a frame before running the queued change.
                    if (state.lastFrameNanos == Long.MIN_VALUE) {
                        FrameClocks.clockOf(coroutineContext).awaitFrame(state.frameCallback)
                    } else {
                        state.waitForFrame()
                    }
                    state.runPending()
                }
                val settled = state.settledTarget
                val fraction = state.fraction
                if (settled.value == target) {
                    return Unit
                }
                // An animation is set up only while fraction is below 1, and only when none exists
                // or the existing one has a spec. An existing animation without a spec is kept as
                // it is.
                if (fraction.get() < 1.0F) {
                    var animation = state.animation
                    if (animation == null || null != animation.spec) {
                        val spec = if (animation != null) animation.spec else null
                        // Velocity comes from the old spec if there is one. Otherwise, for an
                        // animation that had started, it is one full fraction per duration:
                        // 300,000,000 ns gives 0.3 s and a velocity of about 3.33 per second. A
                        // duration that is zero or negative keeps the default.
                        var velocity: Vector1 = SeekableState.defaultVelocity
                        if (spec != null) {
                            val active = animation!!
                            val previousVelocity = active.velocity
                            velocity = spec.velocityAt(
                                active.startNanos,
                                active.startVector,
                                SeekableState.targetVector,
                                if (previousVelocity == null) SeekableState.defaultVelocity else previousVelocity
                            ) as Vector1
                        } else if (animation != null && animation.startNanos != 0L) {
                            val animationDuration = animation.durationNanos
                            val seconds = (if (animationDuration == Long.MIN_VALUE) state.durationNanos else animationDuration) / 1E09F
                            if (!(seconds <= 0.0F)) {
                                velocity = Vector1(1.0F / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = SeekAnimation()
                        }
                        val startVector = animation.startVector
                        animation.spec = null
                        animation.isComplete = false
                        animation.initialValue = fraction.get()
                        startVector.set(0, fraction.get())
                        val duration = state.durationNanos
                        animation.durationNanos = duration
                        animation.startNanos = 0L
                        animation.velocity = velocity
                        // The remaining time covers only the part not yet travelled: fraction 0.25
                        // with a 400 ms duration leaves 300 ms.
                        animation.remainingNanos = Rounding.roundToLong((1.0 - fraction.get()) * duration)
                        state.animation = animation
                    }
                }
                // After animate returns, the target becomes the initial state, the state is
                // finished and fraction resets to 0 for the next seek.
                state.animate()
                state.setInitial(target)
                state.finish()
                state.setFraction(0.0F)
                Unit
            }
            /**
             * Case 20 builds the input manager and the service from the session. When
             * InputFlags.isSupported, it launches LaunchTask in the calling scope. It then passes
             * the service to the creation callback if one was given and exposes the service
             * through the holder.
             */
            20 -> {
                val holder = third as SessionHolder
                val session = second as androidx.compose.ui.platform.h3_2
                val manager = InputManagerImpl(session.d())
                val service = TextInputService(session.d(), RequestAdapter(fifth as RequestSpec), manager)
                if (InputFlags.isSupported) {
                    (scope as CoroutineScope).launch(block = LaunchTask(holder, manager, null, 20))
                }
                (fourth as Function1<Any?, Any?>?)?.invoke(service)
                holder.service = service
                // holder.service is non-null only while session.e runs; the finally block clears
                // it even when that call throws or is cancelled.
                try {
                    session.e(service)
                } finally {
                    holder.service = null
                }
            }
