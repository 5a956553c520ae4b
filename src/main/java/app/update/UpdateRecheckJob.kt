/*
 * Runs one of three follow-up steps for an app update as a suspend lambda, chosen by kind: start
 * the given update, fetch fresh update info and act on it, or re-verify an already downloaded APK.
 * Each step first waits for the optional job passed as scope to finish. The steps report their
 * result by writing a new UpdateDownloadState into manager.state, and some also clear
 * manager.prefs. Cancellation is always rethrown; any other exception becomes a FAILED state that
 * carries the exception message.
 */
package app.update

import timber.log.Timber
import app.combined.MultiTypeHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.settings.BackgroundTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class UpdateRecheckJob(
    private val scope: Job?,
    private val manager: AppUpdateViewModel,
    private val info: AppUpdateInfo,
) : suspend (CoroutineScope) -> Unit {
    /** Which job the launchers run: 0 recheckAfterDelay, 1 retryUpdateCheck, 2 verifyPendingApk. */
    private var kind = 0

    /**
     * Sets kind after the primary constructor runs, so a job built with the primary constructor
     * keeps kind 0.
     */
    constructor(scope: Job?, manager: AppUpdateViewModel, info: AppUpdateInfo, completion: Continuation<*>?, kind: Int) : this(scope, manager, info) {
        this.kind = kind
    }

    override suspend fun invoke(p1: CoroutineScope) {
        // Any kind other than 0 or 1, for example 5, falls through to verifyPendingApk.
        when (kind) {
            0 -> recheckAfterDelay()
            1 -> retryUpdateCheck()
            else -> verifyPendingApk()
        }
    }

    suspend fun recheckAfterDelay() {
        scope?.join()
        manager.startUpdate(info)
    }

    suspend fun retryUpdateCheck() {
        // The state holder is read before join, so the value written at the end goes to the same
        // holder.
        val state = manager.state
        scope?.join()
        try {
            val task = BackgroundTask(MultiTypeHolder(0, manager.client, manager.json), null, 21)
            // A null result from the task is turned into an exception, which the generic catch
            // below reports as FAILED.
            val latest = withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> AppUpdateInfo?) ?: error("更新检查失败，请重试")
            Timber.i("[AppUpdate] retry refreshed hasUpdate=%s code=%s forced=%s",
                latest.hasUpdate, latest.versionCode, latest.forced)
            // With no update available, the stored prefs are cleared and the state returns to IDLE
            // with no info attached.
            if (!latest.hasUpdate) {
                manager.prefs.edit().clear().apply()
                state.value = UpdateDownloadState(UpdatePhase.IDLE, null, 0L, null, null)
            } else {
                manager.startUpdate(latest)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[AppUpdate] retry update check failed")
            state.value = UpdateDownloadState(
                UpdatePhase.FAILED,
                info, 0L, null,
                e.message
            )
        }
    }

    suspend fun verifyPendingApk() {
        val state = manager.state
        try {
            // Join sits inside try, so a cancellation during the wait takes the rethrow path
            // below.
            scope?.join()
            withContext(Dispatchers.IO) { manager.apkStore.verifyApk(manager.apkFile, info, SuspendAction(2, coroutineContext)) }
            // READY is set only after verifyApk returns without throwing.
            state.value = UpdateDownloadState(UpdatePhase.READY, info, 0L, null, null)
            Timber.i("[AppUpdate] pending APK reverified code=%s", info.versionCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[AppUpdate] pending APK verification failed")
            // A skippable, non-forced update is forgotten so it is not offered again
            if (!info.forced && info.allowSkip) {
                manager.prefs.edit().clear().apply()
            }
            state.value = UpdateDownloadState(
                UpdatePhase.FAILED,
                info, 0L, null,
                e.message
            )
        }
    }
}
