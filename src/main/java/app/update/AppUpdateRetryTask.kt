/*
 * Runs one of three retry paths for an app update, chosen by variant, and reports the outcome
 * through the update view model's download state. Variant 0 restarts the update with the given
 * info. Variant 1 checks for an update again and then either resets to idle or restarts with the
 * fresh info. Any other variant re-verifies an APK that was already downloaded. Failures in the
 * last two paths become a FAILED state that carries the given info and the exception message.
 */
package app.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vm.u1_2

class AppUpdateRetryTask(
    private val updater: u1_2?,
    private val updateViewModel: AppUpdateViewModel,
    private val updateInfo: AppUpdateInfo,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                updater?.z()
                updateViewModel.startUpdate(updateInfo)
            }
            1 -> {
                val state = updateViewModel.state
                updater?.z()
                try {
                    // A null result is turned into an exception, so it ends in the same FAILED
                    // state as any other check error.
                    val info = withContext(Dispatchers.IO) { checkForUpdate() }
                        ?: throw IllegalStateException("更新检查失败，请重试")
                    pw.c_2.a.f(
                        "[AppUpdate] retry refreshed hasUpdate=%s code=%s forced=%s",
                        info.hasUpdate, info.code, info.forced,
                    )
                    // When no update is available any more, stored preferences are cleared and the
                    // state returns to IDLE with no info.
                    if (!info.hasUpdate) {
                        updateViewModel.prefs.edit().clear().apply()
                        state.value = UpdateDownloadState(UpdatePhase.IDLE, null, 0L, null, null)
                        return
                    }
                    updateViewModel.startUpdate(info)
                } catch (cancelled: kotlinx.coroutines.CancellationException) {
                    throw cancelled
                } catch (e: Exception) {
                    pw.c_2.a.e(e, "[AppUpdate] retry update check failed")
                    state.value = UpdateDownloadState(
                        UpdatePhase.FAILED,
                        updateInfo, 0L, null,
                        e.message,
                    )
                }
            }
            else -> {
                val state = updateViewModel.state
                try {
                    updater?.z()
                    withContext(Dispatchers.IO) { updateViewModel.apkStore.verifyApk(updateViewModel.apkFile, updateInfo, SuspendAction(2, coroutineContext)) }
                    state.value = UpdateDownloadState(
                        UpdatePhase.READY,
                        updateInfo, 0L, null, null,
                    )
                    pw.c_2.a.f("[AppUpdate] pending APK reverified code=%s", updateInfo.code)
                } catch (cancelled: kotlinx.coroutines.CancellationException) {
                    throw cancelled
                } catch (e: Exception) {
                    pw.c_2.a.e(e, "[AppUpdate] pending APK verification failed")
                    // Preferences are kept for forced updates and are cleared only when a pending
                    // APK was recorded.
                    if (!updateInfo.forced && updateInfo.hasPendingApk) {
                        updateViewModel.prefs.edit().clear().apply()
                    }
                    state.value = UpdateDownloadState(
                        UpdatePhase.FAILED,
                        updateInfo, 0L, null,
                        e.message,
                    )
                }
            }
        }
    }
}
