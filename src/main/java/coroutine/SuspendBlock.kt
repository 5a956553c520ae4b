/*
 * Runs a single suspending body as a coroutine lambda and returns its result or Unit, depending on
 * kind. C builds a fresh instance through create and starts it at once. invokeSuspend then calls
 * body with the instance as its continuation, and on a later resume it hands back the resumed
 * value.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import tj.p_2
import vm.f0_2
import x6.ResultChecks

// Kind 0 returns the block's result; any other kind returns Unit.
class SuspendBlock(
    val kind: Int,
    completion: Continuation<Any?>?,
    val body: Function1<Continuation<Any?>, Any?>
) : SuspendLambda(2, completion), p_2<f0_2, Continuation<Any?>, Any?> {

    // 0 before the block has been started, 1 once it is running
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Any nonzero kind becomes 1, and the new instance starts with label 0.
        return SuspendBlock(if (kind == 0) 0 else 1, completion, body)
    }

    override fun C(scope: f0_2, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SuspendBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label moves to 1 before body runs, so if body suspends, the later resume takes
                // branch 1 and does not invoke body again.
                label = 1
                val value = body.invoke(this)
                if (value === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return value
                }
                return if (kind == 0) value else Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return if (kind == 0) result else Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
