/*
 * Bundles many unrelated suspend tasks behind one callable type. The constructor fixes an integer
 * kind and up to four captured values, and invoke dispatches on that kind, casting each slot to
 * the type its branch expects. Most branches either run a request off the main thread and hand the
 * outcome to captured callbacks, or collect a flow and push results into view-model or Compose
 * state. The caller must pair each kind with slot values of the matching types, because every cast
 * is unchecked until the branch runs.
 */
package app.tasks

import account.PairingState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.runtime.MutableState
import auth.QuickConnectFailed
import auth.QuickConnectLogin
import auth.ServerConnection
import auth.ServerUnreachable
import channels.ChannelRefreshLambda
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.integration.LeanbackChannelWorker
import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.files.FilesFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import compare.DetailsEquivalence
import fonts.InterfaceFont
import handlers.FlowErrorHandler
import images.ImageUrls
import jobs.QrCodeLambda
import jobs.ScopeCommitLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import lambdas.BlockLambda
import lambdas.ClientRequestLambda
import livetv.ItemRequestLambda
import livetv.TimerRequestLambda
import metadata.ScraperSettings
import app.media3.SearchQuery
import org.jellyfin.sdk.model.api.AuthenticationResult
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.QuickConnectDto
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto
import org.jellyfin.sdk.model.api.TimerInfoDtoQueryResult
import scraper.TitleMatchLambda
import smb.ShareSession
import smb.SmbLocation
import sources.DetailsUpdateLambda
import sources.ScopeImportCancelled
import sources.ScopeImportFailed
import sources.ScopeImportSucceeded
import sources.ScopePickerViewModel
import sources.ScopeSyncLambda
import sources.SourceScopesLambda
import streams.SmbFileStream
import app.items.TrailerInfo
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

/**
 * Suspend lambdas sharing one class: [kind] selects the body, the four slots hold what that body captured.
 */
