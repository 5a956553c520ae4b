/*
 * Chooses one suspend block by kind: a frame loop tied to the receiving scope, one Unit emission
 * to a flow collector, three API calls that each return a field of their av.g_2 response, a
 * WorkManager routine that builds a CancelAllWork operation and then enqueues a unique hourly
 * LeanbackChannelWorker request, and a fallback that calls a() on the dependency. Kinds 2 and
 * above unwrap dependency with !!, so a null dependency throws for them.
 */
package app.channelsync

import androidx.work.impl.model.WorkSpec
import com.garretec.tv.integration.LeanbackChannelWorker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Several unrelated suspend blocks that share one class; [kind] selects the block that runs.
 * Kinds 2 and above read their collaborator from [dependency].
 */
class PeriodicUpdateCoroutine(
    private val dependency: Lazy<*>?,
    private val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val scope = receiver as CoroutineScope
            // Keeps requesting frames for as long as the receiving scope is active.
            while (scope.coroutineContext.isActive) {
                // Z0 is called on the element taken from this coroutine's own context, while the
                // loop ends only when the receiver scope is no longer active.
                b1.c2_2.a(coroutineContext).Z0(wc.a_2(18))
            }
            Unit
        }
        1 -> {
            (receiver as FlowCollector<Unit>).emit(Unit)
            Unit
        }
        2 -> {
            val api = a.a_2.D(dependency!!.value as ev.f_2)
            val fields = dd.h0_2.a as Collection<*>
            // Apart from fields, the only set arguments are 40 and the two true flags; every other
            // slot is null.
            val response = api.h(
                null, null, null, 40, null, null, null, true, null, kotlin.collections.x_2.i,
                fields, null, null, null, null, null, null, null, true,
            )
            (response as av.g_2).a
        }
        3 -> {
            val api = a.a_2.D(dependency!!.value as ev.f_2)
            (api.k() as av.g_2).a
        }
        // Runs the same call as kind 3.
        4 -> {
            val api = a.a_2.D(dependency!!.value as ev.f_2)
            (api.k() as av.g_2).a
        }
        5 -> {
            val lazyManager = dependency!!
            val cancelImpl = lazyManager.value as k7.u0_2 as androidx.work.impl.y_2
            // The cancel operation is built and handed to rb.a_2.j before the periodic request is
            // even created.
            val cancelOperation = dc.e_2.N(
                cancelImpl.b.m,
                "CancelAllWork",
                cancelImpl.d.b(),
                androidx.work.impl.x_2(cancelImpl, 1),
            ).A as x3.k
            rb.a_2.j(cancelOperation)

            val manager = lazyManager.value as k7.u0_2
            // Hourly work with a linear ten-minute backoff.
            val builder = k7.e0_2(1, LeanbackChannelWorker::class.java)
            // One hour is 3,600,000 milliseconds.
            builder.c.setPeriodic(TimeUnit.HOURS.toMillis(1L))
            builder.a = true
            val spec: WorkSpec = builder.c
            spec.backoffPolicy = k7.a_2.LINEAR
            // Ten minutes is 600,000 milliseconds.
            spec.setBackoffDelayDuration(TimeUnit.MINUTES.toMillis(10L))
            val request = builder.a() as k7.l0_2

            val managerImpl = manager as androidx.work.impl.y_2
            // Every run builds the same operation name from the fixed request name.
            val operationName = "enqueueUniquePeriodic_" + "LeanbackChannelPeriodicUpdateRequest"
            val enqueueOperation = dc.e_2.N(
                managerImpl.b.m,
                operationName,
                managerImpl.d.b(),
                androidx.compose.foundation.text.selection.u1_2(2, managerImpl, request),
            ).A as x3.k
            rb.a_2.j(enqueueOperation)
            Unit
        }
        else -> {
            (dependency!!.value as kc.l_2).a()
            Unit
        }
    }
}
