/*
 * Library code that stood in n1_2 (a merged suspend-lambda class), moved here whole (NOTES item 14): its
 * variant 0, Compose foundation's text selection magnifier/bring-into-view coroutine (the constructor, its
 * create and invoke cases and its invokeSuspend body). No project file builds n1_2 with variant 0 (they
 * use 1 to 6), and in the build the library runs its own classes. Kept out of the build as a copy.
 * Variant 1 follows (Compose foundation's bring-into-view scroll animation of ContentInViewNode): only the
 * library code of app/compose/pipeline/MediaLookupContinuation's kind 0 (runScrollAnimation, which no
 * project file builds) builds it.
 */
package androidx.compose.foundation.text.selection
import app.compose.pipeline.s3_2


    constructor(
        loader: q_2,
        key: String,
        offset: Long,
        range: b3.u0_2?,
        manager: q1_2,
        density: f3.u_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        z = 0
        C = loader
        D = key
        B = offset
        E = range
        F = manager
        G = density
    }
            0 -> (create(p1 as kotlinx.coroutines.CoroutineScope, continuation) as n1_2).invokeSuspend(Result.success(Unit))
            0 -> n1_2(C as q_2, D as String, B, E as b3.u0_2?, F as q1_2, G as f3.u_2, continuation)
            0 -> {
                val density = G as f3.u_2
                val key = D as String
                val manager = F as q1_2
                val value: Any?
                when (A) {
                    0 -> {
                        result.getOrThrow()
                        val loader = C as q_2
                        // A is set before the call, so a later resume lands in the branch for
                        // label 1.
                        A = 1
                        value = loader.b(key, B, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val range = value as b3.u0_2?
                if (range != null) {
                    val packed = range.a
                    // Both packed halves are converted separately and packed again.
                    val adjusted = b3.l0_2.a(
                        density.h((packed shr 32).toInt()),
                        density.h((packed and 0xffffffffL).toInt())
                    )
                    // Applied only when the result differs from the range in E, the manager still
                    // shows the same key, and the manager's b is this very density object. A
                    // result that comes back after any of these changed is dropped.
                    if (!b3.u0_2.a(adjusted, E as b3.u0_2?) && manager.n().a.z == key && density === manager.b) {
                        manager.c.invoke(q1_2.e(manager.n().a, adjusted))
                        manager.x = b3.u0_2(adjusted)
                    }
                }
                return Unit
            }
    constructor(
        state: s3_2,
        node: b0.k,
        delta: b0.e_2,
        offset: Long,
        job: kotlinx.coroutines.Job,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        z = 1
        D = state
        E = node
        F = delta
        B = offset
        G = job
    }

            1 -> (create(p1 as b0.r1_2, continuation) as n1_2).invokeSuspend(Result.success(Unit))
            1 -> {
                val task = n1_2(D as s3_2, E as b0.k, F as b0.e_2, B, G as kotlinx.coroutines.Job, continuation)
                task.C = value
                task
            }
            1 -> {
                val delta = F as b0.e_2
                val node = E as b0.k
                val state = D as s3_2
                when (A) {
                    0 -> {
                        result.getOrThrow()
                        val scope = C as b0.r1_2
                        // state.e is written before the suspending call, so it is already set
                        // while that call runs.
                        state.e = b0.k.P1(node, delta, B)
                        val job = G as kotlinx.coroutines.Job
                        val first = ag.n0_2(node, state, job, scope)
                        val second = ag.u0_2(node, state, delta, 3)
                        A = 1
                        if (state.a(first, second, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
