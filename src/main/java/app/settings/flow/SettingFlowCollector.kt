package app.settings.flow

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.identity.PreferenceKey
import app.keys.PreferenceStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import preferences.SharedPreferenceStore

/**
 * The LaunchedEffect block that keeps [state] and the stored value of [key] equal (written from its callers,
 * app/compose/pipeline/ContentLambda kind 9, the settings host's pilot switch, and CrashReportSettingsScreenKt's two switch rows).
 * Both callers key the effect on the state's value and restart it whenever that value changes, while their switches only
 * flip the state: so each start first writes [MutableState.value] into the store (when it differs from what is stored)
 * through [PreferenceStore.set]. Then, while the effect runs, every change of the key in the store's SharedPreferences
 * is read back through [PreferenceStore.get] into the state; the listener goes when the effect is cancelled. A store
 * without SharedPreferences has no changes to report.
 */
class SettingFlowCollector(
    val preferences: PreferenceStore,
    val key: PreferenceKey,
    val state: MutableState<Any?>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { collect() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun collect() {
        val value = state.value
        if (value != preferences.get(key)) preferences.set(key, value)
        val prefs = (preferences as? SharedPreferenceStore)?.prefs
        suspendCancellableCoroutine<Unit> { cont ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key.name) state.value = preferences.get(key)
            }
            prefs?.registerOnSharedPreferenceChangeListener(listener)
            cont.invokeOnCancellation { prefs?.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }
}
