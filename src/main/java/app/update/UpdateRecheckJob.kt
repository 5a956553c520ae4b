package app.update

import app.log.Loggers
import app.settings.BackgroundTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class UpdateRecheckJob(
    private val scope: Job?,
    private val manager: AppUpdateViewModel,
    private val info: AppUpdateInfo,
) {
    suspend fun recheckAfterDelay() {
        // Waits for the earlier job, if there is one, so the update starts only after it has
        // finished.
        scope?.join()
        manager.startUpdate(info)
    }

    suspend fun retryUpdateCheck() {
        val state = manager.state
        scope?.join()
        try {
            val task = BackgroundTask(20)
            // A null result is turned into an exception so that it ends in the FAILED state below.
            val latest = withContext(Dispatchers.IO) { task.execute() } ?: error("更新检查失败，请重试")
            Loggers.NOP.info("[AppUpdate] retry refreshed hasUpdate=%s code=%s forced=%s",
                latest.hasUpdate, latest.versionCode, latest.forced)
            if (!latest.hasUpdate) {
                // With no update available, the saved prefs are cleared and the state goes back to
                // a fresh default.
                manager.prefs.edit().clear().apply()
                state.value = UpdateDownloadState()
            } else {
                manager.startUpdate(latest)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Loggers.NOP.error(e, "[AppUpdate] retry update check failed")
            state.value = UpdateDownloadState(
                phase = UpdatePhase.FAILED,
                info = info,
                message = e.message
            )
        }
    }

    suspend fun verifyPendingApk() {
        val state = manager.state
        try {
            scope?.join()
            withContext(Dispatchers.IO) { manager.verifyApk(info) }
            // READY is set only when verifyApk returns without throwing.
            state.value = UpdateDownloadState(phase = UpdatePhase.READY, info = info)
            Loggers.NOP.info("[AppUpdate] pending APK reverified code=%s", info.versionCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Loggers.NOP.error(e, "[AppUpdate] pending APK verification failed")
            // A skippable, non-forced update is forgotten so it is not offered again
            if (!info.forced && info.allowSkip) {
                manager.prefs.edit().clear().apply()
            }
            state.value = UpdateDownloadState(
                phase = UpdatePhase.FAILED,
                info = info,
                message = e.message
            )
        }
    }
}
