package androidx.compose.foundation.text.selection

/**
 * Adapts the one-argument suspend block B to the two-argument form, ignoring the scope. Kind 0
 * completes with Unit, and kind 1 passes the block's result on.
 */
class w1_2(@JvmField val z: Int, completion: gj.d_2?, block: uj.l_2) : ij.j_2(2, completion), uj.p_2 {
    @JvmField var A: Int = 0
    /**
     * The block must be an ij.j_2, or construction fails with a ClassCastException.
     */
    @JvmField val B: ij.j_2 = block as ij.j_2

    override fun C(first: Any?, second: Any?): Any? {
        val scope = first as wm.f0_2
        val completion = second as gj.d_2
        when (z) {
            0 -> return (create(scope, completion) as w1_2).invokeSuspend(aj.a1_2.a)
            else -> return (create(scope, completion) as w1_2).invokeSuspend(aj.a1_2.a)
        }
    }

    override fun create(value: Any?, completion: gj.d_2): gj.d_2 {
        when (z) {
            0 -> return w1_2(0, completion, B as uj.l_2)
            else -> return w1_2(1, completion, B as uj.l_2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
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
                    A = 1
                    if ((B as uj.l_2).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return aj.a1_2.a
            }
            else -> {
                val suspended = hj.a_2.COROUTINE_SUSPENDED
                var outcome = result
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dc.e_2.W(outcome)
                } else {
                    dc.e_2.W(outcome)
                    // A is 1 before invoking, so a resume returns the block's result through
                    // result.
                    A = 1
                    outcome = (B as uj.l_2).invoke(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return outcome
            }
        }
    }
}
