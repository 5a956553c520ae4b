/*
 * Runs one of several unrelated suspending tasks from a single SuspendLambda class, choosing the
 * task by an integer case id fixed at construction. A caller invokes it with a continuation.
 * invoke asks create for a fresh copy carrying the same state and case id, then invokeSuspend
 * starts runCase on that copy with the caller's continuation as completion. The state object is
 * held as Any and cast to the type each case expects, so pairing a case id with the wrong state
 * type throws a ClassCastException when the copy is created or when the body runs. The tasks
 * include network discovery, library queries, flow collection, diagnostic log upload, trailer
 * playback and session shutdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.tv.coroutines

import android.widget.Toast
import androidx.media3.session.legacy.n_2
import callbacks.DiscoveryCallback
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.ByGenreFragment
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.browsing.MainActivity
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import content.ContentRepository
import app.remote.m0_2
import app.remote.x1_2
import details.TrailerFetchBlock
import diagnostics.CollectingLogs
import settings.ui2.SettingsViewModel
import settings.ui2.ErrorState
import settings.ui2.UploadSuccessState
import diagnostics.UploadingLogs
import discovery.ServiceDiscovery
import app.player.ui2.f1_2
import handlers.DiscoveryHandler
import io.ktor.utils.io.g
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber
import media.VideoRepository
import network.currentNetwork
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.SortOrder
import app.playback.PlaybackLauncher
import providers.FragmentProvider
import scanning.NetworkScanBlock
import screens.DeviceDiscoveryViewModel
import screens.ServerDiscoveryViewModel
import screens.StateUpdater
import screens.VideoListUpdater
import session.SessionController
import app.files.a0_2
import app.files.r0_2
import app.animation2.a1_2
import app.home2.k0_2
import app.tasks2.o1_2

/**
 * Suspend lambda shared by several call sites: [caseId] selects the body to run and
 * [state] holds the object that body works on.
 */
