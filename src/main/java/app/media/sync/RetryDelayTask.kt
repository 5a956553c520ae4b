package app.media.sync

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.RoomDatabase
import app.cloud.CloudBrowserViewModel
import app.commands.RemoteCommandHandler
import app.commands.model.RemoteCommand
import app.compose.ScrollHandle
import app.device.withDeviceId
import app.hashing.SubtitleHasher
import app.items.ConfigResponse
import app.items.EmbyConfigPayload
import app.items.SmbConfigPayload
import app.items.WebDavConfigPayload
import app.lifecycle.LifecycleBinder
import timber.log.Timber
import app.server3.Server
import playback.PlaybackReporter
import app.player.OnlineSubtitle
import app.player.PositionTracker
import app.scraper.EpisodesError
import app.scraper.EpisodesLoaded
import app.scraper.FolderBrowser
import app.scraper.ScraperRepository
import app.scraper.SearchEntry
import app.server.QrConfigServer
import app.server.QrServerState
import app.session.Session
import app.smb.SmbConfig
import app.smb.SmbOperation
import app.startup.QuickConnectViewModel
import app.background.ServerSelectionViewModel as StartupViewModel
import app.subtitle.HashEvent
import app.subtitle.HashLayer
import app.subtitle.HashRequest
import app.subtitle.HashTelemetry
import app.subtitle.SmbFileSource
import app.ui.ScrollTarget
import app.ui.util.scrollTo
import cloud.norriren.model.Pan123File
import com.garretec.tv.R
import com.garretec.tv.data.scraper.ai.AiParser
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import com.garretec.tv.ui.startup.StartupActivity
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.fragment.ServerFragment
import com.garretec.tv.ui.startup.fragment.SplashFragment
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.jellyfin.sdk.api.client.extensions.quickConnectApi
import org.jellyfin.sdk.api.client.extensions.userApi
import org.jellyfin.sdk.api.sockets.SocketInstance

/**
 * Suspend block whose behaviour is selected by [kind]; [primary] and [secondary] are the values it captured.
 * Some kinds work on the receiver passed to [invoke] instead of [primary].
 */
