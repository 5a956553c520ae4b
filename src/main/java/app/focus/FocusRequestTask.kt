@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.focus

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The LaunchedEffect block that moves focus to [focusRequester] (written from its caller, app/module/ScreenContent's
 * document panel, which builds kind 2 on its first composition, so the panel's content takes focus when it opens).
 */
class FocusRequestTask(
    val focusRequester: FocusRequester,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FocusRequestTask).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FocusRequestTask(focusRequester, completion as Continuation<Any?>, kind)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        focusRequester.requestFocus()
        return Unit
    }
}
