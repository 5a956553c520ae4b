/*
 * Extends FlowProvider with isCached and a suspending collect, each taking ScanProgress.
 */
package app.state

import app.compose.runtime.CacheAnnotation

@CacheAnnotation
internal interface FlowSource : FlowProvider {
    fun isCached(progress: ScanProgress): Boolean
    suspend fun collect(progress: ScanProgress): Any?
}
