package androidx.compose.foundation.text.selection

import app.compose.runtime.k2_2
import java.io.RandomAccessFile
import java.util.Arrays
import org.jellyfin.sdk.model.api.InboundKeepAliveMessage

/**
 * Each instance runs one of eight suspend blocks chosen by z; C holds the captured object and B
 * its long argument. A is the resume label, except in kind 5, which never suspends and keeps its
 * byte count there.
 */
class v0_2 : ij.j_2, uj.p_2 {
    @JvmField val z: Int
    @JvmField var B: Long = 0L
    @JvmField val C: Any?
    @JvmField var A: Int = 0

    constructor(timeMillis: Long, target: Any?, completion: gj.d_2?, kind: Int) : super(2, completion) {
        z = kind
        B = timeMillis
        C = target
    }

    constructor(manager: q1_2, completion: gj.d_2?) : super(2, completion) {
        z = 1
        C = manager
    }

    constructor(target: Any?, timeMillis: Long, completion: gj.d_2?, kind: Int) : super(2, completion) {
        z = kind
        C = target
        B = timeMillis
    }

    constructor(source: jd.c0_2, position: Long, length: Int, completion: gj.d_2?) : super(2, completion) {
        z = 5
        C = source
        B = position
        A = length
    }

    override fun C(first: Any?, second: Any?): Any? {
        when (z) {
            0 -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
            1 -> {
                val packedOffset = (first as x1.a_2).a
                val completion = second as gj.d_2
                val lambda = v0_2(C as q1_2, completion)
                lambda.B = packedOffset
                return lambda.invokeSuspend(aj.a1_2.a)
            }
            2 -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
            3 -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
            4 -> {
                (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
                // The keep-alive loop of kind 4 only ever returns COROUTINE_SUSPENDED or throws,
                // so its result is dropped and the marker is returned directly.
                return hj.a_2.COROUTINE_SUSPENDED
            }
            5 -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
            6 -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
            else -> return (create(first as wm.f0_2, second as gj.d_2) as v0_2).invokeSuspend(aj.a1_2.a)
        }
    }

    override fun create(value: Any?, completion: gj.d_2): gj.d_2 {
        when (z) {
            0 -> return v0_2(C as v.b_2, B, completion, 0)
            1 -> {
                val lambda = v0_2(C as q1_2, completion)
                lambda.B = (value as x1.a_2).a
                return lambda
            }
            2 -> return v0_2(B, C as dd.t0_2, completion, 2)
            3 -> return v0_2(B, C as k2_2, completion, 3)
            4 -> return v0_2(C as hv.l_2, B, completion, 4)
            5 -> return v0_2(C as jd.c0_2, B, A, completion)
            6 -> return v0_2(B, C as m2.t0_2, completion, 6)
            else -> return v0_2(C as v3.g_2, B, completion, 7)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = aj.a1_2.a
        val captured = C
        when (z) {
            0 -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dc.e_2.W(result)
                } else {
                    dc.e_2.W(result)
                    val animatable = captured as v.b_2
                    val target = x1.a_2(B)
                    val animationSpec = w0_2.d
                    A = 1
                    // A is set to 1 before the call, so a later resume takes the label-1 branch
                    // and finishes with Unit.
                    if (v.b_2.c(animatable, target, animationSpec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val manager = captured as q1_2
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        dc.e_2.W(result)
                        return unit
                    }
                    dc.e_2.W(result)
                } else {
                    dc.e_2.W(result)
                    A = 1
                    // The selection is read only after this call completes. Missing selection or a
                    // null manager.j end the block without classifying.
                    if (manager.s(this) === suspended) {
                        return suspended
                    }
                }
                val selection = q1_2.a(manager) ?: return unit
                val selectedText = selection.i as String
                val selectedRange = (selection.z as b3.u0_2).a
                val classifier = manager.j ?: return unit
                A = 2
                // With A=2 set first, a resume after classification lands in the label-2 branch
                // and returns Unit.
                if (classifier.c(selectedText, selectedRange, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        dc.e_2.W(result)
                        return unit
                    }
                    dc.e_2.W(result)
                } else {
                    dc.e_2.W(result)
                    val delayMillis = B
                    A = 1
                    // Kind 2 sends "retry" only after the delay of B ms has run out.
                    if (wm.p0_2.b(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                val retryTarget = captured as dd.t0_2
                A = 2
                if (retryTarget.l("retry", this) !== suspended) {
                    return unit
                }
                return suspended
            }
            3 -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dc.e_2.W(result)
                } else {
                    dc.e_2.W(result)
                    val duration = B
                    A = 1
                    // The state goes to false only after waiting B; cancellation during the wait
                    // leaves it unchanged.
                    if (wm.p0_2.c(duration, this) === suspended) {
                        return suspended
                    }
                }
                (captured as k2_2).setValue(false)
                return unit
            }
            4 -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label == 1) {
                        dc.e_2.W(result)
                        val delayInterval = B
                        A = 2
                        if (wm.p0_2.c(delayInterval, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        dc.e_2.W(result)
                    }
                } else {
                    dc.e_2.W(result)
                }
                // Sends a keep-alive message, waits the interval and repeats until suspended.
                var interval: Long
                // Resume at label 1 means the send finished, so the branch above delays B with
                // A=2. Resume at label 2 means the delay finished, so it falls here and sends
                // again. The loop only leaves by suspending.
                do {
                    val socket = captured as hv.l_2
                    val message = InboundKeepAliveMessage()
                    A = 1
                    hv.l_2.k
                    if (socket.d(message, this) === suspended) {
                        break
                    }
                    interval = B
                    A = 2
                } while (wm.p0_2.c(interval, this) !== suspended)
                return suspended
            }
            5 -> {
                dc.e_2.W(result)
                // Reads up to A bytes starting at offset B from the source file.
                return RandomAccessFile((captured as jd.c0_2).a, "r").use { file ->
                    val position = B
                    val length = A
                    file.seek(position)
                    var bytes = ByteArray(length)
                    val read = file.read(bytes)
                    if (read != length) {
                        bytes = Arrays.copyOf(bytes, read)
                    }
                    bytes
                }
            }
            6 -> {
                val timeMillis = B
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                run timeout@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            dc.e_2.W(result)
                            return@timeout
                        }
                        dc.e_2.W(result)
                    } else {
                        dc.e_2.W(result)
                        A = 1
                        // The two delays add up to the full timeout: with B=100 this waits 92 ms,
                        // then 8 ms.
                        if (wm.p0_2.b(timeMillis - 8L, this) === suspended) {
                            return suspended
                        }
                    }
                    A = 2
                    if (wm.p0_2.b(8L, this) === suspended) {
                        return suspended
                    }
                }
                // The timeout elapsed: fail the pending awaiter.
                val awaiter = (captured as m2.t0_2).A
                // Nothing is resumed when A is null at the time the timeout elapses.
                awaiter?.resumeWith(dc.e_2.r(m2.r_2(timeMillis)))
                return unit
            }
            else -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dc.e_2.W(result)
                } else {
                    dc.e_2.W(result)
                    val service = (captured as v3.g_2).i
                    val value = B
                    A = 1
                    // Kind 7 passes B to the service of the captured v3.g_2 and completes with
                    // Unit once it returns.
                    if (service.b(value, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