@Suppress("UNCHECKED_CAST")
class ResumableTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 3 and puts the worker in the fourth slot, where the parallel channel-refresh
     * branch reads it.
     */
    constructor(worker: LeanbackChannelWorker) : this(3, null, null, null, worker)

    /**
     * Leaves the first two slots null, for branches that read only the third and fourth slots.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) : this(kind, null, null, third, fourth)

    /**
     * Leaves only the first slot null; the request branches read the client from the second slot,
     * the argument from the third and the callback from the fourth.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind, null, second, third, fourth)

    /**
     * Fills every slot, for branches such as kinds 4, 14, 15, 16, 18 and 22 that read all four.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Puts the client in the second slot and the callback in the fourth, which is the layout the
     * request branches expect.
     */
    constructor(third: Any?, client: Lazy<*>, callback: Function<*>, kind: Int) :
        this(kind, null, client, third, callback)

    /**
     * Fixes kind 1 and stores the initializer, holder and session in the second, third and fourth
     * slots.
     */
    constructor(
        sessionInitializer: (CoroutineScope) -> Any?,
        sessionHolder: AtomicReference<Any?>,
        session: suspend (Any?) -> Any?,
    ) : this(1, null, sessionInitializer, sessionHolder, session)

    /**
     * Fixes kind 20, putting the initial value in the second slot, the upstream flow in the third
     * and the shared flow in the fourth.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(20, null, initialValue, upstream, shared)

    /**
     * Fixes kind 21; unlike kind 20, the initial value goes in the first slot so that the sharing
     * start policy can take the second.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?,
    ) : this(21, initialValue, started, upstream, shared)

    /**
     * The receiver is the coroutine scope or flow collector the caller runs this task in; only
     * some branches read it.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {

            // Runs the timer query on the IO dispatcher and routes the outcome. A result goes to
            // the third-slot callback, and any thrown error goes to the fourth-slot callback
            // instead of propagating.
            0 -> {
                runCatching {
                    withContext(
                        Dispatchers.IO,
                        ClientRequestLambda(second as Lazy<*>, null, 4)
                            as suspend CoroutineScope.() -> TimerInfoDtoQueryResult,
                    )
                }.fold(
                    onSuccess = { (third as (TimerInfoDtoQueryResult) -> Unit)(it) },
                    onFailure = { (fourth as (Throwable) -> Unit)(it) },
                )
                Unit
            }

            // Quick Connect sign-in driven through a flow collector. The two known failure types
            // each become one emitted state and end the flow early, so nothing after them runs.
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val server = second as ServerConnection
                val login = third as QuickConnectLogin
                val authentication = try {
                    val api = zu.a_2.a(server.jellyfin, login.baseUrl, server.deviceInfo, null, 22)
                    // The fourth slot holds the Quick Connect secret that is exchanged for an
                    // authentication result.
                    a.a_2.K(api).b(QuickConnectDto(fourth as String)).a as AuthenticationResult
                } catch (e: bv.f_2) {
                    Timber.e(e, "Failed to connect to server")
                    collector.emit(ServerUnreachable)
                    return Unit
                } catch (e: bv.a_2) {
                    Timber.e(e, "Unable to sign in with Quick Connect secret")
                    collector.emit(QuickConnectFailed(e))
                    return Unit
                }
                // After a successful exchange, the follow-up steps run in a nested flow on the IO
                // dispatcher, and everything it emits is forwarded to this collector.
                collector.emitAll(
                    flow(BlockLambda(authentication, login, server, null, 17) as suspend FlowCollector<Any?>.() -> Unit)
                        .flowOn(Dispatchers.IO),
                )
                Unit
            }

            // Starts both channel refreshes at once in the caller's scope. Awaiting them in
            // sequence still lets them run in parallel, and the pair always holds the first
            // refresh's result, then the second's.
            3 -> {
                val scope = receiver as CoroutineScope
                val worker = fourth as LeanbackChannelWorker
                val firstRefresh = scope.async(
                    block = ChannelRefreshLambda(worker, null, 4) as suspend CoroutineScope.() -> Any?,
                )
                val secondRefresh = scope.async(
                    block = ChannelRefreshLambda(worker, null, 3) as suspend CoroutineScope.() -> Any?,
                )
                Pair(firstRefresh.await(), secondRefresh.await())
            }

            // Commits the picked folders as scopes, then asks the scanner to scan them. The view
            // model's submitting flag and import result are set on every exit path.
            4 -> {
                val viewModel = first as ScopePickerViewModel
                val source = second as MediaSourceEntity
                val requestId = third as String
                val selection = fourth as List<*>
                val importResult = viewModel.importResult
                val submitting = viewModel.submitting
                // Preconditions: the scopes must have loaded without error, and the source must
                // not be scanning right now. Either failure is thrown here so that the generic
                // handler below reports it.
                val committed = try {
                    if (!viewModel.scopesLoaded.value || viewModel.scopesError.value != null) {
                        throw IllegalStateException("\u8303\u56f4\u5c1a\u672a\u8bfb\u53d6\u5b8c\u6210\uff0c\u8bf7\u91cd\u8bd5")
                    }
                    if (viewModel.scanner.isScanning(source.id)) {
                        throw IllegalStateException("\u6b63\u5728\u626b\u63cf\uff0c\u5b8c\u6210\u540e\u53ef\u4fee\u6539")
                    }
                    viewModel.scopeStore.commit(
                        source.id,
                        ScopeCommitLambda(viewModel, source, selection, requestId, null, 2),
                    ) as List<ResourceLibraryScopeEntity>
                } catch (e: CancellationException) {
                    submitting.value = false
                    importResult.value = ScopeImportCancelled
                    throw e
                } catch (e: Exception) {
                    val message = e.message
                    val text = "\u5bfc\u5165\u6587\u4ef6\u5939\u5931\u8d25\uff1a" + (message ?: "\u8bf7\u91cd\u8bd5")
                    submitting.value = false
                    importResult.value = ScopeImportFailed(text)
                    Timber.w(
                        e,
                        "[ScopeBatch] picker failed requestId=%s sourceId=%s selectionRetained=%d submitting=false",
                        requestId,
                        source.id,
                        selection.size,
                    )
                    return Unit
                }
                // Starts false, so a scanner that throws is treated the same as one that declined
                // the scan.
                var scanAccepted = false
                // A scan failure is only logged. The commit has already happened, so the branch
                // still goes on to report success, with scanAccepted false.
                try {
                    scanAccepted = viewModel.scanner.startScan(
                        source,
                        committed.map { it.id },
                        "picker-import",
                        requestId,
                        false,
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    Timber.e(e, "[ScopeBatch] scan handoff failed after commit sourceId=%s", source.id)
                }
                val message = if (scanAccepted) {
                    "\u5df2\u6dfb\u52a0 ${committed.size} \u4e2a\u6587\u4ef6\u5939\uff0c\u6b63\u5728\u540e\u53f0\u626b\u63cf"
                } else {
                    "\u5df2\u6dfb\u52a0 ${committed.size} \u4e2a\u6587\u4ef6\u5939\uff0c\u626b\u63cf\u672a\u542f\u52a8\uff0c\u53ef\u5728\u7ba1\u7406\u9875\u91cd\u65b0\u522e\u524a"
                }
                // Merges the committed scopes into the list. distinctBy keeps the first entry for
                // each id, so existing entries win. For example, existing [A,B] plus committed
                // [B2,C], where B2 has B's id, gives [A,B,C].
                viewModel.scopes.value = (viewModel.scopes.value + committed).distinctBy { it.id }
                // Clearing the selection and the busy flag before posting the result means any
                // observer reacting to success already sees an idle, empty picker.
                viewModel.selection.value = emptyList()
                submitting.value = false
                importResult.value = ScopeImportSucceeded(message, scanAccepted)
                Timber.i(
                    "[ScopeBatch] picker committed sourceId=%s count=%d scanAccepted=%s",
                    source.id,
                    committed.size,
                    scanAccepted,
                )
                Unit
            }

            // Combines the file entries with the scopes, mapped through the source, and hands each
            // combined value to the sync handler. collectLatest cancels a handler still running
            // when a newer value arrives, and the call suspends for as long as both flows stay
            // active.
            5 -> {
                val fragment = first as FilesFragment
                combine(
                    fragment.filesViewModel.entries,
                    fragment.scopesViewModel.scopes,
                    SourceScopesLambda(second as MediaSourceEntity, null) as suspend (Any?, Any?) -> Any?,
                ).collectLatest(
                    ScopeSyncLambda(third as uj.z_2, fourth as androidx.appcompat.app.i_2, null)
                        as suspend (Any?) -> Unit,
                )
                Unit
            }

            // Runs the timer request on IO and invokes the fourth-slot callback only on success. A
            // failure is caught and ignored.
            10 -> {
                runCatching {
                    withContext(
                        Dispatchers.IO,
                        TimerRequestLambda(third as String, second as Lazy<*>, null, 0)
                            as suspend CoroutineScope.() -> av.g_2,
                    )
                }.onSuccess { (fourth as () -> Unit)() }
                Unit
            }

            // Same pattern for a series timer: the request takes the timer info from the third
            // slot and the client from the second, and failures are silently dropped.
            11 -> {
                runCatching {
                    withContext(
                        Dispatchers.IO,
                        SeriesTimerRequestLambda(third as SeriesTimerInfoDto, second as Lazy<*>, null)
                            as suspend CoroutineScope.() -> av.g_2,
                    )
                }.onSuccess { (fourth as () -> Unit)() }
                Unit
            }

            // Fetches an item by id on IO and passes the loaded item to the callback. Nothing is
            // reported on failure.
            12 -> {
                runCatching {
                    withContext(
                        Dispatchers.IO,
                        ItemRequestLambda(third as UUID, second as Lazy<*>, null, 1)
                            as suspend CoroutineScope.() -> BaseItemDto,
                    )
                }.onSuccess { (fourth as (BaseItemDto) -> Unit)(it) }
                Unit
            }

            // Fetches a series timer by its string id and passes it to the callback on success
            // only.
            13 -> {
                runCatching {
                    withContext(
                        Dispatchers.IO,
                        TimerRequestLambda(third as String, second as Lazy<*>, null, 1)
                            as suspend CoroutineScope.() -> SeriesTimerInfoDto,
                    )
                }.onSuccess { (fourth as (SeriesTimerInfoDto) -> Unit)(it) }
                Unit
            }

            // A delayed thumbnail check: after two seconds, the view is treated as empty if it has
            // no drawable or only a plain color placeholder.
            14 -> {
                val view = first as AsyncImageView
                val entity = second as MediaEntity?
                val activity = third as LocalDetailsActivity
                delay(2000L)
                val drawable: Drawable? = view.drawable
                if (drawable == null || drawable is ColorDrawable) {
                    // The elvis operator falls back only on null. A backdrop path that is an empty
                    // string therefore skips the poster and goes straight to the activity
                    // fallback.
                    val path = entity?.backdropPath ?: entity?.posterPath
                    if (!path.isNullOrEmpty()) {
                        view.loadImage(ImageUrls.forPath(path))
                    } else {
                        // A null or blank fallback URL leaves the view as it is and logs the
                        // trailer key from the fourth slot.
                        val fallback = activity.fallbackThumbnailUrl
                        if (fallback != null && !fallback.isBlank()) {
                            view.loadImage(activity.fallbackThumbnailUrl)
                        } else {
                            Timber.i(
                                "[OnlineDetails][trailer] thumbnail fallback unavailable key=%s",
                                (fourth as TrailerInfo).key,
                            )
                        }
                    }
                }
                Unit
            }

            // Searches the scraper by title, taking the year from the entity in the third slot's
            // holder when that entity is present. The search result is the value this branch
            // returns.
            15 -> {
                val scraper = (first as LocalDetailsActivity).scraper
                val title = second as String
                val year = ((third as uj.d0_2).i as MediaEntity?)?.year
                val mediaType = fourth as String
                Timber.i(
                    "\ud83d\udd0d [TmdbScraper] searchByTitle called: title=%s, year=%s, mediaType=%s",
                    title,
                    year,
                    mediaType,
                )
                val matcher = TitleMatchLambda(ScraperSettings.get().language, title, null)
                // The search treats the item as TV only when mediaType is exactly "tv"; any other
                // value searches as a movie.
                scraper.search(SearchQuery(title = title, year = year, isTv = mediaType == "tv"), matcher)
            }

            // Observes item details and pushes each change into the activity's container view. The
            // flow is looked up by id and type when a type is given, and by id alone otherwise.
            16 -> {
                val itemType = first as String?
                val activity = second as LocalDetailsActivity
                val itemId = third as String
                val details = if (itemType != null) {
                    activity.detailsViewModel.detailsFlow(itemId, itemType)
                } else {
                    activity.detailsViewModel.detailsFlowById(itemId)
                }
                // The equivalence check drops updates that match the previous value. The catch
                // handler ends the flow on an upstream error instead of throwing, and collect
                // suspends until the flow completes.
                details
                    .distinctUntilChanged(DetailsEquivalence(24) as (Any?, Any?) -> Boolean)
                    .onEach(DetailsUpdateLambda(activity, fourth as FrameLayout, null, 10) as suspend (Any?) -> Unit)
                    .catch(FlowErrorHandler(3, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    .collect()
                Unit
            }

            // Reports an SMB read error to the stream's client together with the current byte
            // position. The share is passed as null when there is no session.
            18 -> {
                val stream = first as SmbFileStream
                stream.client.handleReadFailure(
                    second as SmbLocation,
                    "read failed at byte ${stream.position}",
                    third as Exception,
                    (fourth as ShareSession?)?.share,
                )
                Unit
            }

            // Saves the chosen interface font on the IO dispatcher using the application context,
            // then reacts on the caller's dispatcher.
            22 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val saved = withContext(
                    Dispatchers.IO,
                    app.settings.BackgroundTask(applicationContext, second as InterfaceFont, null, 6)
                        as suspend CoroutineScope.() -> Boolean,
                )
                // On success the third-slot callback runs. On failure the fourth-slot state is
                // reset to false and a long toast is shown, using the original context.
                if (saved) {
                    (third as () -> Unit)()
                } else {
                    (fourth as MutableState<Boolean>).value = false
                    Toast.makeText(context, com.garretec.tv.R.string.interface_font_save_failed, Toast.LENGTH_LONG)
                        .show()
                }
                Unit
            }

            else -> {
                // Clears the bitmap first so an old QR code is never shown while the new one
                // renders, or when no session exists.
                val qrBitmap = third as MutableState<Bitmap?>
                qrBitmap.value = null
                // With no pairing session, the branch stops after clearing the bitmap.
                val session = ((fourth as MutableState<*>).value as PairingState).session ?: return Unit
                // The QR link carries env=test when the API base points at the test host.
                val qrContent = if (Uri.parse("https://api.media-service.example/").host == "test-api.media-service.example") {
                    Uri.parse(session.qrContent()).buildUpon().appendQueryParameter("env", "test").build().toString()
                } else {
                    session.qrContent()
                }
                // The QR bitmap is rendered on the Default dispatcher because it is CPU-bound
                // work. A null result leaves the state null, and the log line below records that
                // as unavailable.
                qrBitmap.value = withContext(
                    Dispatchers.Default,
                    QrCodeLambda(4, qrContent, null) as suspend CoroutineScope.() -> Bitmap?,
                )
                // Only the first eight characters of the session id are logged.
                Timber.i(
                    "[Auth][AccountUI] QR rendered id=%s available=%s",
                    session.id().take(8),
                    qrBitmap.value != null,
                )
                Unit
            }
        }
    }
}
