/*
 * Loads danmaku items into a DanmakuEngine from either local view-model state or a DanmakuSource,
 * doing the read or fetch on the IO dispatcher. Both paths call ensureActive before setItems, so a
 * cancelled scope throws instead of installing items.
 */
package app.danmaku

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal suspend fun loadDanmakuLocal(viewModel: DanmakuViewModel, series: LoadSeriesRunnable, scope: CoroutineScope, engine: DanmakuEngine) {
    val d = viewModel.resultState ?: throw IllegalStateException("本地弹幕读取服务不可用")
    
    // Read the local danmaku on the IO dispatcher
    val playbackResult = withContext(Dispatchers.IO) {
        series.read(d)
    }
    
    if (playbackResult != null) {
        scope.ensureActive()
        engine.setItems(playbackResult, false)
    } else {
        throw IllegalStateException("本地弹幕读取服务不可用")
    }
}

suspend fun loadDanmakuRemote(engine: DanmakuEngine, request: SearchRequest, source: DanmakuSource, scope: CoroutineScope) {
    val flowBase = flow {
        emit(source.fetch(request))
    }
    
    val flow = flowBase.flowOn(Dispatchers.IO)

    // Collection runs in the caller's context, because flowOn moves only the fetch to IO.
    flow.collect { items ->
        scope.ensureActive()
        engine.setItems(items, false)
    }
}
