package app.ai

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Written from its caller, BackgroundService.rotateBackground (the decompiled code named it after an
 * unrelated class, app.progress.sync.SyncSuspendLambda): waits [delayMillis], then switches the
 * background. A periodic rotation ([advance] true) first moves to the next background; a switch that
 * was only deferred by the minimum gap retries the same index.
 */
class BackgroundRotationTask(
    private val delayMillis: Long,
    private val advance: Boolean,
    private val service: BackgroundService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        if (advance) {
            service.currentIndex++
        }
        service.rotateBackground()
    }
}
