/*
 * Runs an EmbyItemTask on the IO dispatcher with a mode picked from the constructor's variant, and
 * returns whatever that task's invocation yields.
 */
package app.emby2

import app.emby.EmbyClient
import app.emby.EmbyItemTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRefresher(private val variant: Int) {

    companion object {
        const val MODE_REFRESH = 0
        const val MODE_CORRECT = 5
    }

    suspend fun invoke(
        repository: EmbyClient,
        title: String,
        overview: String?,
    ): Any? {
        // Variant 0 selects MODE_CORRECT (5); any other value, for example 3, selects MODE_REFRESH
        // (0).
        val mode = if (variant == 0) MODE_CORRECT else MODE_REFRESH
        return withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Any?> { EmbyItemTask(mode, null, title, overview, repository).invoke(this, it) } }
    }
}
