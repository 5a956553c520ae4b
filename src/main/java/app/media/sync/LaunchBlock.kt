/*
 * A single suspend function object that runs one of many small coroutine bodies, chosen by the
 * integer kind given at construction. Each body casts the captured values, and sometimes the
 * receiver passed to invoke, to the types it needs. The bodies cover several jobs: forwarding to
 * another suspend function, loading episode details, answering a QR configuration POST, polling
 * subtitle cues, starting quick-connect flow collectors, reading an SMB file size under a timeout,
 * writing bytes to a channel, dispatching playback commands and binding remote commands to a
 * lifecycle. Any kind without its own branch falls through to bindToLifecycle.
 */
package app.media.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import playback.PlaybackReporter
import player.PlaybackState
import app.items.ConfigResponse
import app.items.EmbyConfigPayload
import app.items.SmbConfigPayload
import app.items.WebDavConfigPayload
import app.commands.RemoteControlService
import timber.log.Timber
import app.player2.SubtitleEngine
import danmaku.ErrorState
import danmaku.EpisodesExpanded
import danmaku.DanmuApi
import danmaku.AnimeSearchResult
import app.server.QrConfigServer
import app.server.ServerState
import app.smb.SmbConfig
import app.smb.OperationKind
import app.background.ServerSelectionViewModel
import app.subtitle.ExtractionEvent
import app.subtitle.HashLayer
import app.subtitle.HashTelemetry
import app.subtitle.SmbFileSource
import com.garretec.tv.ui.startup.fragment.UserLoginQuickConnectFragment
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import app.auth2.Pan123EvleRixViewModel
import pan123.dto.OAuthSessionResponse

/**
 * Suspend block whose behaviour is selected by [kind]; [primary] and [secondary] are the values it captured.
 * Some kinds work on the receiver passed to [invoke] instead of [primary].
 */
