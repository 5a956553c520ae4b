/*
 * Library code that stood among the kinds of DispatchingSuspendLambda, moved here whole (NOTES item 14).
 * No project file builds DispatchingSuspendLambda with these kinds (the project callers use 3, 6, 10 and
 * 21 to 24), and in the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - kind 11: Compose foundation's interaction collection into an interaction state
 * - kind 12: Compose material's snackbar timeout (SnackbarHost)
 * - kind 25: Ktor io's byte channel copy (ByteReadChannel.copyTo)
 * - kind 26: kotlinx.coroutines flow's produce of an upstream flow into a channel
 * The `when` around them is DispatchingSuspendLambda.invokeSuspend().
 */
package coroutines2
import androidx.compose.ui.platform.h_2
import androidx.lifecycle.j_2
import jvminternal.Nulls
import collectors.StateCollector
import io.ktor.utils.io.f0_2
import io.ktor.utils.io.t0_2
import uistate.InteractionState

            /**
             * Four branches of a resumable suspend body. Each runs one library suspending call
             * with this object as its continuation, then finishes, taking its inputs from first
             * and captured. label picks the entry point. At 0 the branch checks result, builds its
             * inputs, moves state to 1 and starts the call. At 1 the call has come back, so result
             * is checked again and the branch returns. Any other label throws. Returning suspended
             * tells the caller the call has not finished yet.
             */
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is the resume path after collect: throwOnFailure rethrows the failure
                    // the call ended with; otherwise the branch returns unit.
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val interactions = (first as InteractionSource).getInteractions()
                    val interactionState = captured as InteractionState
                    // Each interaction the flow emits is handed to this collector, which is built
                    // with 10 and the captured interaction state.
                    val collector = StateCollector(10, interactionState)
                    state = 1
                    (suspend { interactions.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
                    unit = suspended
                }
                return unit
            }

            12 -> {
                val snackbar = first as SnackbarData?
                var timeoutMillis = 10000L
                var hasAction = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // first may be null; with no snackbar the branch returns at once, and nothing
                    // is delayed or dismissed.
                    if (snackbar == null) {
                        return unit
                    }
                    val duration = snackbar.duration
                    if (snackbar.actionLabel != null) {
                        hasAction = true
                    }
                    val accessibility = captured as h_2?
                    Nulls.checkNotNull("<this>", duration)
                    // The timeout comes from the duration's ordinal: 0 gives 4000 ms, 1 keeps the
                    // 10000 ms default, 2 gives Long.MAX_VALUE, and any other ordinal throws.
                    val ordinal = duration.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw UnreachableException()
                            }
                            timeoutMillis = Long.MAX_VALUE
                        }
                    } else {
                        timeoutMillis = 4000L
                    }
                    // With a non-null captured value, the delay is whatever its a returns for the
                    // timeout and hasAction; otherwise the timeout is used as it is.
                    val delayMillis = if (accessibility != null) {
                        accessibility.a(timeoutMillis, hasAction)
                    } else {
                        timeoutMillis
                    }
                    state = 1
                    // If the delay ends without suspending, control falls through to dismiss; if
                    // it suspends, the branch returns suspended and dismisses on resume at label
                    // 1.
                    if ((suspend { delay(delayMillis) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                // This is reached only after the delay, either at once or on resume; the label-0
                // path has already returned when first was null.
                snackbar!!.dismiss()
                return unit
            }

            25 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val writer = first as t0_2
                    val source = captured as f0_2
                    // The source is copied into writer.i. If the copy suspends, the branch returns
                    // suspended and ends on resume at label 1; otherwise it returns unit right
                    // away.
                    val channel = writer.i
                    state = 1
                    if ((suspend { source.copyTo(channel) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val producer = first as ProducerScope<*>
                    val upstream = captured as Flow<*>
                    // The upstream flow is collected into j_2, built from the producer and 1; as
                    // in kind 25, suspended is returned only if the collect suspends.
                    val collector = j_2(producer, 1)
                    state = 1
                    if ((suspend { upstream.collect(collector) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

