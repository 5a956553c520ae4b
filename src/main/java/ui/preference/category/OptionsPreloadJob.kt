package ui.preference.category

import app.prefs.PrefsBase
import com.garretec.tv.ui.preference.dsl.OptionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import prefstore.PrefStore

/**
 * Runs [PrefStore.preload] (role 0) or [PrefStore.reload] (any other role)
 * concurrently for every [PrefsBase] of the fragment and waits for all of them.
 */
class OptionsPreloadJob(
    private val fragment: OptionsFragment<*>,
    private val role: Int,
) {
    suspend fun preload(scope: CoroutineScope) {
        val prefBases = fragment.getDependencies().filterIsInstance<PrefsBase<*>>()
        // Every PrefsBase must also be a PrefStore, or the cast throws. All loads start at once in
        // [scope], and awaitAll rethrows the first failure.
        prefBases.map { pref ->
            scope.async {
                if (role == 0) {
                    (pref as PrefStore).preload()
                } else {
                    (pref as PrefStore).reload()
                }
            }
        }.awaitAll()
    }
}
