/*
 * Runs small coroutine bodies that each carry one Long argument, picking the body by kind. Kind 0
 * animates an Animatable to the Offset packed in B, kind 3 waits B ms and then sets a Boolean
 * state to false, kind 4 publishes keep-alive messages every B ms, kind 5 reads bytes from a file,
 * and kind 6 waits B ms and then fails a pointer awaiter with a timeout. invoke calls create,
 * which copies kind, target, B and, for kind 5, A into a fresh instance bound to the caller's
 * completion, then runs that instance's invokeSuspend once with Unit. Suspending steps are started
 * with this object as their continuation, so their completion re-enters invokeSuspend, which
 * branches on the label stored in A.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import app.subtitle.LocalFileSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.jellyfin.sdk.api.sockets.DefaultSocketApi
import java.io.RandomAccessFile
import java.util.Arrays
import org.jellyfin.sdk.model.api.InboundKeepAliveMessage

/**
 * Each instance runs one of eight suspend blocks chosen by kind; target holds the captured object and B
 * its long argument. A is the resume label, except in kind 5, which never suspends and keeps its
 * byte count there.
 */
class LongArgSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and copied by create; create and invokeSuspend throw for any kind
     * other than 0, 3, 4, 5 and 6.
     */
    @JvmField val kind: Int
    /**
     * Holds a packed Offset for kind 0, a delay in milliseconds for kinds 3, 4 and 6, and a file
     * position for kind 5.
     */
    @JvmField var B: Long = 0L
    @JvmField val target: Any?
    @JvmField var A: Int = 0

    /**
     * Long-first overload, used by create for kinds 3 and 6; apart from argument order it matches
     * the target-first constructor below.
     */
    constructor(timeMillis: Long, target: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        B = timeMillis
        this.target = target
    }

    /**
     * Target-first overload, used by create for kinds 0 and 4.
     */
    constructor(target: Any?, timeMillis: Long, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        B = timeMillis
    }

    /**
     * Always builds kind 5, storing the read length in A.
     */
    constructor(source: LocalFileSource, position: Long, length: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 5
        target = source
        B = position
        A = length
    }

    /**
     * first must be a CoroutineScope and second the completion; every kind runs a fresh copy from
     * create, so invoke never advances this instance's own A.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> return (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> return (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> {
                (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
                // Kind 4's invokeSuspend can only end by returning COROUTINE_SUSPENDED, because
                // its loop exits only on suspension, so that value is returned without reading the
                // result.
                return COROUTINE_SUSPENDED
            }
            5 -> return (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
            6 -> return (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(first as CoroutineScope, second as Continuation<Any?>) as LongArgSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * value is ignored; the copy starts with A at 0, except for kind 5, where A carries the
     * length.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> return LongArgSuspendLambda(target as Animatable<*, *>, B, completion as Continuation<Any?>, 0)
            3 -> return LongArgSuspendLambda(B, target as MutableState<*>, completion as Continuation<Any?>, 3)
            4 -> return LongArgSuspendLambda(target as DefaultSocketApi, B, completion as Continuation<Any?>, 4)
            5 -> return LongArgSuspendLambda(target as LocalFileSource, B, A, completion as Continuation<Any?>)
            6 -> return LongArgSuspendLambda(B, target as SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>, completion as Continuation<Any?>, 6)
            else -> throw IllegalStateException("LongArgSuspendLambda kind $kind (kind 7 is library code, see v0_2LibraryCopies.kt)")
        }
    }

    /**
     * Called first with Unit from invoke and later by resumeWith when a started step completes;
     * throwOnFailure rethrows a failed resumption before any work continues.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val captured = target
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                // A is 1 only after animateTo has been started, so a resume with 1 just finishes
                // with Unit; any other nonzero value means a resume without a start.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val animatable = captured as Animatable<Offset, AnimationVector2D>
                    // B holds the Offset's packed form, so Offset(B) rebuilds the same x and y
                    // that were packed into it.
                    val target = Offset(B)
                    val animationSpec = MagnifierSpringSpec
                    // A is set to 1 before starting, so that if animateTo suspends, its completion
                    // resumes this object at the finished branch.
                    A = 1
                    // startCoroutineUninterceptedOrReturn runs the block with this as continuation
                    // and returns COROUTINE_SUSPENDED if it parked; otherwise it finished inline
                    // and Unit is returned at once.
                    if ((suspend { animatable.animateTo(target, animationSpec) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Both the inline path and the resumed label-1 path reach the state write
                    // below, so the state becomes false only after the delay, whether or not delay
                    // suspended.
                    val duration = B
                    A = 1
                    if ((suspend { delay(duration) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                (captured as MutableState<Boolean>).value = false
                return unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    // Label 1 means publish has just completed, so the interval delay is started
                    // here before re-entering the loop; label 2 means the delay has completed, and
                    // the loop begins with the next publish.
                    if (label == 1) {
                        result.throwOnFailure()
                        val delayInterval = B
                        A = 2
                        if ((suspend { delay(delayInterval) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                    }
                } else {
                    result.throwOnFailure()
                }
                // Sends a keep-alive message, waits the interval and repeats until suspended.
                var interval: Long
                do {
                    val socket = captured as DefaultSocketApi
                    val message = InboundKeepAliveMessage()
                    A = 1
                    DefaultSocketApi
                    // If publish parks, the loop is left and COROUTINE_SUSPENDED is returned; A =
                    // 1 makes the resume start the delay.
                    if ((suspend { socket.publish(message) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        break
                    }
                    // B is read again on each pass; with B = 30000, each publish is followed by a
                    // 30000 ms delay.
                    interval = B
                    A = 2
                } while ((suspend { delay(interval) }).startCoroutineUninterceptedOrReturn(this) !== suspended)
                // Reached only on suspension, because the loop has no exit on completion; this
                // coroutine ends only through a failure thrown by publish or delay.
                return suspended
            }
            5 -> {
                // Kind 5 has no suspension point, so it runs once to the end and returns the byte
                // array directly as the lambda's result.
                result.throwOnFailure()
                // Reads up to A bytes starting at offset B from the source file.
                return RandomAccessFile((captured as LocalFileSource).file, "r").use { file ->
                    val position = B
                    val length = A
                    file.seek(position)
                    // A negative A makes this allocation throw; use still closes the file.
                    var bytes = ByteArray(length)
                    val read = file.read(bytes)
                    // read returns fewer bytes near the end of the file and -1 at its end. For
                    // example, A = 10 with 4 bytes left yields a 4-byte copy, and a position at or
                    // past the end yields an empty array through maxOf(read, 0).
                    if (read != length) {
                        bytes = Arrays.copyOf(bytes, maxOf(read, 0))
                    }
                    bytes
                }
            }
            6 -> {
                // The total wait of B ms is split into B - 8 and then 8; B = 100 gives 92 then 8.
                // For B below 8, the first delay is non-positive and delay returns at once, so
                // only about 8 ms are waited.
                val timeMillis = B
                val suspended = COROUTINE_SUSPENDED
                val label = A
                // Label 2 means both delays are done and jumps to the awaiter; label 1 means the
                // first delay has finished and only the 8 ms one remains.
                run timeout@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            result.throwOnFailure()
                            return@timeout
                        }
                        result.throwOnFailure()
                    } else {
                        result.throwOnFailure()
                        A = 1
                        if ((suspend { delay(timeMillis - 8L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    A = 2
                    if ((suspend { delay(8L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // The timeout elapsed: fail the pending awaiter.
                val awaiter = (captured as SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>).pointerAwaiter
                // When pointerAwaiter is null, nothing is resumed; otherwise it receives a
                // PointerEventTimeoutCancellationException carrying B.
                awaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
                return unit
            }
            else -> throw IllegalStateException("LongArgSuspendLambda kind $kind (kind 7 is library code, see v0_2LibraryCopies.kt)")
        }
    }
}
