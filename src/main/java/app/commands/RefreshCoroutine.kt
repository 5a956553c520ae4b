/*
 * Runs one refresh as a coroutine on a scope. invoke builds a fresh instance through create and
 * drives it with invokeSuspend, which calls startReporting on the owner's playbackManager and
 * returns Unit. The label field is the only state kept between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.commands

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class RefreshCoroutine(
    @JvmField val owner: RemoteControlService,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * 0 before the first step and 1 after it; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Keeps owner and kind, except that a kind outside 0 to 5 becomes 6; for example, a kind of 9
     * yields a copy with kind 6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> RefreshCoroutine(owner, completion, 0)
        1 -> RefreshCoroutine(owner, completion, 1)
        2 -> RefreshCoroutine(owner, completion, 2)
        3 -> RefreshCoroutine(owner, completion, 3)
        4 -> RefreshCoroutine(owner, completion, 4)
        5 -> RefreshCoroutine(owner, completion, 5)
        else -> RefreshCoroutine(owner, completion, 6)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return (create(p1, p2) as RefreshCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Every kind runs the same single refresh step.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val refresher = owner.playbackManager
                // Set before the call so that a resumption goes to the branch that only rethrows a
                // failure or returns Unit.
                label = 1
                refresher.startReporting()
                if (Unit === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
