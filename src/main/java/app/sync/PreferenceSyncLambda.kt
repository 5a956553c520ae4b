package app.sync

import androidx.compose.runtime.State
import app.identity.PreferenceKey
import app.keys.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The effect that writes a setting back: it stores the current value of [state] under [key] in
 * [store]. A settings row that shows a stored value in a state launches it keyed on that value,
 * so each change the user makes is saved. Written from its caller (the class was missing); the
 * completion and kind arguments of the decompiled call are not used.
 */
class PreferenceSyncLambda(
    private val store: PreferenceStore,
    private val key: PreferenceKey,
    private val state: State<*>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.set(key, state.value)
    }
}
