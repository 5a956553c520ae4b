package app.focus

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * The account screen's focus effect (app.settings.AccountScreen relaunches it when the route, the sign-in state,
 * the pairing or the busy flag change): on the account route, focus goes to the screen's first button through
 * [focusRequester]; elsewhere nothing happens. Written from that caller (the class was missing); the last
 * constructor argument is the completion slot of the decompiled suspend-lambda shape, which the caller passes null.
 */
class FocusRequestEffect(
    private val onAccountRoute: Boolean,
    private val focusRequester: FocusRequester,
    private val signedIn: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!onAccountRoute) return
        try {
            focusRequester.requestFocus()
        } catch (e: IllegalStateException) {
            // The requester is not attached yet; the next relaunch tries again.
            Timber.w(e, "[Auth][AccountUI] focus request failed signedIn=%s", signedIn)
        }
    }
}
