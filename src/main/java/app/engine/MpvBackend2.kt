/*
 * Chooses and drives the playback engine for one playback session. It holds an ExoPlayer and an
 * mpv-based MpvPlayer, each created on first use, and currentPlayer names whichever one is active.
 * Loads go through playWithExoPlayer or loadInMpv, and both call switchPlayer to move the shared
 * listener, bump playerGeneration and notify the host. A live engine change runs
 * beginEngineSwitch, which copies position, play intent and selected tracks into the pending
 * fields and enters SWITCHING; restoreExoPlayback then replays that copy onto the current player
 * and returns to PLAYING. Device checks live in process-wide CollectionUtils fields that gate mpv
 * creation and preference.
 */
package app.engine

import app.coroutine.TaskRunner
import ab.EngineType
import app.ui.callbacks.ValueSink
import android.app.ActivityManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.z0_2
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.m4_2
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import websocket.StaticLogMessage
import app.db.query.DispatchFunction
import app.scraper.ScrapeLambda
import app.player.ui2.PlayerActionTask
import pw.AppLog
import qh.CollectionUtils
import app.util.findFirstTrack
import java.io.IOException

internal class MpvBackend2(
    context: Context,
    val playerFactory: PlayerActionTask,
    val primaryResolver: ScrapeLambda,
    val inputResolver: LoadSeriesRunnable,
    val logger: StaticLogMessage,
    val host: EmbyItem,
    val routeRules: EngineController,
    val secondaryResolver: ScrapeLambda,
    val mpvEnabled: Boolean,
    auditLogger: StaticLogMessage
) {
    /**
     * The application context is kept rather than the passed one. It is declared above init
     * because Kotlin runs property initializers and init blocks in source order: init reads
     * appContext, while fields declared below init, such as mainHandler, are not yet set when it
     * runs.
     */
    val appContext: Context = context.applicationContext
    var probe: ProbeConfig? = null
    /**
     * Copied into each switch task and into the mpv media id; nothing in this class changes it.
     */
    var mediaGeneration = 0
    /**
     * Incremented once per real switchPlayer call, so it counts engine changes; here it is only
     * logged.
     */
    var playerGeneration = 0
    var currentPlayer: Player? = null
    var audioFocusRequest: AudioFocusRequest? = null
    var hasAudioFocus = false
    var exoPlayer: ExoPlayer? = null
    var mpvPlayer: MpvPlayer? = null
    var resolvedInput: ResolvedInput? = null
    var request: StartRequest? = null
    /**
     * Position and duration taken at the start of an engine switch. getPosition returns this
     * instead of the live values while switching, and restoreExoPlayback or reset clears it.
     */
    var pendingPosition: Pair<Long?, Long?>? = null
    /**
     * Play intent taken from the old player at switch start. setPlayIntent may change it during
     * the switch, and restoreExoPlayback replays its flag and seek target.
     */
    var pendingIntent: ValueSink? = null
    var trackState: TrackHandoff? = null
    /**
     * Both are reset when a switch begins and are reported when the switch gate opens.
     */
    var firstFrameRendered = false
    var droppedFrames = 0
    /**
     * Set when a switch for one of FALLBACK_REASONS begins, after which shouldPreferMpv returns
     * false. Nothing in this class clears it, including reset.
     */
    var tooSlowSeen = false
    /**
     * External subtitle id selected on the old player, matched again after the switch through
     * externalTrackId.
     */
    var pendingExternalTrack: String? = null

    init {
        // Probe the device capabilities once per process.
        if (!CollectionUtils.deviceProbed) {
            CollectionUtils.deviceProbed = true
            val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                // reqGlEsVersion packs the major version in the upper 16 bits and the minor
                // version in the lower 16. A value of 0 means it could not be read and is treated
                // as unknown rather than as too old.
                val glVersion = runCatching { manager.deviceConfigurationInfo.reqGlEsVersion }.getOrDefault(0)
                // below OpenGL ES 3.0
                if (glVersion != 0 && glVersion < 196608) {
                    // A non-null videoOutputReason blocks mpv in shouldPreferMpv and
                    // getOrCreateMpvPlayer; for example, 0x20000 is stored as gles=2.0.
                    CollectionUtils.videoOutputReason = "gles=" + "${glVersion ushr 16}.${glVersion and 0xffff}"
                }
                val memoryInfo = ActivityManager.MemoryInfo()
                // If getMemoryInfo fails, totalMem stays 0, and the range check below excludes it
                // so an unknown size is not reported as under 3 GiB.
                runCatching { manager.getMemoryInfo(memoryInfo) }
                val is64Bit = android.os.Process.is64Bit()
                val lowRamDevice = manager.isLowRamDevice
                val totalMem = memoryInfo.totalMem
                // Labels are joined with +. For example, a 32-bit low-RAM process with 2 GiB gives
                // 32bit+lowRam+mem<3G; 3221225472 is 3 × 1024³ bytes.
                val constraints = listOfNotNull(
                    if (!is64Bit) "32bit" else null,
                    if (lowRamDevice) "lowRam" else null,
                    if (totalMem in 1L until 3221225472L) "mem<3G" else null
                ).joinToString("+")
                // An empty join means no constraint and is stored as null; a non-null deviceTier
                // is what loadInMpv logs as constrained=true.
                CollectionUtils.deviceTier = if (constraints.isNotEmpty()) constraints else null
                val log = AppLog.tree
                log.tag("MpvBackend")
                val glText = if (glVersion != 0) "${glVersion ushr 16}.${glVersion and 0xffff}" else "unknown"
                val tier = CollectionUtils.deviceTier?.let { "constrained($it)" } ?: "normal"
                log.info(
                    "runtime device gles=%s totalMemMiB=%d lowRam=%s cores=%d tier=%s videoOutput=%s",
                    glText,
                    memoryInfo.totalMem / 1048576,
                    manager.isLowRamDevice,
                    Runtime.getRuntime().availableProcessors(),
                    tier,
                    CollectionUtils.videoOutputReason ?: "ok"
                )
            }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    var state: BackendState = BackendState.IDLE
    /**
     * Fallback reasons already passed to the host; reset does not clear this set, so each reason
     * is reported at most once per backend.
     */
    val reportedReasons = mutableSetOf<SwitchReason>()
    val timingCounters = androidx.core.view.i0_2()
    var externalSubtitles: List<ExternalSubtitleFile> = emptyList()
    /**
     * Track ids already added to the current mpv load; reset clears it so the next mount adds
     * every file again.
     */
    val mountedSubtitles = mutableSetOf<String?>()
    val playerListener = ForwardingPlayerListener(this)
    var dvSupport: Function1<ExoPlayer, Boolean> = LambdaMapper(5)

    /**
     * Posted 5 seconds after each mpv load and removed when playback leaves mpv.
     */
    val focusTimeout = TaskRunner(8, this)

    val focusChangeListener = AudioFocusListener(this)

    /**
     * Releases both forms of focus: the legacy listener grant tracked by hasAudioFocus and, on API
     * 26+, the AudioFocusRequest object. Each is cleared first, so a second call does nothing.
     */
    fun releaseAudioFocus() {
        if (hasAudioFocus) {
            hasAudioFocus = false
            getAudioManager().abandonAudioFocus(focusChangeListener)
        }
        val request = audioFocusRequest
        if (request != null) {
            audioFocusRequest = null
            if (Build.VERSION.SDK_INT >= 26) {
                getAudioManager().abandonAudioFocusRequest(request)
            }
        }
    }

    /**
     * While SWITCHING or PROBING with a stored position, the handoff position and duration are
     * returned instead of the live ones; with no active player the result is null.
     */
    fun getPosition(): Pair<Long?, Long?>? {
        val pending = pendingPosition
        if (pending != null && isSwitching()) return pending
        val player = currentPlayer ?: return null
        return Pair(player.p0(), player.getDuration())
    }

    fun getAudioManager(): AudioManager {
        val service = appContext.getSystemService(Context.AUDIO_SERVICE)
        return service as AudioManager
    }

    /**
     * Reports MPV only when an mpv player exists and is the active one; with no player at all it
     * still reports EXO.
     */
    fun currentEngine(): EngineType {
        val player = currentPlayer
        return if (player === mpvPlayer && player !== null) EngineType.MPV else EngineType.EXO
    }

    fun isSwitching(): Boolean {
        val current = state
        return current === BackendState.SWITCHING || current === BackendState.PROBING
    }

    /**
     * Needs both a start request and an active player, otherwise does nothing. The position is
     * clamped so a negative reading hands off as 0.
     */
    fun beginEngineSwitch(source: String, reason: SwitchReason) {
        val request = this.request ?: return
        val player = currentPlayer ?: return
        val position = player.p0().coerceAtLeast(0L)
        val wasPlaying = player.t() || player.g() != null
        val speed = player.i().a

        if (reason in FALLBACK_REASONS) {
            tooSlowSeen = true
        }

        // Type 1 fills the audio slot and type 3 the text slot, the same types restoreExoPlayback
        // passes to applyHandoff.
        val audioTrack = player.currentTracks.findFirstTrack(1)
        val textTrack = player.currentTracks.findFirstTrack(3)
        val textNone = 3 in player.h0().E
        trackState = TrackHandoff(
            audio = audioTrack,
            text = textTrack,
            textDisabled = textNone
        )

        // Remember which external text track is selected so it can be reselected after the switch.
        var selectedExternalSub: String? = null
        // Only groups of type 3 are scanned, taking the first selected track in each. The scan
        // stops at the first group whose selected track maps to an external id, so a selected
        // non-external track does not end the search.
        for (group in player.currentTracks.groups.filter { it.b.c == 3 }) {
            val selectedIndex = (0 until group.a).firstOrNull { group.e[it] }
            if (selectedIndex != null) {
                val idStr = group.a(selectedIndex).a
                if (idStr != null) {
                    selectedExternalSub = externalTrackId(idStr)
                }
            }
            if (selectedExternalSub != null) break
        }
        pendingExternalTrack = selectedExternalSub

        val duration = player.getDuration()
        pendingPosition = Pair(position, duration)
        pendingIntent = ValueSink(wasPlaying)
        firstFrameRendered = false
        droppedFrames = 0
        // Setting SWITCHING after the other fields are filled makes getPosition return
        // pendingPosition from here on.
        state = BackendState.SWITCHING

        val log = AppLog.tree
        log.tag("EngineSwitch")
        val handoff = trackState
        val audioFocusLabel = handoff?.audio?.label ?: "none"
        val textFocusLabel = if (handoff != null && handoff.textDisabled) "off" else (handoff?.text?.label ?: "none")
        log.info(
            "[EngineSwitch] event=HANDOFF reason=%s positionMs=%d playing=%s speed=%.2f audio=%s text=%s",
            source, position, wasPlaying, speed, audioFocusLabel, textFocusLabel
        )

        // The task is posted rather than run inline, so it runs on the main looper after this call
        // returns, with the generation current at handoff time.
        val generation = mediaGeneration
        val timeoutTask = EngineSwitchTask(generation, this, player, speed, request, position, reason)
        mainHandler.post(timeoutTask)
    }

    fun logRouteDecision(
        source: String,
        rule: String,
        engine: EngineType,
        probe: ProbeConfig?,
        smoothFirst: Boolean,
        elapsedMs: Long,
        lightRender: Boolean
    ) {
        val log = AppLog.tree
        log.tag("EngineSwitch")
        // Missing probe values are logged as unknown or 0, so every line carries the same fields.
        val dv: Any = probe?.isDolbyVision ?: "unknown"
        val profile: Any = probe?.dvProfile ?: "unknown"
        val blCompat: Any = probe?.blCompatId ?: "unknown"
        val width = probe?.width ?: 0
        val height = probe?.height ?: 0
        val nativeDv = probe?.nativeDvSupported
        val av1 = probe?.isAv1
        // Without a probe answer, availability is recomputed from the same process-wide checks
        // that shouldPreferMpv uses, apart from tooSlowSeen.
        val mpvAvailable = probe?.mpvAvailable
            ?: (CollectionUtils.mpvSoFailure == null &&
                Build.VERSION.SDK_INT >= 26 &&
                android.os.Process.is64Bit() &&
                Build.SUPPORTED_64_BIT_ABIS.any { it == "arm64-v8a" } &&
                CollectionUtils.videoOutputReason == null)
        val failureText = CollectionUtils.runtimeFailureSummary?.let { "($it)" } ?: ""
        val mpvAvailableText = "$mpvAvailable$failureText"
        val mpvTooSlow = probe?.mpvTooSlow ?: false
        val diagnostics = CollectionUtils.runtimeDiagnostics
        // dvSupport is only evaluated when an ExoPlayer exists; otherwise unknown is logged.
        var displayUnsupported: Any = "unknown"
        val exo = exoPlayer
        if (exo != null) {
            displayUnsupported = dvSupport(exo)
        }
        log.info(
            "[EngineRoute] source=%s dv=%s profile=%s blCompat=%s size=%dx%d nativeDv=%s av1=%s mpvAvailable=%s mpvTooSlow=%s rule=%s engine=%s smoothFirst=%s lightRender=%s elapsedMs=%d %s displayUnsupported=%s mediaGeneration=%d",
            source, dv, profile, blCompat, width, height, nativeDv, av1, mpvAvailableText, mpvTooSlow,
            rule, engine, smoothFirst, lightRender, elapsedMs, diagnostics, displayUnsupported, mediaGeneration
        )
    }

    /**
     * True only when no fallback switch has been seen, no load failure is recorded, the API is
     * 26+, the process is 64-bit, arm64-v8a is among the 64-bit ABIs and no video output limit was
     * found. The logger is notified only on that path.
     */
    fun shouldPreferMpv(): Boolean {
        if (!tooSlowSeen && CollectionUtils.mpvSoFailure == null && Build.VERSION.SDK_INT >= 26 && android.os.Process.is64Bit()) {
            for (abi in Build.SUPPORTED_64_BIT_ABIS) {
                if (abi == "arm64-v8a") {
                    if (CollectionUtils.videoOutputReason == null) {
                        logger.notifyMpvSelected()
                        return true
                    }
                    return false
                }
            }
            return false
        }
        return false
    }

    /**
     * Adds every external subtitle file whose track id is not yet mounted, and only while mpv is
     * the active player.
     */
    fun mountExternalSubtitles() {
        val mpv = mpvPlayer ?: return
        if (currentPlayer !== mpv) return

        var mountedCount = 0
        for (file in externalSubtitles) {
            val trackId = file.trackId
            if (trackId in mountedSubtitles) continue

            val path = file.path
            val label = file.label
            val lang = file.language
            mpv.checkThread()
            // If mpv has not loaded, the call stops here. The remaining files stay out of
            // mountedSubtitles so a later call adds them, and no summary is logged.
            if (!mpv.loaded) return

            if (trackId != null) {
                // Records which external id each added path belongs to; loadInMpv clears this map
                // for every new item.
                mpv.externalFilenameMap[path] = trackId
            }
            // Files without a label are added as external. The log that follows always reports
            // select=false.
            mpv.mpvWrapper.command("sub-add", path, "auto", label ?: "external", lang ?: "")
            val log = AppLog.tree
            log.tag("MpvBackend")
            val langLabel = lang ?: "und"
            log.info("[MpvTrack] event=SUB_ADD lang=%s select=%s", langLabel, false)

            mountedSubtitles.add(trackId)
            mountedCount++
        }

        if (mountedCount > 0) {
            val log = AppLog.tree
            log.tag("EngineSwitch")
            log.info("[MpvTrack] event=EXTERNAL_MOUNTED added=%d total=%d", mountedCount, externalSubtitles.size)
        }
    }

    /**
     * Returns the cached player. Otherwise it throws IllegalStateException when any process-wide
     * check fails, before trying to construct one.
     */
    fun getOrCreateMpvPlayer(): MpvPlayer {
        mpvPlayer?.let { return it }

        if (CollectionUtils.mpvSoFailure != null
            || Build.VERSION.SDK_INT < 26
            || !CollectionUtils.isRuntimeSupportedAbi
            || CollectionUtils.videoOutputReason != null
        ) {
            throw IllegalStateException("mpv runtime unavailable: ${CollectionUtils.runtimeFailureSummary}")
        }

        // Handlers are attached before the player is stored, so the cached instance is already
        // wired when any caller gets it.
        try {
            val context = appContext
            val newMpvPlayer = MpvPlayer(context)
            newMpvPlayer.listener = z0_2(20, this)
            newMpvPlayer.errorHandler = DispatchFunction(11, this, newMpvPlayer)
            newMpvPlayer.logHandler = StaticLogMessage(16)
            mpvPlayer = newMpvPlayer
            return newMpvPlayer
        } catch (error: Throwable) {
            CollectionUtils.mpvSoFailure = error.javaClass.simpleName
            val log = AppLog.tree
            log.tag("MpvBackend")
            log.warn("runtime unavailable reason=%s %s", CollectionUtils.mpvSoFailure, CollectionUtils.runtimeDiagnostics)
            throw error
        }
    }

    fun reportFallbackReason(reason: SwitchReason) {
        // Set.add returns false for a reason already recorded, so the host hears each reason once.
        if (reportedReasons.add(reason)) {
            host.onFallbackReason(reason)
        }
    }

    /**
     * Ends a switch by replaying the beginEngineSwitch data onto whichever player is current. It
     * does nothing outside SWITCHING or PROBING, or without a player.
     */
    fun restoreExoPlayback(source: String, returnToWarmUp: Boolean) {
        if (!isSwitching()) return
        val player = currentPlayer ?: return

        val pendingIntentVal = pendingIntent
        val handoff = trackState

        // Switch state is cleared before the tracks are reapplied, so getPosition reads the live
        // player from here on and a second call returns early.
        state = BackendState.PLAYING
        pendingPosition = null
        pendingIntent = null
        trackState = null

        if (handoff != null) {
            val log = AppLog.tree
            log.tag("EngineSwitch")
            val paramsBuilder = player.h0().a()
            val restore = uj.z_2(0)
            // This starts true and is read afterwards to log OK or FALLBACK_DEFAULT.
            restore.i = true

            TrackHandoff.applyHandoff(player, restore, paramsBuilder, 1, handoff.audio)
            // A text track that was switched off on the old player stays off instead of being
            // matched.
            if (handoff.textDisabled) {
                paramsBuilder.m(3, true)
            } else {
                TrackHandoff.applyHandoff(player, restore, paramsBuilder, 3, handoff.text)
            }
            player.Z(paramsBuilder.b())
            log.info("[EngineSwitch] event=RESTORE restore=%s", if (restore.i) RestoreResult.OK else RestoreResult.FALLBACK_DEFAULT)
        }

        // The external match runs after the handoff parameters are applied and builds on them, so
        // a found external track overrides the text choice made above.
        val extTrack = pendingExternalTrack
        if (extTrack != null) {
            val groups = player.currentTracks.groups
            var found = false

            for (i in groups.indices) {
                val group = groups[i]
                if (group.b.c == 3) {
                    for (j in 0 until group.a) {
                        val idStr = group.a(j).a
                        // Tracks are compared through externalTrackId of their id; for example, an
                        // id ending in EXT:abc matches a pending EXT:abc.
                        if (idStr?.let { externalTrackId(it) } == extTrack) {
                            val override = TrackSelectionOverride(group.b, j)
                            player.Z(player.h0().a().d(3).m(3, false).a(override).b())
                            found = true
                            val log = AppLog.tree
                            log.tag("EngineSwitch")
                            log.info("[EngineSwitch] event=RESTORE_EXTERNAL found=true")
                            break
                        }
                    }
                }
                if (found) break
            }

            if (!found) {
                val log = AppLog.tree
                log.tag("EngineSwitch")
                log.warn("[EngineSwitch] event=RESTORE_EXTERNAL found=false")
            }
        }
        // Cleared whether or not a match was found, so a missed track is not retried.
        pendingExternalTrack = null

        // The seek target is replayed only when set; the play flag is applied only on the warm-up
        // path below.
        if (pendingIntentVal != null) {
            val target = pendingIntentVal.target as Long?
            if (target != null) {
                player.F(target)
            }
        }

        val log = AppLog.tree
        log.tag("EngineSwitch")
        log.info(
            "[EngineSwitch] event=GATE_OPEN trigger=%s dropped=%d intentPlay=%s intentSeek=%s firstFrame=%s",
            source,
            droppedFrames,
            pendingIntentVal?.flag,
            pendingIntentVal?.target as Long?,
            firstFrameRendered
        )

        // On the warm-up path the host listener gets the current tracks, and f0 runs only if a
        // first frame was rendered during the switch. The flag is then reset for the next switch.
        if (returnToWarmUp) {
            val h = host.eventListener()
            h.g0(player.currentTracks)
            app.annotations.J(player.n())
            if (firstFrameRendered) {
                h.f0()
            }
            firstFrameRendered = false

            if (pendingIntentVal != null) {
                player.K(pendingIntentVal.flag)
            }
        }
    }

    /**
     * Acts only during a switch. A null argument toggles the stored flag, so true becomes false,
     * while a non-null value replaces it.
     */
    fun setPlayIntent(playWhenReady: Boolean?) {
        val intent = pendingIntent ?: return
        intent.flag = playWhenReady ?: !intent.flag

        val log = AppLog.tree
        log.tag("EngineSwitch")
        log.info("[EngineSwitch] event=INTENT play=%s", intent.flag)
    }

    /**
     * Clears switch and subtitle state but keeps the players, reportedReasons, tooSlowSeen and
     * both generations. State falls back to PLAYING if a player is still active and to IDLE
     * otherwise.
     */
    fun reset() {
        routeRules.releaseActivePlayer()
        state = if (currentPlayer == null) BackendState.IDLE else BackendState.PLAYING
        pendingPosition = null
        pendingIntent = null
        trackState = null
        pendingExternalTrack = null
        mountedSubtitles.clear()
        firstFrameRendered = false
        timingCounters.a = 0
        timingCounters.b = 0
    }

    /**
     * Creates the ExoPlayer through playerFactory on first use and keeps it. A non-null startMs
     * counts as the same media when switching, and no switch happens if ExoPlayer is already
     * current.
     */
    fun playWithExoPlayer(request: StartRequest, startMs: Long?) {
        val player = exoPlayer ?: (playerFactory.execute() as ExoPlayer).also { exoPlayer = it }
        if (currentPlayer !== player) {
            val sameMedia = startMs != null
            switchPlayer(player, sameMedia)
        }
        val initializer = request.exoStart
        initializer.start(player, startMs)
    }

    /**
     * Returns false and leaves the current player untouched when mpv cannot be created or the
     * input cannot be resolved. Only IOException from the resolver is caught; other errors
     * propagate.
     */
    fun loadInMpv(
        request: StartRequest,
        startMs: Long,
        playWhenReady: Boolean,
        smoothFirst: Boolean,
        lightRender: Boolean
    ): Boolean {
        val mpv = try {
            getOrCreateMpvPlayer()
        } catch (error: Throwable) {
            val log = AppLog.tree
            log.tag("EngineSwitch")
            log.warn("[EngineSwitch] event=MPV_UNAVAILABLE error=%s", error.javaClass.simpleName)
            return false
        }

        val input = try {
            inputResolver.resolve(request.url)
        } catch (error: IOException) {
            val log = AppLog.tree
            log.tag("EngineSwitch")
            log.warn("[EngineSwitch] event=MPV_INPUT_FAILED error=%s", error.javaClass.simpleName)
            return false
        }

        // The ExoPlayer is stopped but kept, so playWithExoPlayer can reuse it later.
        val oldPlayer = exoPlayer
        if (oldPlayer != null) {
            oldPlayer.stop()
            oldPlayer.u()
        }

        switchPlayer(mpv, false)

        // The previous input is closed only after the new one has resolved, so a failed resolve
        // above leaves it open.
        resolvedInput?.close()
        resolvedInput = input

        // For example, the id is tv-3 when mediaGeneration is 3.
        val mid = "tv-$mediaGeneration"
        val uri = Uri.parse(request.url)
        val media = MediaItem.Builder()
            .setMediaId(mid)
            .setUri(uri)
            .build()
        val tier = PlaybackTier.AUTO
        val log = AppLog.tree
        log.tag("EngineSwitch")
        log.info(
            "[MpvBackend] event=PLAY_ITEM input=%s startMs=%d playWhenReady=%s smoothFirst=%s lightRender=%s tier=%s constrained=%s",
            input.displayName(), startMs, playWhenReady, smoothFirst, lightRender, tier, CollectionUtils.deviceTier != null
        )

        val path = input.source()
        val fd = input.fileDescriptor()
        // Any load still queued from an earlier call is dropped before the new one is set up.
        mpv.checkThread()
        mpv.closePendingFd("replace")
        mpv.releasePendingLoad()

        val wrapper = mpv.mpvWrapper
        // stop is sent only once the native handle exists.
        if (wrapper.mpv != null) {
            wrapper.command("stop")
        }

        // Properties saved by an earlier degrade are restored only when this load is not
        // light-render, and an empty map just clears the saved state. With lightRender the saved
        // set is kept and degrade runs again below.
        val degradeProps = mpv.degradedProperties
        if (degradeProps != null && !lightRender) {
            if (degradeProps.isNotEmpty()) {
                wrapper.applyProperties("restore", degradeProps)
            }
            mpv.degradedProperties = null
        }

        val props = if (smoothFirst || mpv.constrained) MpvPlayer.CONSTRAINED_OPTIONS else MpvPlayer.DEGRADE_OPTIONS
        for ((key, value) in props) {
            wrapper.setProperty(key, value)
        }

        if (lightRender) {
            mpv.degrade("LOAD")
        }

        // Per-item player state is reset before the load is queued, so no value from the previous
        // item carries into state reports.
        mpv.mediaItem = media
        mpv.externalFilenameMap.clear()
        mpv.loaded = false
        mpv.seekPending = false
        mpv.prepared = false
        mpv.playerError = null
        mpv.trackGroups = Tracks.EMPTY
        mpv.currentCues = CueGroup.EMPTY_TIME_ZERO
        mpv.startPositionUs = -9223372036854775807L
        mpv.videoSize = m4_2.d
        mpv.hasVideoSize = false
        // A negative start is clamped to 0 for the reported position, and only a strictly positive
        // start becomes startPositionMs. So 0 or -1 give 0 and null, while 90000 gives 90000 for
        // both.
        mpv.positionMs = if (startMs >= 0L) startMs else 0L
        mpv.seekTargetMs = null
        val startPos = if (startMs > 0L) startMs else null
        mpv.startPositionMs = startPos
        mpv.playWhenReady = playWhenReady
        mpv.pauseReason = 1
        mpv.playbackState = 2

        // The load is queued as a path plus descriptor, and the log records whether a surface was
        // attached at this point. dispatchStateChange then publishes the reset state.
        val pending = HeroBackgroundView(path, fd)
        mpv.pendingLoad = pending
        log.tag("MpvBackend")
        log.info(
            "[MpvBackend] event=LOAD_QUEUED startMs=%d playWhenReady=%s smoothFirst=%s surfaceAttached=%s",
            startMs, playWhenReady, smoothFirst, mpv.surfaceAttached
        )
        mpv.startLoadIfReady()
        mpv.dispatchStateChange()

        val focusListener = focusChangeListener
        // Below API 26, focus is requested once with the legacy call and counted as held only if
        // the result is 1. On 26+, a request object is built once and kept until
        // releaseAudioFocus, and its result is only logged.
        if (Build.VERSION.SDK_INT < 26) {
            if (!hasAudioFocus) {
                val result = getAudioManager().requestAudioFocus(focusListener, 3, 1)
                hasAudioFocus = result == 1
                log.tag("EngineSwitch")
                log.info("[MpvBackend] event=AUDIO_FOCUS_REQUEST legacy=true result=%d", result)
            }
        } else if (audioFocusRequest == null) {
            val focusRequest = AudioFocusRequest.Builder(1)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(1)
                        .setContentType(3)
                        .build()
                )
                .setOnAudioFocusChangeListener(focusListener, mainHandler)
                .build()
            audioFocusRequest = focusRequest
            val result = getAudioManager().requestAudioFocus(focusRequest)
            log.tag("EngineSwitch")
            log.info("[MpvBackend] event=AUDIO_FOCUS_REQUEST result=%d", result)
        }

        // Timing counters restart for each item. Calling removeCallbacks before postDelayed keeps
        // a single pending focusTimeout run, 5 seconds after the latest load.
        timingCounters.a = 0
        timingCounters.b = 0
        val timeoutDelay = 5_000L
        mainHandler.removeCallbacks(focusTimeout)
        mainHandler.postDelayed(focusTimeout, timeoutDelay)
        return true
    }

    fun switchPlayer(newPlayer: Player, sameMedia: Boolean) {
        val oldPlayer = currentPlayer
        // No-op when the target is already current.
        if (oldPlayer === newPlayer) return

        val listener = playerListener
        oldPlayer?.U(listener)
        // Leaving mpv cancels its pending focusTimeout run and drops audio focus, both of which
        // only loadInMpv sets up.
        if (oldPlayer != null && oldPlayer === mpvPlayer) {
            val timer = focusTimeout
            mainHandler.removeCallbacks(timer)
            releaseAudioFocus()
        }
        newPlayer.U(listener)
        newPlayer.c0(listener)
        // currentPlayer is updated before the log and the host callback, so currentEngine and the
        // host both see the new player.
        currentPlayer = newPlayer
        playerGeneration++
        val log = AppLog.tree
        log.tag("EngineSwitch")
        log.info(
            "[EngineSwitch] event=SWITCH to=%s sameMedia=%s mediaGeneration=%d playerGeneration=%d",
            currentEngine(), sameMedia, mediaGeneration, playerGeneration
        )
        host.onPlayerChanged(newPlayer, sameMedia)
    }

    companion object {
        @JvmField
        val FALLBACK_REASONS: Set<SwitchReason> = setOf(SwitchReason.MPV_FAILED_FALLBACK, SwitchReason.DECODE_TOO_SLOW)

        /**
         * Returns the text from the first EXT: to the end, or null. For example, x/EXT:abc gives
         * EXT:abc, while EXT:mpv:2 and strings without EXT: give null.
         */
        @JvmStatic
        fun externalTrackId(streamUrl: String): String? {
            val index = streamUrl.indexOf("EXT:")
            if (index >= 0) {
                val id = streamUrl.substring(index)
                if (!id.startsWith("EXT:mpv:")) return id
            }
            return null
        }
    }
}
