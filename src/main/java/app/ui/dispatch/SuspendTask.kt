@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.dispatch

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.usercard.UserCardView
import com.garretec.tv.ui.ServerButtonView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda whose body is chosen by [kind]. Kind 26 is the server button's focus effect
 * (ServerButtonView, run again whenever its focus changes): first = the button, second = its
 * MutableInteractionSource, third = the remembered FocusInteraction.Focus. Kind 22 is the same effect of the
 * user card (UserCardView), keyed on the card's focus. Written from their callers.
 */
class SuspendTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendTask(first, second, third, completion as Continuation<Any?>, kind)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            26 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val button = first as ServerButtonView
                        val interactions = second as MutableInteractionSource
                        val focus = third as FocusInteraction.Focus
                        // A focused button shows the focus indication; losing focus ends it.
                        val interaction = if (ServerButtonView.shouldShowFocus(button)) focus else FocusInteraction.Unfocus(focus)
                        label = 1
                        if ((suspend { interactions.emit(interaction) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val card = first as UserCardView
                        val interactions = second as MutableInteractionSource
                        val focus = third as FocusInteraction.Focus
                        // A focused card shows the focus indication; losing focus ends it.
                        val interaction = if (UserCardView.hasCardFocus(card)) focus else FocusInteraction.Unfocus(focus)
                        label = 1
                        if ((suspend { interactions.emit(interaction) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> throw IllegalStateException("SuspendTask: no body for kind $kind")
        }
    }
}
