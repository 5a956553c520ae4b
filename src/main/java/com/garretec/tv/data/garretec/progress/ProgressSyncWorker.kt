/*
 * WorkManager job that asks the Koin-registered ProgressSyncManager to prepare and then flush,
 * tagging the flush "work_manager". When no manager is registered it ends as success without doing
 * anything. Any other exception is logged with the attempt count and returned as failure, which
 * WorkManager does not retry.
 */
package com.garretec.tv.data.garretec.progress

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import org.koin.core.context.GlobalContext
import timber.log.Timber
import app.progress.ProgressSyncManager
import java.util.concurrent.CancellationException

class ProgressSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // The manager comes from the global Koin context at run time, and getOrNull returns
            // null when no definition exists.
            val progressSyncManager = GlobalContext.get().getOrNull<ProgressSyncManager>()
                ?: return Result.success()

            Timber.i("[ProgressSync] WorkManager flush attempt=%d", runAttemptCount)
            progressSyncManager.prepareFlush()
            progressSyncManager.flush("work_manager")
            Result.success()
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged and reported
            // as failure.
            throw ce
        } catch (e: Exception) {
            Timber.e(e, "[ProgressSync] worker failed attempt=%d type=%s", runAttemptCount, e::class.java.simpleName)
            Result.failure()
        }
    }
}
