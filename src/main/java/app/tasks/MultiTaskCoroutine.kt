@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.tasks

import app.home.fetch.DetailsViewModel
import app.home.fetch.HomeRowsLoader
import app.showcase.LibraryShowcase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Merged suspend lambda whose body is chosen by [kind] (its callers write
 * `new MultiTaskCoroutine(owner, null, kind)`). Written from its callers; the tree held only other
 * versions' bodies (MultiTaskCoroutineLeftovers). Kind 13 is the flow block of the screensaver's
 * showcase (DetailsViewModel): random library items with a backdrop, one every 30 seconds, looping
 * for as long as the flow is collected (HomeRowsLoader).
 */
class MultiTaskCoroutine(
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /** The receiver of the flow block: the collector the showcases go to. */
    private var receiver: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = MultiTaskCoroutine(owner, completion as Continuation<Any?>, kind)
        task.receiver = value
        return task
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            13 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = receiver as FlowCollector<LibraryShowcase?>
                        // A failed fetch is retried after 10 s, an empty library after 60 s; no rating cap.
                        val loader = HomeRowsLoader(10_000L, 60_000L, owner as DetailsViewModel, 30_000L, -1, false)
                        label = 1
                        if ((suspend { loader.collectInto(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> throw IllegalStateException("MultiTaskCoroutine: no body for kind $kind")
        }
    }
}
