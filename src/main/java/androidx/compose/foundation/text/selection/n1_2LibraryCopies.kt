/*
 * Library code that stood in n1_2 (a merged suspend-lambda class), moved here whole (NOTES item 14): its
 * variant 0, Compose foundation's text selection magnifier/bring-into-view coroutine (the constructor, its
 * create and invoke cases and its invokeSuspend body). No project file builds n1_2 with variant 0 (they
 * use 1 to 6), and in the build the library runs its own classes. Kept out of the build as a copy.
 */
package androidx.compose.foundation.text.selection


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
