/*
 * Runs one of four long-lived flow collections chosen by caseIndex, each reading a stream the view
 * model owns and passing values to a collector object. Any index other than 0, 1 or 2 runs the
 * events collection, and each call suspends until its flow ends or the scope is cancelled.
 */
package app.filebrowser

import app.ui.dispatch.ContinuationDispatcher
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class MediaSourceLoader(
    private val viewModel: FilesViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    private suspend fun run0() {
        val playbackState = viewModel.playbackGovernor.playbackState
        playbackState.collect(FilesFlowCollector(viewModel, 0))
    }
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            else -> run3()
        }
    }
    private suspend fun run1() {
        val state = viewModel.state
        // Set before collecting so the loading state shows while the source flow starts; this
        // method clears it only on failure.
        state.update { it.copy(isLoading = true) }
        try {
            viewModel.sourceRepository.getAllSources().collect(FilesFlowCollector(viewModel, 1))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is neither logged nor turned into an error
            // state.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "\uD83D\uDCC2 [FilesVM] \u274C \u52A0\u8F7D\u5A92\u4F53\u6E90\u5931\u8D25")
            state.update { it.copy(isLoading = false, error = e.message) }
        }
    }
    private suspend fun run2() {
        val details = Ref.ObjectRef<List<*>>()
        // Starts empty and is shared with the dispatcher, which holds the same reference and can
        // replace the list between emissions.
        details.element = emptyList<Any?>()
        val progressFlow = viewModel.progressTracker.progressFlow
        progressFlow.collect(ContinuationDispatcher(12, details, viewModel))
    }
    private suspend fun run3() {
        val events = viewModel.progressTracker.events
        events.collect(FilesFlowCollector(viewModel, 2))
    }
}
