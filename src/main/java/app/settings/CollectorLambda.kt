package app.settings

import danmaku.DanmakuSettings
import danmaku.DanmakuViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors by [kind]. Kind 3: hands each danmaku settings value that [owner]'s
 * (DanmakuViewModel) settings flow emits to its running engine, if any (SuspendTaskLambda kind 13).
 * Written from its caller (the class was missing).
 */
class CollectorLambda(private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (owner as DanmakuViewModel).engine?.updateSettings(value as DanmakuSettings)
        }
    }
}
