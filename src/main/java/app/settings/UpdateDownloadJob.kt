package app.settings

import app.update.AppUpdateInfo
import app.update.AppUpdateViewModel
import app.update.UpdateDownloadState
import app.update.UpdateDownloader
import app.update.UpdatePhase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * The update download as [AppUpdateViewModel.startUpdate] launches it (kind 29; the class was missing and is written
 * from that caller and the other rendering of its body): [UpdateDownloader] runs on the IO dispatcher; a failure ends
 * as FAILED with its message, a cancellation (or a failure after the job was cancelled) as CANCELLED and is passed
 * on. Whatever happens, the HTTP call is cancelled and cleared and the partial file removed, without cancellation.
 */
class UpdateDownloadJob(
    private val info: AppUpdateInfo,
    private val viewModel: AppUpdateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO, UpdateDownloader(info, viewModel, null) as suspend CoroutineScope.() -> Unit)
        } catch (failure: Exception) {
            if (failure is CancellationException || !scope.isActive) {
                Timber.i("[AppUpdate] download cancelled code=%s exception=%s bytes=%d", info.versionCode,
                    failure.javaClass.simpleName, (viewModel.uiState.value as UpdateDownloadState).bytes)
                viewModel.state.value = UpdateDownloadState(UpdatePhase.CANCELLED, info, 0L, null, "下载已取消")
                throw failure as? CancellationException ?: CancellationException("Update download cancelled").apply { initCause(failure) }
            }
            Timber.e(failure, "[AppUpdate] download/verification failed code=%s", info.versionCode)
            viewModel.state.value = UpdateDownloadState(UpdatePhase.FAILED, info, 0L, null, failure.message ?: "下载失败，请重试")
        } finally {
            viewModel.call?.cancel()
            viewModel.call = null
            withContext(NonCancellable + Dispatchers.IO) { viewModel.partFile.delete() }
        }
    }
}