class SwitchingSuspendLambda(
    private val state: Any,
    continuation: Continuation<Any?>?,
    private val caseId: Int,
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * The first argument goes to create, which ignores it, so no case body ever sees it; the
     * second must be a Continuation or the cast throws. The Result.success(Unit) handed to
     * invokeSuspend is also ignored, so each call runs the chosen body from its start.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Builds the copy that actually runs, checking the state's type for the case. Ids 0 and 4
     * through 18 map to themselves. Any other id, such as 1 or 19, yields a copy with case id 26
     * whose state must be an m0_2, so all such ids end in the final else branch of runCase.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> SwitchingSuspendLambda(state as v0_2, p2 as Continuation<Any?>, 0)
        4 -> SwitchingSuspendLambda(state as DeviceDiscoveryViewModel, p2 as Continuation<Any?>, 4)
        5 -> SwitchingSuspendLambda(state as ServerDiscoveryViewModel, p2 as Continuation<Any?>, 5)
        6 -> SwitchingSuspendLambda(state as ByGenreFragment, p2 as Continuation<Any?>, 6)
        7 -> SwitchingSuspendLambda(state as LocalBrowseFragment, p2 as Continuation<Any?>, 7)
        8 -> SwitchingSuspendLambda(state as MainActivity, p2 as Continuation<Any?>, 8)
        9 -> SwitchingSuspendLambda(state as SuggestedMoviesFragment, p2 as Continuation<Any?>, 9)
        10 -> SwitchingSuspendLambda(state as tv.a_2, p2 as Continuation<Any?>, 10)
        11 -> SwitchingSuspendLambda(state as ContentRepository, p2 as Continuation<Any?>, 11)
        12 -> SwitchingSuspendLambda(state as r0_2, p2 as Continuation<Any?>, 12)
        13 -> SwitchingSuspendLambda(state as a1_2, p2 as Continuation<Any?>, 13)
        14 -> SwitchingSuspendLambda(state as x1_2, p2 as Continuation<Any?>, 14)
        15 -> SwitchingSuspendLambda(state as k0_2, p2 as Continuation<Any?>, 15)
        16 -> SwitchingSuspendLambda(state as SettingsViewModel, p2 as Continuation<Any?>, 16)
        17 -> SwitchingSuspendLambda(state as FullDetailsFragment, p2 as Continuation<Any?>, 17)
        18 -> SwitchingSuspendLambda(state as kotlinx.coroutines.Deferred<*>, p2 as Continuation<Any?>, 18)
        else -> SwitchingSuspendLambda(state as m0_2, p2 as Continuation<Any?>, 26)
    }

    // Runs the selected body; if it suspends, it resumes this lambda's completion directly.
    override fun invokeSuspend(p1: Result<Any?>): Any? = this::runCase.startCoroutineUninterceptedOrReturn(completion!!)

    /**
     * Dispatches on caseId and returns the case's value, which becomes the coroutine's result;
     * cases with nothing to report return Unit. If a case suspends, COROUTINE_SUSPENDED goes back
     * through invokeSuspend and the later result is delivered to completion.
     */
    private suspend fun runCase(): Any? {
        return when (caseId) {
            0 -> (state as v0_2).let { with(it.P) { it.invoke() } }
            4 -> {
                val viewModel = (state as DeviceDiscoveryViewModel)
                // The discovery object is stored on the view model before the network check, so it
                // is set even when no network is found and no scan runs.
                viewModel.discovery = ServiceDiscovery(viewModel.appContext(), DiscoveryCallback(24), null, DiscoveryHandler(22, viewModel))
                val network = currentNetwork(viewModel.appContext())
                // With no current network the case only writes a fixed message to statusMessage
                // and returns Unit; otherwise it suspends on the IO dispatcher until the scan
                // block finishes.
                if (network == null) {
                    viewModel.statusMessage.update("未检测到网络连接\n请检查 WiFi 或网线")
                } else {
                    withContext(Dispatchers.IO, (NetworkScanBlock(viewModel, network, null, 16)))
                }
                Unit
            }
            5 -> {
                val viewModel = (state as ServerDiscoveryViewModel)
                // Same sequence as case 4, but the handler is the second constructor argument with
                // null in the fourth, and the scan block is built with 17 instead of 16.
                viewModel.discovery = ServiceDiscovery(viewModel.appContext(), DiscoveryHandler(24, viewModel), null, null)
                val network = currentNetwork(viewModel.appContext())
                if (network == null) {
                    viewModel.statusMessage.update("未检测到网络连接\n请检查 WiFi 或网线")
                } else {
                    withContext(Dispatchers.IO, (NetworkScanBlock(viewModel, network, null, 17)))
                }
                Unit
            }
            6 -> {
                val byGenreFragment = (state as ByGenreFragment)
                val apiClient = byGenreFragment.apiClient.value as ev.f_2
                // The client caches one API instance per class; create it on first use
                val apis = apiClient.a
                val apiKey = fv.k::class
                var api = apis[apiKey]
                if (api == null) {
                    api = fv.k(apiClient)
                    apis[apiKey] = api
                }
                // A null folder passes a null parent id into the query rather than skipping it.
                val parentId = byGenreFragment.folder?.id
                (api as fv.k).a(parentId, emptyList(), emptyList(), emptyList(), emptyList(), setOf(ItemSortBy.SORT_NAME), emptyList(), true, true).a
            }
            7 -> {
                val localBrowseFragment = (state as LocalBrowseFragment)
                try {
                    val repository = localBrowseFragment.videoRepository.value as VideoRepository
                    // flowOn moves only the upstream flow built from the repository onto the IO
                    // dispatcher; VideoListUpdater runs in the caller's context, and collectLatest
                    // cancels an unfinished update when a newer value arrives.
                    flow(o1_2(repository, null, 20)).flowOn(Dispatchers.IO).collectLatest(VideoListUpdater(localBrowseFragment, null, 0))
                    Unit
                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling the caller's scope still stops
                    // this coroutine instead of being reported as a scan error in statusText.
                    if (e is CancellationException) throw e
                    Timber.e(e, "Error scanning videos")
                    // statusText is nullable, so the error text is dropped when the view is null.
                    localBrowseFragment.statusText?.setText("Error: ${e.message}")
                    Unit
                }
            }
            8 -> {
                Timber.i("MainActivity stopped")
                ((state as MainActivity).sessionController.value as SessionController).shutdown()
                Unit
            }
            9 -> {
                val suggestedMoviesFragment = (state as SuggestedMoviesFragment)
                val itemsApi = a.a_2.B(suggestedMoviesFragment.apiClient.value as ev.f_2)
                // Requests items of kind MOVIE under the fragment's folder, sorted by DATE_PLAYED
                // in DESCENDING order; the other positional arguments are passed as they stand.
                fv.q_2.c(
                    itemsApi,
                    null,
                    null,
                    null,
                    null,
                    8,
                    true,
                    null,
                    setOf(SortOrder.DESCENDING),
                    suggestedMoviesFragment.folder.id,
                    null,
                    setOf(BaseItemKind.MOVIE),
                    null,
                    null,
                    null,
                    setOf(ItemSortBy.DATE_PLAYED),
                    null,
                    null,
                    -1,
                    -17005,
                    4194303
                ).a
            }
            10 -> {
                ((state as tv.a_2).c.d.a(SessionController::class, null, null) as SessionController).shutdown()
                Unit
            }
            11 -> {
                // Returns whatever fetch returns for this repository with the string explicit as
                // its second argument.
                ContentRepository.fetch(state as ContentRepository, "explicit")
            }
            12 -> {
                val viewModel = state as r0_2
                // combine emits only after both source flows have emitted at least once, then
                // again whenever either emits, passing the pair through f1_2 before a0_2 receives
                // it; the case returns Unit only once collection ends.
                combine(viewModel.j.g, viewModel.i.e, f1_2(3, null, 1)).collect(a0_2(viewModel, 0))
                Unit
            }
            13 -> a1_2.r1(state as a1_2)
            14 -> {
                val function = (state as x1_2)
                function.invoke(6)
            }
            15 -> {
                val k0 = (state as k0_2)
                // collectLatest cancels a StateUpdater still running when p emits again, so only
                // the newest value is handled to completion.
                k0.b.p.collectLatest(StateUpdater(k0, null, 6))
                Unit
            }
            16 -> {
                val viewModel = (state as SettingsViewModel)
                // uiState moves through CollectingLogs, then UploadingLogs, and ends at either
                // UploadSuccessState or ErrorState; a failure at either step returns early, so
                // later states are never set.
                val uploadState = viewModel.uiState
                Timber.i("[DiagnosticLog] Upload requested")
                uploadState.value = CollectingLogs
                val collected = viewModel.repository.collectDiagnosticLogs(12)
                val collectError = collected.exceptionOrNull()
                if (collectError != null) {
                    Timber.e(collectError, "[DiagnosticLog] Log collection failed")
                    // A failure without a message still yields a non-empty error text through the
                    // fallback string.
                    uploadState.value = ErrorState(collectError.message ?: "Log collection failed")
                    return Unit
                }
                // getOrThrow cannot throw here because a failed result has already returned above.
                val file = collected.getOrThrow()
                uploadState.value = UploadingLogs
                val uploaded = viewModel.preferences.upload(file)
                val uploadError = uploaded.exceptionOrNull()
                if (uploadError == null) {
                    val fileName = uploaded.getOrThrow()
                    Timber.i("[DiagnosticLog] Upload finished fileName=$fileName")
                    uploadState.value = UploadSuccessState(fileName)
                } else {
                    Timber.e(uploadError, "[DiagnosticLog] Upload failed")
                    uploadState.value = ErrorState(uploadError.message ?: "Upload failed")
                }
                Unit
            }
            17 -> {
                val fullDetailsFragment = (state as FullDetailsFragment)
                // SYNCHRONIZED mode guards the lazy because the block that reads it runs on the IO
                // dispatcher while the lazy is built on the caller's thread; initialization
                // happens at most once.
                val lazyItem = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentProvider(fullDetailsFragment, 5))
                try {
                    val trailers = withContext(Dispatchers.IO, (TrailerFetchBlock(fullDetailsFragment, lazyItem, null, 1))) as List<*>
                    // An empty trailer list ends the case with no launch and no toast.
                    if (trailers.isEmpty()) {
                        return Unit
                    }
                    val launcher = n_2.s(PlaybackLauncher::class.java) as PlaybackLauncher
                    // Playback starts at index 0 of the list; context!! throws if the fragment has
                    // lost its context by the time the IO work returns.
                    launcher.launch(fullDetailsFragment.context!!, trailers, 0, false)
                    Unit
                } catch (e2: bv.a_2) {
                    Timber.e(e2, "Error retrieving trailers for playback")
                    // The duration argument 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(fullDetailsFragment.requireContext(), fullDetailsFragment.getString(R.string.msg_video_playback_error), 1).show()
                    Unit
                }
            }
            // await suspends until the deferred completes, then returns its value or rethrows its
            // exception, so this lambda's result mirrors the deferred's.
            18 -> (state as kotlinx.coroutines.Deferred<*>).await()
            else -> {
                (state as m0_2).w()
                Unit
            }
        }
    }
}