class LaunchBlock(
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves primary null, so this form only suits kinds whose branch never casts primary; kinds
     * 1, 2, 3, 9, 14, 22 and 25 would fail their cast.
     */
    constructor(secondary: Any?, kind: Int) : this(null, secondary, kind)

    /** The callers' forms that still pass the (unused) coroutine completion before the kind. */
    constructor(secondary: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(null, secondary, kind)

    /**
     * The completion is dropped; nothing here stores or resumes it.
     */
    constructor(primary: Any?, secondary: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(primary, secondary, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        // Kinds 1 and 3 behave identically: primary is called with secondary, and the receiver is
        // ignored.
        1 -> (primary as suspend (Any?) -> Any?).invoke(secondary)
        // The ref's element is read at call time, so the call sees whatever was last assigned to
        // it after this block was built.
        2 -> (primary as suspend (Any?) -> Any?).invoke((secondary as Ref.ObjectRef<*>).element)
        3 -> (primary as suspend (Any?) -> Any?).invoke(secondary)
        // Here the receiver, not primary, supplies the repository.
        5 -> loadEpisodes(receiver as DanmuApi, secondary as AnimeSearchResult)
        9 -> {
            (primary as ServerSelectionViewModel).serverRepository.deleteServer(secondary as UUID)
            Unit
        }
        13 -> handleQrSubmission(receiver as RoutingContext, secondary as QrConfigServer)
        14 -> (primary as Pan123EvleRixViewModel).pollSession(secondary as OAuthSessionResponse)
        18 -> trackPosition(receiver as CoroutineScope, secondary as SubtitleEngine)
        19 -> observeQuickConnect(receiver as CoroutineScope, secondary as UserLoginQuickConnectFragment)
        // Kind 22 is the same body that getSmbFileSize runs under its timeout.
        22 -> readSmbSize(primary as SmbFileSource, secondary as SmbConfig)
        23 -> getSmbFileSize(secondary as SmbFileSource)
        25 -> writeBytes(primary as ByteWriteChannel, secondary as ByteArray)
        26 -> dispatchCommand(receiver as PlaybackState, secondary as PlaybackReporter)
        else -> bindToLifecycle(receiver as CoroutineScope, secondary as RemoteControlService)
    }

    /**
     * Returns either an ErrorState or an EpisodesExpanded for the entry, and either result is
     * returned as a value rather than thrown.
     */
    private suspend fun loadEpisodes(repository: DanmuApi, entry: AnimeSearchResult): Any {
        // getOrThrow rethrows a fetch failure. A null detail or an empty episode list gives
        // ErrorState instead.
        val detail = repository.fetchDetail(entry.animeId).getOrThrow()
        // A null detail becomes an empty list, so a missing detail and a detail with zero episodes
        // both produce the ErrorState.
        val episodes = detail?.episodes ?: emptyList<Any?>()
        return if (episodes.isEmpty()) {
            ErrorState("\u8be5\u6761\u76ee\u6682\u65e0\u5267\u96c6\u4fe1\u606f\uff0c\u53ef\u8fd4\u56de\u641c\u7d22\u7ed3\u679c")
        } else {
            EpisodesExpanded(entry, episodes, false)
        }
    }

    /**
     * Reads the request body as a JSON object and routes it by its "type" field to the server's
     * matching handler. Each path ends in a single respond call: Received, UNKNOWN_TYPE or
     * SERVER_ERROR.
     */
    private suspend fun handleQrSubmission(context: RoutingContext, server: QrConfigServer) {
        val state = server.state
        try {
            val body = context.call.receive<JsonObject>()
            // A body with no type field, or with a JSON null there, is handled as WebDAV.
            val type = body["type"]?.jsonPrimitive?.contentOrNull ?: "webdav"
            when (type) {
                "emby" -> {
                    // The whole body, type field included, is decoded. A decode failure goes to
                    // the catch below and answers SERVER_ERROR.
                    val payload = Json.decodeFromJsonElement(EmbyConfigPayload.Companion.serializer(), body)
                    Timber.i("[QrConfig] Received Emby submit from mobile: " + payload.host + ":" + payload.port)
                    val callback = server.onEmbySubmit
                    // The handler runs only if the server is RUNNING and a callback is set.
                    // Otherwise the payload is only logged, and control still reaches the Received
                    // response.
                    if (state.get() == ServerState.RUNNING && callback != null) {
                        callback(payload)
                    } else {
                        Timber.w("[QrConfig] Received Emby payload but server is in state " + state.get() + " or no callback")
                    }
                }
                "smb" -> {
                    val payload = Json.decodeFromJsonElement(SmbConfigPayload.Companion.serializer(), body)
                    Timber.i("[QrConfig] Received SMB submit from mobile: " + payload.host + ":" + payload.port + "/" + payload.shareName)
                    val callback = server.onSmbSubmit
                    if (state.get() == ServerState.RUNNING && callback != null) {
                        callback(payload)
                    } else {
                        Timber.w("[QrConfig] Received SMB payload but server is in state " + state.get() + " or no callback")
                    }
                }
                "webdav" -> {
                    val payload = Json.decodeFromJsonElement(WebDavConfigPayload.Companion.serializer(), body)
                    Timber.i("[QrConfig] Received WebDAV submit from mobile: " + payload.host + ":" + payload.port)
                    // onWebDavSubmit is called without a null check, so only the state gates this
                    // path.
                    if (state.get() == ServerState.RUNNING) {
                        server.onWebDavSubmit(payload)
                    } else {
                        Timber.w("[QrConfig] Received payload but server is in state " + state.get())
                    }
                }
                else -> {
                    Timber.w("[QrConfig] Unknown config type: $type")
                    // The early return skips the Received response, so the client gets just this
                    // one answer.
                    context.call.respond(
                        ConfigResponse(false, "UNKNOWN_TYPE", "\u4e0d\u652f\u6301\u7684\u914d\u7f6e\u7c7b\u578b")
                    )
                    return
                }
            }
            context.call.respond(ConfigResponse(true, null, "Received"))
        } catch (e: Exception) {
            // This catches failures from receiving, decoding or any submit callback.
            Timber.e(e, "[QrConfig] Error processing submission")
            context.call.respond(ConfigResponse(false, "SERVER_ERROR", "\u6570\u636e\u89e3\u6790\u5931\u8d25"))
        }
    }

    private suspend fun trackPosition(scope: CoroutineScope, tracker: SubtitleEngine) {
        // Both conditions are checked before each update, so clearing tracker.active or cancelling
        // the scope stops the loop within one delay.
        while (scope.isActive && tracker.active) {
            tracker.updateCues(tracker.player.currentPosition)
            // Example: a speed of 2.5 gives 100 ms, 1.0 gives 150 ms and 0.5 gives 250 ms. A speed
            // of exactly 2.0 or exactly 0.8 takes the 150 ms middle case.
            val speed = tracker.player.playbackParameters.speed
            // Poll faster at high playback speeds and slower at low ones
            delay(if (speed > 2.0f) 100L else if (speed < 0.8f) 250L else 150L)
        }
    }

    private suspend fun observeQuickConnect(scope: CoroutineScope, fragment: UserLoginQuickConnectFragment) {
        // connect is called before either collector is launched. Both collectors then run in the
        // given scope, so this function returns at once and the collection lasts as long as that
        // scope.
        fragment.viewModel.connect()
        fragment.viewModel.quickConnectState
            .onEach { fragment.onQuickConnectState(it) }
            .launchIn(scope)
        fragment.viewModel.loginState
            .onEach { fragment.onLoginState(it) }
            .launchIn(scope)
    }

    /**
     * Borrows a pooled connection for a SCAN operation and returns whatever readSize yields on
     * that share.
     */
    private suspend fun readSmbSize(source: SmbFileSource, config: SmbConfig): Any? =
        source.connectionPool.withConnection(config, OperationKind.SCAN) { share ->
            source.readSize(share, config)
        }

    private suspend fun getSmbFileSize(source: SmbFileSource): Long {
        val knownSize = source.knownSize
        // A known size skips the connection, the timeout and the telemetry entirely.
        if (knownSize != null) {
            return knownSize.toLong()
        }
        try {
            // Config resolution sits inside the try, so a failure here is logged and reported to
            // telemetry the same way.
            val config = source.configResolver.resolveConfig(source.uri)
            Timber.d("[SmbFileSource] Getting file size for URI: " + source.uri)
            // A null from readSize is indistinguishable from a timeout and takes the same path. A
            // non-Long result fails this cast and lands in the catch.
            val size = withTimeoutOrNull(10000L) { readSmbSize(source, config) } as Long?
            if (size == null) {
                Timber.e("[SmbFileSource] SMB getSize timed out after 10000ms")
                HashTelemetry.logFailure(
                    source.mediaId,
                    ExtractionEvent.HASH_CALCULATION_STARTED,
                    HashLayer.LAYER1,
                    source.fileName,
                    "hash_computation_failed",
                    additionalData = mapOf("error" to "SMB getSize timed out after 10000ms")
                )
                // This exception is caught by the handler below, so a timeout is logged and
                // reported twice, the second time with this message.
                throw IllegalStateException("SMB getSize timed out after 10000ms")
            }
            return size
        } catch (e: Exception) {
            Timber.e(e, "[SmbFileSource] Failed to get file size for: " + source.uri)
            HashTelemetry.logFailure(
                source.mediaId,
                ExtractionEvent.HASH_CALCULATION_STARTED,
                HashLayer.LAYER1,
                source.fileName,
                "hash_computation_failed",
                additionalData = mapOf("error" to (e.message ?: "unknown"))
            )
            // The original exception is rethrown, including a cancellation that passed through
            // this catch.
            throw e
        }
    }

    private suspend fun writeBytes(channel: ByteWriteChannel, bytes: ByteArray) {
        // The channel is closed right after the write, so it cannot be written to again.
        channel.writeFully(bytes, 0, bytes.size)
        channel.flushAndClose()
    }

    private suspend fun dispatchCommand(command: PlaybackState, handler: PlaybackReporter) {
        // Dispatch goes by ordinal, so reordering PlaybackState entries changes which handler
        // runs. Ordinals 0 and 3 both toggle.
        when (command.ordinal) {
            0 -> handler.handleToggle()
            1 -> handler.handleResume()
            2 -> handler.handleStop()
            3 -> handler.handleToggle()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun bindToLifecycle(scope: CoroutineScope, binder: RemoteControlService) {
        val lifecycle = binder.lifecycle
        // Without a lifecycle, commands are bound once in the caller's scope.
        if (lifecycle == null) {
            RemoteControlService.bindCommands(binder, scope)
        } else {
            // repeatOnLifecycle suspends until the lifecycle is destroyed. It rebinds in a fresh
            // scope each time the lifecycle reaches RESUMED and cancels that scope when it drops
            // below RESUMED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { RemoteControlService.bindCommands(binder, this) }
        }
    }
}