class RetryDelayTask(
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves primary null, so it fits only kinds that read just secondary or the receiver: 0, 5,
     * 7, 10, 13, 18, 19, 23 and 26 to 28.
     */
    constructor(secondary: Any?, kind: Int) : this(null, secondary, kind)

    /** The callers' forms that still pass the (unused) coroutine completion before the kind. */
    constructor(secondary: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(null, secondary, kind)

    constructor(primary: Any?, secondary: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(primary, secondary, kind)

    /**
     * Always selects kind 21, so primary is the database and secondary is the block run on one of
     * its connections.
     */
    constructor(database: RoomDatabase, block: (Any?) -> Any?) : this(database, block, 21)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> queryPan123Status(secondary as Pan123SourceImporter)
        1 -> (primary as suspend (Any?) -> Any?).invoke(secondary)
        2 -> (primary as suspend (Any?) -> Any?).invoke((secondary as Ref.ObjectRef<*>).element)
        3 -> (primary as suspend (Any?) -> Any?).invoke(secondary)
        4 -> (primary as AiParser).parse(secondary as String)
        5 -> loadEpisodes(receiver as ScraperRepository, secondary as SearchEntry)
        6 -> listFolder(primary as FolderBrowser, secondary as Uri)
        7 -> continueStartup(receiver as Session?, secondary as StartupActivity)
        8 -> (primary as StartupActivity).apiClient.userApi.getUserById(secondary as UUID).content
        9 -> {
            (primary as StartupViewModel).serverRepository.deleteServer(secondary as UUID)
            Unit
        }
        10 -> pollQuickConnect(receiver as CoroutineScope, secondary as QuickConnectViewModel)
        11 -> initiateQuickConnect(primary as QuickConnectViewModel, secondary as Server)
        12 -> (primary as QuickConnectViewModel).api.quickConnectApi
            .getQuickConnectState(secondary as String).content
        13 -> handleQrSubmission(receiver as RoutingContext, secondary as QrConfigServer)
        14 -> {
            (primary as CloudBrowserViewModel).openItem(secondary as Pan123File)
            Unit
        }
        15 -> downloadSubtitle(primary as LocalVideoPlayerFragment, secondary as OnlineSubtitle)
        16 -> (primary as LocalVideoPlayerFragment).loadExternalSubtitle(secondary as Uri)
        17 -> (primary as SubtitleHasher).computeHash(secondary as HashRequest)
        18 -> trackPosition(receiver as CoroutineScope, secondary as PositionTracker)
        19 -> observeQuickConnect(receiver as CoroutineScope, secondary as UserLoginQuickConnectFragment)
        20 -> reconnectAfter(primary as Duration, secondary as SocketInstance)
        21 -> {
            // false asks Room for a writable connection rather than a read-only one.
            val block = secondary as (Any?) -> Any?
            (primary as RoomDatabase).useConnection(false) { connection -> block(connection) }
        }
        22 -> readSmbSize(primary as SmbFileSource, secondary as SmbConfig)
        23 -> getSmbFileSize(secondary as SmbFileSource)
        24 -> {
            scrollTo(primary as ScrollHandle, secondary as ScrollTarget)
            Unit
        }
        25 -> writeBytes(primary as ByteWriteChannel, secondary as ByteArray)
        26 -> dispatchCommand(receiver as RemoteCommand, secondary as RemoteCommandHandler)
        27 -> bindToLifecycle(receiver as CoroutineScope, secondary as LifecycleBinder)
        28 -> reportPeriodically(receiver as CoroutineScope, secondary as PlaybackReporter)
        else -> (primary as PlaybackReporter).api.userApi.getUserById(secondary as UUID).content
    }

    /**
     * runCatching turns any failure from getStatus into a failed Result instead of throwing.
     */
    private suspend fun queryPan123Status(importer: Pan123SourceImporter): Result<Any?> = runCatching {
        Timber.d("[Pan123][Status] query")
        kotlin.reflect.c0_2.k(importer.api.getStatus())
    }

    private suspend fun loadEpisodes(repository: ScraperRepository, entry: SearchEntry): Any {
        // getOrThrow rethrows a fetch failure. A null detail or an empty episode list gives
        // EpisodesError instead.
        val detail = repository.fetchDetail(entry.id).getOrThrow()
        val episodes = detail?.episodes ?: emptyList()
        return if (episodes.isEmpty()) {
            EpisodesError("\u8be5\u6761\u76ee\u6682\u65e0\u5267\u96c6\u4fe1\u606f\uff0c\u53ef\u8fd4\u56de\u641c\u7d22\u7ed3\u679c")
        } else {
            EpisodesLoaded(entry, episodes, false)
        }
    }

    private suspend fun listFolder(browser: FolderBrowser, uri: Uri): List<Any?> {
        val source = browser.source
        // A null source and a null listing both give an empty list, so callers cannot tell them
        // apart.
        val files = if (source == null) {
            null
        } else {
            withContext(Dispatchers.IO) { source.listFiles(uri) }
        }
        return files ?: emptyList()
    }

    private suspend fun continueStartup(session: Session?, activity: StartupActivity) {
        // With no session, the toolbar replaces the content. ServerFragment is added with the last
        // server's id as a string, or SelectServerFragment if there is no last server.
        if (session == null) {
            val server = activity.startupViewModel.getLastServer()
            if (server != null) {
                activity.supportFragmentManager.commit {
                    replace(R.id.content_view, StartupToolbarFragment::class.java, null, null)
                    add(ServerFragment::class.java, bundleOf("server_id" to server.id.toString()), null)
                }
            } else {
                activity.supportFragmentManager.commit {
                    replace(R.id.content_view, StartupToolbarFragment::class.java, null, null)
                    add(SelectServerFragment::class.java, null, null)
                }
            }
            return
        }

        Timber.i("Found a session in the session repository, waiting for the currentUser in the application class.")
        // The splash is replaced only when it is not already shown, so re-entry keeps the existing
        // fragment.
        if (activity.supportFragmentManager.findFragmentById(R.id.content_view) !is SplashFragment) {
            activity.supportFragmentManager.commit {
                replace(R.id.content_view, SplashFragment::class.java, null, null)
            }
        }
        // Suspends with no timeout until currentUser emits a non-null value.
        val user = activity.userRepository.currentUser.first { it != null }
        Timber.i("CurrentUser changed to ${user?.id} while waiting for startup.")
        // Launched in the activity's lifecycleScope, so the launch is cancelled with the activity.
        activity.lifecycleScope.launch { activity.openNextActivity() }
    }

    private suspend fun pollQuickConnect(scope: CoroutineScope, viewModel: QuickConnectViewModel) {
        while (scope.isActive) {
            // The delay comes first, so the first refresh runs 5 s after start. Polling stops when
            // a refresh returns false or the scope is cancelled.
            delay(5.seconds)
            if (!viewModel.refreshQuickConnectState()) return
        }
    }

    private suspend fun initiateQuickConnect(viewModel: QuickConnectViewModel, server: Server): Any? {
        val api = viewModel.api
        api.update(
            baseUrl = server.address,
            deviceInfo = viewModel.deviceInfo.withDeviceId(UUID.randomUUID().toString())
        )
        return api.quickConnectApi.initiateQuickConnect().content
    }

    private suspend fun handleQrSubmission(context: RoutingContext, server: QrConfigServer) {
        val state = server.state
        try {
            val body = context.call.receive<JsonObject>()
            // A missing type or a JSON null defaults to webdav. A non-primitive type makes
            // jsonPrimitive throw, which ends in the SERVER_ERROR reply.
            val type = body["type"]?.jsonPrimitive?.contentOrNull ?: "webdav"
            when (type) {
                "emby" -> {
                    val payload = Json.decodeFromJsonElement(EmbyConfigPayload.serializer(), body)
                    Timber.i("[QrConfig] Received Emby submit from mobile: " + payload.host + ":" + payload.port)
                    val callback = server.onEmbySubmit
                    // Emby and SMB need both the RUNNING state and a callback, while WebDAV checks
                    // only the state. An ignored payload still gets the success reply below.
                    if (state.get() == QrServerState.RUNNING && callback != null) {
                        callback(payload)
                    } else {
                        Timber.w("[QrConfig] Received Emby payload but server is in state " + state.get() + " or no callback")
                    }
                }
                "smb" -> {
                    val payload = Json.decodeFromJsonElement(SmbConfigPayload.serializer(), body)
                    Timber.i("[QrConfig] Received SMB submit from mobile: " + payload.host + ":" + payload.port + "/" + payload.share)
                    val callback = server.onSmbSubmit
                    if (state.get() == QrServerState.RUNNING && callback != null) {
                        callback(payload)
                    } else {
                        Timber.w("[QrConfig] Received SMB payload but server is in state " + state.get() + " or no callback")
                    }
                }
                "webdav" -> {
                    val payload = Json.decodeFromJsonElement(WebDavConfigPayload.serializer(), body)
                    Timber.i("[QrConfig] Received WebDAV submit from mobile: " + payload.host + ":" + payload.port)
                    if (state.get() == QrServerState.RUNNING) {
                        server.onWebDavSubmit(payload)
                    } else {
                        Timber.w("[QrConfig] Received payload but server is in state " + state.get())
                    }
                }
                else -> {
                    Timber.w("[QrConfig] Unknown config type: $type")
                    context.call.respond(
                        ConfigResponse(false, "UNKNOWN_TYPE", "\u4e0d\u652f\u6301\u7684\u914d\u7f6e\u7c7b\u578b")
                    )
                    // Returning here keeps the success reply below from being sent after the
                    // UNKNOWN_TYPE reply.
                    return
                }
            }
            context.call.respond(ConfigResponse(true, null, "Received"))
        } catch (e: Exception) {
            Timber.e(e, "[QrConfig] Error processing submission")
            context.call.respond(ConfigResponse(false, "SERVER_ERROR", "\u6570\u636e\u89e3\u6790\u5931\u8d25"))
        }
    }

    private suspend fun downloadSubtitle(fragment: LocalVideoPlayerFragment, subtitle: OnlineSubtitle) {
        fragment.showStatus("\u6b63\u5728\u4e0b\u8f7d: " + subtitle.name)
        try {
            // On failure the error stays visible for 1.5 s before finally hides it. On success it
            // is hidden at once.
            try {
                fragment.applySubtitle(
                    subtitle.source,
                    "manual_" + System.currentTimeMillis(),
                    true,
                    "\u5df2\u5207\u6362\u5728\u7ebf\u5b57\u5e55\uff1a" + subtitle.name
                )
            } catch (e: Exception) {
                fragment.showStatus("\u4e0b\u8f7d\u5931\u8d25: " + e.message)
                delay(1500L)
            }
        } finally {
            fragment.hideStatus()
        }
    }

    private suspend fun trackPosition(scope: CoroutineScope, tracker: PositionTracker) {
        while (scope.isActive && tracker.isTracking) {
            tracker.updatePosition(tracker.player.currentPosition)
            val speed = tracker.player.playbackParameters.speed
            // Poll faster at high playback speeds and slower at low ones
            delay(if (speed > 2.0f) 100L else if (speed < 0.8f) 250L else 150L)
        }
    }

    private suspend fun observeQuickConnect(scope: CoroutineScope, fragment: UserLoginQuickConnectFragment) {
        // connect runs before both collectors start. launchIn returns at once, and the collectors
        // live until the scope is cancelled.
        fragment.viewModel.connect()
        fragment.viewModel.quickConnectState
            .onEach { fragment.onQuickConnectState(it) }
            .launchIn(scope)
        fragment.viewModel.loginState
            .onEach { fragment.onLoginState(it) }
            .launchIn(scope)
    }

    private suspend fun reconnectAfter(duration: Duration, socket: SocketInstance) {
        // A zero or negative duration reconnects without waiting.
        delay(duration)
        socket.reconnect()
    }

    private suspend fun readSmbSize(source: SmbFileSource, config: SmbConfig): Any? =
        source.connectionPool.withConnection(config, SmbOperation.SCAN) { share ->
            source.readSize(share, config)
        }

    private suspend fun getSmbFileSize(source: SmbFileSource): Long {
        val knownSize = source.knownSize
        // A known size is returned without opening an SMB connection.
        if (knownSize != null) {
            return knownSize.toLong()
        }
        try {
            val config = source.configResolver.resolve(source.uri)
            Timber.d("[SmbFileSource] Getting file size for URI: " + source.uri)
            // Null means either the 10 s timeout hit or readSmbSize returned null. Both take the
            // timeout path.
            val size = withTimeoutOrNull(10000L) { readSmbSize(source, config) } as Long?
            if (size == null) {
                Timber.e("[SmbFileSource] SMB getSize timed out after 10000ms")
                HashTelemetry.track(
                    source.mediaId,
                    HashEvent.HASH_CALCULATION_STARTED,
                    HashLayer.LAYER1,
                    source.fileName,
                    "hash_computation_failed",
                    metadata = mapOf("error" to "SMB getSize timed out after 10000ms")
                )
                // This exception is caught just below and tracked again, so a timeout records two
                // telemetry events.
                throw IllegalStateException("SMB getSize timed out after 10000ms")
            }
            return size
        } catch (e: Exception) {
            Timber.e(e, "[SmbFileSource] Failed to get file size for: " + source.uri)
            HashTelemetry.track(
                source.mediaId,
                HashEvent.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                source.fileName,
                "hash_computation_failed",
                metadata = mapOf("error" to (e.message ?: "unknown"))
            )
            // Rethrown after logging so the caller sees the original exception.
            throw e
        }
    }

    private suspend fun writeBytes(channel: ByteWriteChannel, bytes: ByteArray) {
        channel.writeFully(bytes, 0, bytes.size)
        // Closes the channel, so each channel can take only one call.
        channel.flushAndClose()
    }

    private suspend fun dispatchCommand(command: RemoteCommand, handler: RemoteCommandHandler) {
        // Dispatch goes by ordinal, so reordering RemoteCommand entries changes which handler
        // runs. Ordinals 0 and 3 both toggle.
        when (command.ordinal) {
            0 -> handler.handleToggle()
            1 -> handler.handleResume()
            2 -> handler.handleStop()
            3 -> handler.handleToggle()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun bindToLifecycle(scope: CoroutineScope, binder: LifecycleBinder) {
        val lifecycle = binder.lifecycle
        // With no lifecycle, collection starts once in scope. Otherwise it restarts on each
        // RESUMED and is cancelled on leaving it, and this call suspends until the lifecycle is
        // destroyed.
        if (lifecycle == null) {
            binder.startCollecting(scope)
        } else {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { binder.startCollecting(this) }
        }
    }

    private suspend fun reportPeriodically(scope: CoroutineScope, reporter: PlaybackReporter) {
        while (scope.isActive) {
            // The delay comes first, so the first report comes one interval after start. No report
            // is sent on cancellation.
            delay(reporter.interval)
            reporter.reportProgress()
        }
    }
}
