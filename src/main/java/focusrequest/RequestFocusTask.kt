package focusrequest

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Written from its caller (the tree lacks it): the coroutine that app/settings/SubtitleSettingsScreen
 * launches to move focus back to an option row once a dialog closes. A failed request is only logged.
 * [completion] and [kind] are the decompiled lambda's construction arguments; only kind 3 is built.
 */
class RequestFocusTask(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focusRequester.requestFocus() }
            .onFailure { Timber.w(it, "[PelroBexPilot][L1] subtitle option focus restore failed kind=%d", kind) }
    }
}
