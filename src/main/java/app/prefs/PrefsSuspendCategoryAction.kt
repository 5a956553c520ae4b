package app.prefs

import com.garretec.tv.ui.preference.dsl.OptionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import preferences.PreferenceStoreBase

/**
 * Runs [PreferenceStoreBase.load] (op 0) or [PreferenceStoreBase.save] (any other op)
 * on every preference store of the fragment.
 */
internal class PrefsSuspendCategoryAction(
    val key: OptionsFragment,
    private val op: Int,
) {
    /**
     * Invoked with a CoroutineScope; the stores are handled in parallel.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        // Only items that are PreferenceStoreBase are loaded or saved; other items are skipped.
        val prefs = key.preferenceItems().filterIsInstance<PreferenceStoreBase>()
        // Results come back in store order. If any store throws, awaitAll throws.
        return prefs.map { pref -> scope.async { if (op == 0) pref.load() else pref.save() } }.awaitAll()
    }
}
