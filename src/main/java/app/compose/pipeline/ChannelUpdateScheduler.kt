/*
 * Runs one of several suspend operations, chosen by an integer variant fixed at construction,
 * behind a single suspend (Any?) -> Any? object. Variants 0 and 1 act on the receiver given to
 * invoke. The others ignore the receiver and unwrap the constructor payload through a Lazy, so the
 * dependency is resolved only when the operation runs.
 */
package app.compose.pipeline

import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.compose.runtime.withFrameNanos
import com.garretec.tv.SessionPrewarmer
import com.garretec.tv.integration.LeanbackChannelWorker
import app.media.sync.ItemFieldSets
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.liveTvApi

class ChannelUpdateScheduler(
    val variant: Int,
    val payload: Any?,
) : suspend (Any?) -> Any? {

    /**
     * These casts are unchecked, so a receiver or payload of the wrong type for the variant fails
     * with ClassCastException only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? =
        when (variant) {
            0 -> awaitFramesWhileActive(receiver as CoroutineScope)
            1 -> emitUnit(receiver as FlowCollector<Unit>)
            2 -> fetchLatestItems(payload as Lazy<ApiClient>)
            3 -> fetchResult(payload as Lazy<ApiClient>)
            // Variants 3 and 4 make the same recording-folder request, and any variant outside 0
            // to 5, negatives included, falls through to runSyncTask.
            4 -> fetchResult(payload as Lazy<ApiClient>)
            5 -> scheduleChannelWork(payload as Lazy<WorkManager>)
            else -> runSyncTask(payload as Lazy<SessionPrewarmer>)
        }

}

internal suspend fun awaitFramesWhileActive(scope: CoroutineScope): Any? {
    // Each pass suspends until the next frame of the Compose frame clock in the context, so
    // activity is checked only between frames and the loop returns Unit after the scope stops
    // being active.
    while (scope.isActive) {
        withFrameNanos { }
    }
    return Unit
}

internal suspend fun emitUnit(collector: FlowCollector<Unit>): Any? {
    collector.emit(Unit)
    return Unit
}

internal suspend fun fetchLatestItems(client: Lazy<ApiClient>): Any? {
    val answer = client.value.liveTvApi.getRecordings(
        null,
        null,
        null,
        40,
        null,
        null,
        null,
        true,
        null,
        emptyList(),
        ItemFieldSets.ITEM_FIELDS,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        true,
    )
    return answer.content
}

internal suspend fun fetchResult(client: Lazy<ApiClient>): Any? {
    val answer = client.value.liveTvApi.getRecordingFolders()
    return answer.content
}

internal suspend fun scheduleChannelWork(workManager: Lazy<WorkManager>): Any? {
    // Cancelling all of this manager's work is awaited first, so the unique enqueue below cannot
    // race with the cancellation.
    workManager.value.cancelAllWork().await()
    // The worker runs hourly, and a retried run waits linearly growing delays that start at 10
    // minutes.
    val request = PeriodicWorkRequestBuilder<LeanbackChannelWorker>(1, TimeUnit.HOURS)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
        .build()
    // With UPDATE, an existing request under this name takes the new spec instead of a second
    // chain being started.
    workManager.value.enqueueUniquePeriodicWork(
        "LeanbackChannelPeriodicUpdateRequest",
        ExistingPeriodicWorkPolicy.UPDATE,
        request,
    ).await()
    return Unit
}

internal suspend fun runSyncTask(task: Lazy<SessionPrewarmer>): Any? {
    task.value.execute()
    return Unit
}
