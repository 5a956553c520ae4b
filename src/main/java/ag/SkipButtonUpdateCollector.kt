package ag

import app.segment.store.SkipButtonController
import kotlinx.coroutines.flow.FlowCollector

/**
 * A merged flow-collector class that callers build by kind. Kind 5 collects the segment
 * preferences of a skip button (app.coroutines3.CoroutineTask kind 1): each change redraws the
 * button. Kinds 0 and 1 are library code (app/ui/dispatch/LoadSeriesTaskLibraryCopies.kt) and are
 * not built. Written from its callers.
 */
class SkipButtonUpdateCollector(private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (owner as SkipButtonController).updateButton()
            else -> throw IllegalArgumentException("SkipButtonUpdateCollector kind $kind")
        }
    }
}
