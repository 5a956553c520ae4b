/*
 * Coroutine body that runs block B only inside a transaction. It first checks that the scope's
 * context carries the p2_2.z element and throws if that element is missing. Label z is 0 on the
 * first run and 1 on resume, and the resumed value is returned unchanged as the result.
 */
package androidx.room

class a2_2(@JvmField val B: uj.l_2, completion: gj.d_2?) : ij.j_2(2, completion), uj.p_2 {
    @JvmField
    var A: Any? = null

    @JvmField
    var z: Int = 0

    /**
     * Makes a fresh copy bound to the given scope and starts it with the unit value.
     */
    override fun C(o: Any?, o1: Any?): Any? {
        return (create(o as wm.f0_2, o1 as gj.d_2) as a2_2).invokeSuspend(aj.a1_2.a)
    }

    override fun create(o: Any?, completion: gj.d_2): gj.d_2 {
        val continuation = a2_2(B, completion)
        continuation.A = o
        return continuation
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = hj.a_2.COROUTINE_SUSPENDED
        val label = z
        // Any label other than 0 or 1 means this body was resumed without being started.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            dc.e_2.W(o)
            return o
        }
        dc.e_2.W(o)
        if ((A as wm.f0_2).coroutineContext.T0(p2_2.z) == null) {
            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        // The label is set before B runs, so a suspension inside B resumes in the label-1 branch.
        z = 1
        val result = B.invoke(this)
        if (result === suspended) {
            return suspended
        }
        return result
    }
}
