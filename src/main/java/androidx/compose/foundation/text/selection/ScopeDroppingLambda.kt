/*
 * Wraps a suspend block that takes only a continuation so it can be launched where a
 * scope-and-continuation function is expected. invoke passes its completion to create, which
 * builds a fresh instance with the same block and a kind of 0 or 1, and then drives that
 * instance's invokeSuspend once with Unit. invokeSuspend calls the block with itself as
 * continuation, so if the block parks, its completion re-enters invokeSuspend at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package androidx.compose.foundation.text.selection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts the one-argument suspend [block] to the two-argument form, ignoring the scope. Kind 0
 * completes with Unit, and kind 1 passes the block's result on.
 */
class ScopeDroppingLambda(@JvmField val kind: Int, completion: Continuation<Any?>?, block: Function1<Any?, Any?>) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the block starts and 1 once it has been started.
     */
    @JvmField var A: Int = 0
    /**
     * The block must be a SuspendLambda, or construction fails with a ClassCastException.
     */
    @JvmField val block: SuspendLambda = block as SuspendLambda

    /**
     * The scope is only handed to create, which ignores it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope
        val completion = second as Continuation<Any?>
        when (kind) {
            0 -> return (create(scope, completion) as ScopeDroppingLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, completion) as ScopeDroppingLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Any kind other than 0 becomes 1, so every copy takes one of the two invokeSuspend branches.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> return ScopeDroppingLambda(0, completion as Continuation<Any?>, block as Function1<Any?, Any?>)
            else -> return ScopeDroppingLambda(1, completion as Continuation<Any?>, block as Function1<Any?, Any?>)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // A is set first so that a resumption after the block parks lands on the
                    // label-1 branch.
                    A = 1
                    if ((block as Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                // On resumption, result carries the block's final value, checked by throwOnFailure
                // before it is returned; on the first call it is replaced by the block's inline
                // return.
                var outcome: Any? = result.value
                val label = A
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    A = 1
                    outcome = (block as Function1<Any?, Any?>).invoke(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return outcome
            }
        }
    }
}
