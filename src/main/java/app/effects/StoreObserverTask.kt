package app.effects

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import app.segment.store.SegmentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

/**
 * The segment settings screen's store watcher (app/settings/SegmentSettingsScreen, its
 * LaunchedEffect; kind 2): while the screen is shown, every change to the segment preferences moves
 * the counter on, so the screen reads the stored values again; the listener is removed when the
 * effect leaves. Written from its caller; the continuation argument is unused.
 */
class StoreObserverTask(
    private val store: SegmentStore,
    private val counter: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 2) throw IllegalArgumentException("StoreObserverTask kind $kind")
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> counter.intValue += 1 }
        store.prefs.registerOnSharedPreferenceChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            store.prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
