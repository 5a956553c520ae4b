/*
 * Library code that stood in MediaLoadSuspendLambda (the constructor that only case 4 uses, the case labels
 * and their bodies), moved here whole (NOTES item 14). None of it is the app's own: the project constructs
 * MediaLoadSuspendLambda only with cases 1 and 7, and in the build the library runs its own classes. Kept
 * out of the build (build/excluded.txt) as a copy:
 * - case 0: Compose foundation's animated scroll by an axis offset (ScrollingLogic / animateScrollBy's animate block)
 * - cases 3, 4, 9: Compose foundation's clickable press handling (handlePressInteraction, the tap-gesture
 *   dispatch, the TapIndicationDelay-delayed press of AbstractClickableNode)
 * - case 10 (the former else branch, pressAfterJob, with the imports only it used): the same clickable's press
 *   and release emitted after the delay job (AbstractClickableNode); case 8 is the else branch now
 */
package app.compose.pipeline

import androidx.compose.animation.core.animate
import app.compose.dispatch.GestureDispatcher
import app.compose.gesture.GestureEvent
import app.compose.gesture.GestureNode
import app.compose.press.PressableNode
import app.compose.press.TAP_INDICATION_DELAY
import app.compose.runtime.BooleanState
import app.compose.runtime.CancelledState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.compose.runtime.ReleasedState
import app.compose.pipeline.ScrollState
import app.state.FlowSource

            else -> pressAfterJob()

    constructor(node: GestureNode, position: Long, dispatcher: GestureDispatcher, event: GestureEvent) :
        this(dispatcher, 0, position, event, node, 4)

            0 -> animateAxisScroll(receiver as ScrollingScope)
            3 -> restartPress()
            4 -> dispatchGesture()
            9 -> delayedPress()
    private suspend fun animateAxisScroll(scope: ScrollingScope): Any {
        val scroller = argument as AxisScroller
        // The animation always runs from 0f to the target, which is owner converted to this
        // scroller's axis. previous is shared with every ScrollStep call.
        val target = scroller.toAxisValue(owner)
        val previous = requestId as Ref.FloatRef
        animate(0f, target, block = ScrollStep(previous, scroller, scope, 0))
        return Unit
    }

    private suspend fun restartPress(): Any {
        val interactions = requestId as FlowSource?
        val pressState = argument as BooleanState

        // A press that is still pending is cancelled before the new one starts.
        val oldState = pressState.value as ScrollState?
        if (oldState != null) {
            // The cancel is emitted before the new press, so observers never see two presses open
            // at once.
            val cancelled = CancelledState(oldState)
            interactions?.collect(cancelled)
            pressState.value = null
        }

        val newState = ScrollState(owner)
        interactions?.collect(newState)
        pressState.value = newState
        return Unit
    }

    private suspend fun dispatchGesture(): Any {
        (item as GestureNode).onPress?.invoke(owner)
        (argument as GestureDispatcher).dispatch(requestId as GestureEvent)
        return Unit
    }

    private suspend fun delayedPress(): Any {
        val node = argument as PressableNode
        if (node.shouldDelayPress()) {
            // The press is emitted after the delay only when shouldDelayPress is true. If the
            // coroutine is cancelled during the delay, no press is emitted.
            delay(TAP_INDICATION_DELAY)
        }
        val newState = ScrollState(owner)
        (requestId as FlowSource).collect(newState)
        node.pressInteraction = newState
        return Unit
    }

    private suspend fun pressAfterJob(): Any {
        val interactions = requestId as FlowSource
        (argument as Job).join()
        val newState = ScrollState(owner)
        val released = ReleasedState(newState)
        interactions.collect(newState)
        interactions.collect(released)
        return Unit
    }
