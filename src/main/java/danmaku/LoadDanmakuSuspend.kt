package danmaku

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * 加载弹幕（协程版）
 *
 * 负责: 加载本地/网络弹幕数据。
 * mode 0: 在 IO 线程读取本地弹幕，再加入引擎
 * 其他: 在 IO 线程收集网络弹幕流，交给引擎
 */
suspend fun LoadDanmakuSuspend(scope: CoroutineScope, engine: DanmakuEngine, owner: Any, source: Any, mode: Int) {
    when (mode) {
        // Mode 0 requires a DanmakuViewModel owner and a DanmakuLocalFile source, and every other
        // mode requires the network types. A mismatched pair fails here with ClassCastException.
        0 -> LoadDanmakuLocalSuspend(scope, engine, owner as DanmakuViewModel, source as DanmakuLocalFile)
        else -> LoadDanmakuNetworkSuspend(scope, engine, owner as DanmakuSource, source as DanmakuMatch)
    }
}


/**
 * 加载本地弹幕（协程版）
 *
 * 服务缺失或读取结果为空时抛出 IllegalStateException。
 */
private suspend fun LoadDanmakuLocalSuspend(scope: CoroutineScope, engine: DanmakuEngine, viewModel: DanmakuViewModel, sourceConfig: DanmakuLocalFile) {
    val service = viewModel.callbacks
    checkNotNull(service) { "本地弹幕读取服务不可用" }

    // The read runs on the IO dispatcher so the caller's thread never blocks on disk.
    val result = withContext(Dispatchers.IO) {
        MultiStageSuspendTask().loadDanmakuFile(service, sourceConfig)
    }
    // A null read result throws the same IllegalStateException as a missing service.
    checkNotNull(result) { "本地弹幕读取服务不可用" }

    // 协程已取消时不再写入引擎
    scope.ensureActive()

    // 添加到引擎
    engine.addDanmaku(result, sort = true)
}


/**
 * 加载网络弹幕（协程版）
 *
 * 在 IO 线程上生成弹幕流，收集结果并交给 DanmakuEngine。
 */
private suspend fun LoadDanmakuNetworkSuspend(scope: CoroutineScope, engine: DanmakuEngine, source: DanmakuSource, request: DanmakuMatch) {
    // The flow emits exactly one value. flowOn runs source.load on IO, while collection stays in
    // the caller's context.
    val mediaFlow = flow { emit(source.load(request)) }.flowOn(Dispatchers.IO)

    // 数据更新分发给 DanmakuEngine
    mediaFlow.collect { items ->
        scope.ensureActive()
        // This is reached only while scope is active. A cancelled scope throws
        // CancellationException before anything is added.
        engine.addDanmaku(items, sort = true)
    }
}

/**
 * The loader block that the player's danmaku panel (app/player2/PanelActionHandler) hands to
 * DanmakuViewModel.startSearch, written from its Java callers: it runs [LoadDanmakuSuspend] with
 * [owner] and [source] in [mode] (1: a matched title from the network source). The completion the
 * callers pass is unused.
 */
class LoadDanmakuSuspend(
    private val owner: Any,
    private val source: Any,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope, DanmakuEngine) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, engine: DanmakuEngine) {
        LoadDanmakuSuspend(scope, engine, owner, source, mode)
    }
}
