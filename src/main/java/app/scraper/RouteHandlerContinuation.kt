/*
 * Runs one of three suspending jobs chosen by mode. Mode 0 resolves a value through the service,
 * mode 1 runs a listed handler against a routing context, and any other value drives a sharing
 * flow with START and STOP commands. Only the fields a mode reads need to be set, and a missing
 * one fails its !! check.
 */
package app.scraper

import di.e_2
import io.ktor.server.routing.RoutingPipelineCall
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import uh.o_2
import uh.p_2
import ym.g1_2

internal class RouteHandlerContinuation (

    private val mode: Int,

    // variables for each case
    private val owner: ReasoningService? = null,
    private val title: String? = null,
    private val index: Int = 0,
    private val list: List<Any>? = null,
    private val holder: e_2? = null,
    private val signal: g1_2? = null,
    private val collector: FlowCollector<SharingCommand>? = null

) {

    suspend operator fun invoke(): Any? {
        return when (mode) {
            0 -> case0()
            1 -> case1()
            else -> case2()
        }
    }

    private suspend fun case0(): Any {
        // A null result from resolve becomes an IllegalArgumentException instead of being
        // returned.
        return owner!!.resolve(index, title!!, false) ?: throw IllegalArgumentException("Required value was null.")
    }


    private suspend fun case1() {
        val call = holder!!.i as RoutingPipelineCall
        val routingContext = p_2(o_2(call))
        if (!call.o().k()) {
            // index must be a valid position in list, or the lookup throws
            // IndexOutOfBoundsException.
            val new_ctx = list!![index]

            // each entry is a suspend handler taking the routing context
            val function2 = new_ctx as (suspend (Any) -> Any?)

            function2(routingContext)
        }
    }

    private suspend fun case2() {

        val started: g1_2 = signal!!
        val flowCollector: FlowCollector<SharingCommand> = collector!!

        // Any positive index emits START and returns at once, so the final reset below is skipped.
        if (index > 0) {
            // subscribers present: start sharing
            flowCollector.emit(SharingCommand.START)
            return
        }
        else {
            // no subscribers: wait before stopping

            val initialDelay: Long = started.a
            // just delay.
            delay(initialDelay)

            // stop, then wait before resetting the replay cache
            if (started.b > 0) {
                flowCollector.emit(SharingCommand.STOP)
                delay(started.b)
            }

        }

        // This line is reached only when index is 0 or less, after the waits. With started.b at 0,
        // no plain STOP is sent first.
        flowCollector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }


}
