/*
 * Picks and switches playback of one media item between a Media3 ExoPlayer and an mpv backend.
 * start() resets switch state, bumps mediaGeneration, plays the request on ExoPlayer and starts a
 * probe through engineSession. beginHandoff() captures position, play intent and the selected
 * audio and text tracks from the current player, then posts a SwitchRunnable. restoreAfterSwitch()
 * later reapplies that capture to whichever player is then current. switchPlayer() is the only
 * method here that assigns currentPlayer; it moves playerListener and notifies host. The state
 * field marks the flow: PROBING and SWITCHING both count as switching, and PLAYING or IDLE as
 * settled.
 */
package app.module2

import android.app.ActivityManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.media3.common.TrackSelectionOverride

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.emby.SwitchSupplier
import timber.log.Timber
import app.media.db.BoundCallback
import app.media.db.MediaQueryLambda
import app.metadata2.MediaUtils
import app.player.EngineType
import app.player2.PlayerActions
import app.player2.SwitchLambda
import app.settings.TargetTask
import app.ui.dispatch.DispatchRunnable
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.util.Collections

/**
 * The constructor keeps its collaborators as properties; only the application context is taken
 * from context, and it serves the init probe, the mpv backend and audioManager.
 */
class PlayerEngineSwitcher(
    context: Context,
    @JvmField val exoPlayerProvider: PlayerActions,
    val sourceResolver: MediaQueryLambda,
    val inputResolver: InputResolver,
    val mpvEligibility: Runnable,
    @JvmField val host: PlaybackEngineListener,
    val engineSession: EngineSwitcher,
    val playerSettings: SwitchLambda,
    val enabled: Boolean,
    extra: Runnable,
) {
    val appContext: Context = context.applicationContext
    /**
     * Main-looper handler used for the posted handoff runnable, the mpv load timeout and, on API
     * 26+, audio focus callbacks.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var exoPlayer: ExoPlayer? = null
    @JvmField var mpvPlayer: MpvBackend? = null
    @JvmField var mpvInput: MpvInput? = null
    /**
     * Request for the current item, set by start(); beginHandoff() returns early while it is null.
     */
    var pendingRequest: StartRequest? = null
    /**
     * Switch state: resetSwitchState() picks IDLE or PLAYING by whether a player is current,
     * restoreAfterSwitch() sets PLAYING, and start() and beginHandoff() set PROBING and SWITCHING.
     */
    @JvmField var state: MediaConverters = MediaConverters.IDLE
    /**
     * Position and duration captured at handoff; while switching, positionAndDuration returns this
     * pair instead of the new player's values.
     */
    var pendingPositionMs: Pair<Long, Long>? = null
    /**
     * Play and seek intent carried across a switch; setIntentPlay() edits it, and
     * restoreAfterSwitch() applies play only when it reattaches the host.
     */
    var pendingIntent: SwitchIntent? = null
    /**
     * Audio and text choices captured by beginHandoff() and consumed once by restoreAfterSwitch().
     */
    var savedTracks: TrackHandoff? = null
    @JvmField var firstFrameSeen: Boolean = false
    @JvmField var droppedFrames: Int = 0
    /**
     * Set when a handoff reason is in fallbackReasons, after which isEligibleForMpv reads false;
     * resetSwitchState() leaves it set.
     */
    @JvmField var mpvTooSlow: Boolean = false
    /**
     * Reasons already sent to host.onNotice, so each reason is reported at most once per instance.
     */
    @JvmField val reportedReasons: LinkedHashSet<FallbackReason> = LinkedHashSet()
    @JvmField val switchCounters: SwitchCounters = SwitchCounters()
    var externalSubtitles: List<ExternalSubtitleFile> = emptyList()
    /**
     * Track ids already added to mpv; because null is a valid set entry, only the first subtitle
     * with a null id is mounted until resetSwitchState() clears the set.
     */
    @JvmField val mountedSubtitleIds: LinkedHashSet<String?> = LinkedHashSet()
    /**
     * External subtitle path selected before a handoff, as produced by extractExternalTrackPath;
     * restoreAfterSwitch() reselects the track with the same path.
     */
    var externalSubtitlePath: String? = null
    @JvmField var routeInfo: InputInfo? = null
    /**
     * Bumped by start() for each item; it names mpv media items and travels with the handoff
     * runnable.
     */
    @JvmField var mediaGeneration: Int = 0
    /**
     * Bumped on every real player change in switchPlayer() and only logged here.
     */
    var playerGeneration: Int = 0
    @JvmField var currentPlayer: Player? = null
    @JvmField val playerListener: DelegatingPlayerListener = DelegatingPlayerListener(this)
    var displayUnsupportedCheck: (ExoPlayer) -> Boolean = KoinModuleFactory(1) as (ExoPlayer) -> Boolean
    /**
     * mpv load timeout, posted 5000 ms after each playOnMpv() load and removed when mpv stops
     * being the current player.
     */
    @JvmField val loadTimeoutTask: DispatchRunnable = DispatchRunnable(8, this)
    /**
     * API 26+ focus request, kept so that abandonAudioFocus() can abandon the same object.
     */
    var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Below API 26, true only when the legacy focus request was granted.
     */
    var audioFocusHeld: Boolean = false
    val audioFocusListener: AudioFocusListener = AudioFocusListener(this)

    /**
     * Null when no player is current; mid-switch it returns the captured pair, so callers keep the
     * pre-switch position while the new engine loads.
     */
    val positionAndDuration: Pair<Long, Long>?
        get() {
            val pending = pendingPositionMs
            if (pending != null && isSwitching) {
                return pending
            }
            val player = currentPlayer ?: return null
            return Pair(player.currentPosition, player.duration)
        }

    init {
        // Probe the device capabilities once per process.
        if (!MediaUtils.cachedFlag) {
            MediaUtils.cachedFlag = true
            val manager = appContext.getSystemService("activity") as? ActivityManager
            if (manager != null) {
                // reqGlEsVersion packs the major version in the high 16 bits and the minor in the
                // low 16 bits; a failed read counts as 0.
                val glEsVersion = runCatching { manager.deviceConfigurationInfo.reqGlEsVersion }.getOrDefault(0)
                // Example: 131072 is nonzero and below 196608, so voLibName becomes "gles=2.0"; 0
                // leaves it null. A non-null voLibName later blocks mpv in isEligibleForMpv,
                // logRouteDecision and getOrCreateMpvPlayer.
                if (glEsVersion != 0 && glEsVersion < 196608) {
                    MediaUtils.voLibName = "gles=" +
                        if (glEsVersion == 0) "unknown" else ((glEsVersion ushr 16).toString() + "." + (glEsVersion and 0xFFFF))
                }
                val memoryInfo = ActivityManager.MemoryInfo()
                runCatching { manager.getMemoryInfo(memoryInfo) }
                val is64Bit = Process.is64Bit()
                val lowRamDevice = manager.isLowRamDevice
                val totalMem = memoryInfo.totalMem
                // Joins every constraint that holds, so a 32-bit process on a 2 GiB device gives
                // "32bit+mem<3G". A totalMem of 0, left by a failed memory read, skips the memory
                // test.
                val tier = listOfNotNull(
                    if (!is64Bit) "32bit" else null,
                    if (lowRamDevice) "lowRam" else null,
                    if (1 <= totalMem && totalMem < 3221225472L) "mem<3G" else null,
                ).joinToString("+")

                // An empty tier is stored as null, which the log and playOnMpv treat as
                // unconstrained.
                MediaUtils.processTier = tier.ifEmpty { null }
                Timber.tag("MpvBackend")
                Timber.d(
                    "runtime device gles=%s totalMemMiB=%d lowRam=%s cores=%d tier=%s videoOutput=%s",
                    if (glEsVersion != 0) ((glEsVersion ushr 16).toString() + "." + (glEsVersion and 0xFFFF)) else "unknown",
                    memoryInfo.totalMem / 1048576,
                    manager.isLowRamDevice,
                    Runtime.getRuntime().availableProcessors(),
                    MediaUtils.processTier?.let { "constrained($it)" } ?: "normal",
                    MediaUtils.voLibName ?: "ok",
                )
            }
        }
    }

    /**
     * Compared by identity: only the exact mpv instance reports MPV, and any other player, or
     * none, reports EXO.
     */
    val activeEngine: EngineType
        get() = if (currentPlayer != null && currentPlayer === mpvPlayer) EngineType.MPV else EngineType.EXO

    val isSwitching: Boolean
        get() = state == MediaConverters.SWITCHING || state == MediaConverters.PROBING

    /**
     * Needs both pendingRequest and a current player, otherwise nothing changes. Captures the
     * outgoing player's state, marks SWITCHING, and defers the actual switch to the main looper.
     */
    fun beginHandoff(reason: String, reason2: FallbackReason) {
        val it = pendingRequest ?: return
        val old = currentPlayer ?: return
        val positionMs = old.currentPosition.coerceAtLeast(0L)
        // A player holding an error counts as playing, so the play intent after the switch is true
        // even if playWhenReady was false.
        val playing = old.playWhenReady || old.playerError != null
        val speed = old.playbackParameters.speed
        if (reason2 in fallbackReasons) {
            mpvTooSlow = true
        }
        // Types 1 and 3 are Media3's audio and text track types.
        val audio = TrackHandoff.capture(old.currentTracks, 1)
        val text = TrackHandoff.capture(old.currentTracks, 3)
        val disabledTrackTypes = old.trackSelectionParameters.disabledTrackTypes
        // A user-disabled text type is carried separately, so that restore disables text instead
        // of picking a track.
        val textDisabled = disabledTrackTypes.contains(3)
        savedTracks = TrackHandoff(
            audio,
            text,
            textDisabled,
        )
        // For each text group, the first selected track's format id goes through
        // extractExternalTrackPath. The first group giving a non-null path wins, so ids without
        // "EXT:" or starting with "EXT:mpv:" yield no path.
        val subtitleGroups = old.currentTracks.groups.filter { it.mediaTrackGroup.type == 3 }
        externalSubtitlePath = subtitleGroups
            .firstNotNullOfOrNull { group ->
                var chosenIndex: Int? = null
                var trackIndex = 0
                while (trackIndex < group.length) {
                    val selected = group.isTrackSelected(trackIndex)
                    if (selected) {
                        chosenIndex = trackIndex
                        break
                    }
                    trackIndex++
                }
                val selectedIndex = chosenIndex ?: return@firstNotNullOfOrNull null
                val format = group.getTrackFormat(selectedIndex)
                format.id?.let { extractExternalTrackPath(it) }
            }
        // Set before state becomes SWITCHING, so positionAndDuration already has the captured pair
        // once isSwitching turns true.
        pendingPositionMs = Pair(positionMs, old.duration)
        pendingIntent = SwitchIntent(playing)
        // Frame tracking restarts for the new engine; restoreAfterSwitch() logs these values and
        // replays the first frame from them.
        firstFrameSeen = false
        droppedFrames = 0
        state = MediaConverters.SWITCHING
        Timber.tag("EngineSwitch")
        Timber.d(
            "[EngineSwitch] event=HANDOFF reason=%s positionMs=%d playing=%s speed=%.2f audio=%s text=%s",
            reason,
            positionMs,
            playing,
            speed,
            savedTracks?.audio?.language ?: "none",
            when {
                savedTracks?.textDisabled == true -> "off"
                else -> savedTracks?.text?.language ?: "none"
            },
        )
        // The runnable carries mediaGeneration, the old player, speed, request, position and
        // reason.
        mainHandler.post(SwitchRunnable(mediaGeneration, this, old, speed, it, positionMs, reason2))
    }

    /**
     * Logs the routing decision only and changes no state.
     */
    fun logRouteDecision(
        source: String,
        rule: String,
        engine: EngineType,
        info: InputInfo?,
        smoothFirstFrame: Boolean,
        elapsedMs: Long,
        lightRender: Boolean,
    ) {
        Timber.tag("EngineSwitch")
        // Without info, it repeats the device checks of isEligibleForMpv, skipping mpvTooSlow and
        // mpvEligibility. Example: API 29, a 64-bit process listing arm64-v8a, and no recorded
        // native or GLES failure give true.
        val mpvAvailable = info?.mpvAvailable ?: run {
            if (MediaUtils.nativeLibName == null && Build.VERSION.SDK_INT >= 26 && Process.is64Bit()) {
                for (abi in Build.SUPPORTED_64_BIT_ABIS) {
                    if (abi == "arm64-v8a") {
                        return@run MediaUtils.voLibName == null
                    }
                }
            }
            false
        }
        // displayUnsupportedCheck runs only when an ExoPlayer exists; otherwise "unknown" is
        // logged.
        Timber.d(
            "[EngineRoute] source=%s dv=%s profile=%s blCompat=%s size=%dx%d nativeDv=%s av1=%s mpvAvailable=%s mpvTooSlow=%s rule=%s engine=%s smoothFirst=%s lightRender=%s elapsedMs=%d %s displayUnsupported=%s mediaGeneration=%d",
            source,
            info?.isDolbyVision ?: "unknown",
            info?.profile ?: "unknown",
            info?.blCompatibilityId ?: "unknown",
            info?.width ?: 0,
            info?.height ?: 0,
            info?.nativeDvSupported,
            info?.av1DecoderAvailable,
            "$mpvAvailable" + MediaUtils.describeNativeLibrary()?.let { "($it)" }.orEmpty(),
            info?.mpvTooSlow ?: false,
            rule,
            engine,
            smoothFirstFrame,
            lightRender,
            elapsedMs,
            MediaUtils.describeProcess(),
            exoPlayer?.let { displayUnsupportedCheck(it) } ?: "unknown",
            mediaGeneration,
        )
    }

    /**
     * Checks run in order: slow flag, recorded native failure, API level and 64-bit process,
     * arm64-v8a ABI, GLES result. mpvEligibility runs as a side effect on every read that returns
     * true.
     */
    val isEligibleForMpv: Boolean
        get() {
            if (mpvTooSlow) {
                return false
            }
            if (MediaUtils.nativeLibName != null || Build.VERSION.SDK_INT < 26 || !Process.is64Bit()) {
                return false
            }
            if ("arm64-v8a" !in Build.SUPPORTED_64_BIT_ABIS) {
                return false
            }
            if (MediaUtils.voLibName != null) {
                return false
            }
            mpvEligibility.run()
            return true
        }

    /**
     * Runs only while mpv is the current player; it adds each subtitle in externalSubtitles not
     * yet mounted.
     */
    fun mountExternalSubtitles() {
        val player = mpvPlayer
        if (currentPlayer !== player || player == null) {
            return
        }
        var mounted = 0
        externalSubtitles.forEach { subtitle ->
            val trackId = subtitle.trackId
            if (mountedSubtitleIds.contains(trackId)) {
                return@forEach
            }
            val path = subtitle.path
            val language = subtitle.language
            val label = subtitle.label
            player.ensureInitialized()
            // If the backend is still not loaded, this returns from the whole method. Remaining
            // subtitles wait for a later call and the summary log is skipped, but ids mounted so
            // far stay recorded.
            if (!player.loaded) {
                return
            }
            if (trackId != null) {
                // The path-to-id mapping is recorded before the add command is sent; subtitles
                // without an id get no mapping.
                player.externalFilenames[path] = trackId
            }
            // A missing label becomes "external" and a missing language an empty string; the log
            // records the track as not selected.
            player.events.command("sub-add", path, "auto", label ?: "external", language ?: "")
            Timber.tag("MpvBackend")
            Timber.d(
                "[MpvTrack] event=SUB_ADD lang=%s select=%s",
                language ?: "und",
                false,
            )
            mountedSubtitleIds.add(trackId)
            mounted++
        }
        if (mounted > 0) {
            Timber.tag("EngineSwitch")
            Timber.d(
                "[MpvTrack] event=EXTERNAL_MOUNTED added=%d total=%d",
                mounted,
                externalSubtitles.size,
            )
        }
    }

    /**
     * Returns the cached backend, or creates it once. check throws IllegalStateException when the
     * runtime was already ruled out, and mpvPlayer is assigned only after construction succeeds.
     */
    fun getOrCreateMpvPlayer(): MpvBackend =
        mpvPlayer
            ?: run {
                check(
                    MediaUtils.nativeLibName == null && Build.VERSION.SDK_INT >= 26 &&
                        MediaUtils.isArm64Process && MediaUtils.voLibName == null,
                ) {
                    "mpv runtime unavailable: ${MediaUtils.describeNativeLibrary()}"
                }

                try {
                    MpvBackend(appContext).apply {
                        errorSupplier = TargetTask(26, this@PlayerEngineSwitcher)
                        errorMapper = BoundCallback(13, this@PlayerEngineSwitcher, this)
                        frameSource = SwitchSupplier(12)
                    }.also {
                        mpvPlayer = it
                    }
                } catch (t: Throwable) {
                    // The exception's simple class name is stored in nativeLibName, which makes
                    // isEligibleForMpv false and fails later checks here, before the exception is
                    // rethrown.
                    val reason = t.javaClass.simpleName
                    MediaUtils.nativeLibName = reason
                    Timber.tag("MpvBackend")
                    Timber.w(
                        "runtime unavailable reason=%s %s",
                        reason,
                        MediaUtils.describeProcess(),
                    )
                    throw t
                }
            }

    /**
     * add returns false for a reason already seen, so host hears each reason once.
     */
    fun reportFallbackReason(reason: FallbackReason) {
        if (reportedReasons.add(reason)) {
            host.onNotice(reason)
        }
    }

    /**
     * Does nothing unless switching with a current player. state becomes PLAYING and the pending
     * fields are cleared before any work, so a second call returns early.
     */
    fun restoreAfterSwitch(trigger: String, reattachHost: Boolean) {
        if (!isSwitching) {
            return
        }
        val player = currentPlayer
        if (player == null) {
            return
        }
        val pendingPlayFlags = pendingIntent
        val savedTracks = savedTracks
        state = MediaConverters.PLAYING
        pendingPositionMs = null
        pendingIntent = null
        this.savedTracks = null
        if (savedTracks != null) {
            Timber.tag("EngineSwitch")
            val builder = player.trackSelectionParameters.buildUpon()
            // Starts true; the log reports OK only if it is still true after both applyHandoff
            // calls.
            val allApplied = Ref.BooleanRef().apply { element = true }
            TrackHandoff.applyHandoff(player, allApplied, builder, 1, savedTracks.audio)
            // A disabled text type overrides the saved text track.
            if (savedTracks.textDisabled) {
                builder.setTrackTypeDisabled(3, true)
            } else {
                TrackHandoff.applyHandoff(player, allApplied, builder, 3, savedTracks.text)
            }
            player.trackSelectionParameters = builder.build()
            Timber.d(
                "[EngineSwitch] event=RESTORE restore=%s",
                if (allApplied.element) RestoreResult.OK else RestoreResult.FALLBACK_DEFAULT,
            )
        }
        // Searches text groups for a track whose id maps to the saved path. A match replaces all
        // text overrides and re-enables text, even if the earlier step disabled it.
        val externalPath = externalSubtitlePath
        if (externalPath != null) {
            var restored = false
            loop@ for (group in player.currentTracks.groups) {
                if (group.mediaTrackGroup.type != 3) {
                    continue
                }
                for (trackIndex in 0 until group.length) {
                    val format = group.getTrackFormat(trackIndex)
                    if (format.id?.let { extractExternalTrackPath(it) } == externalPath) {
                        player.trackSelectionParameters =
                            player.trackSelectionParameters.buildUpon()
                                .clearOverridesOfType(3).setTrackTypeDisabled(3, false)
                                .addOverride(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                                .build()
                        restored = true
                        Timber.tag("EngineSwitch")
                        Timber.d("[EngineSwitch] event=RESTORE_EXTERNAL found=true")
                        break@loop
                    }
                }
            }
            if (!restored) {
                Timber.tag("EngineSwitch")
                Timber.w("[EngineSwitch] event=RESTORE_EXTERNAL found=false")
            }
        }
        // Cleared whether or not a matching track was found.
        externalSubtitlePath = null
        val seekMs = pendingPlayFlags?.seekMs
        if (seekMs != null) {
            player.seekTo(seekMs)
        }
        Timber.tag("EngineSwitch")
        Timber.d(
            "[EngineSwitch] event=GATE_OPEN trigger=%s dropped=%d intentPlay=%s intentSeek=%s firstFrame=%s",
            trigger,
            droppedFrames,
            pendingPlayFlags?.play,
            pendingPlayFlags?.seekMs,
            firstFrameSeen,
        )
        // The host listener gets tracks, playback state and, if seen, the first frame replayed.
        // Play intent is applied only on this path.
        if (reattachHost) {
            val stateBuilder: Player.Listener = host.playbackListener
            stateBuilder.onTracksChanged(player.currentTracks)
            stateBuilder.onPlaybackStateChanged(player.playbackState)
            if (firstFrameSeen) {
                stateBuilder.onRenderedFirstFrame()
            }
            firstFrameSeen = false
            if (pendingPlayFlags != null) {
                player.playWhenReady = pendingPlayFlags.play
            }
        }
    }

    /**
     * No-op without a pending intent. A null argument toggles, so play true becomes false.
     */
    fun setIntentPlay(play: Boolean?) {
        val flags = pendingIntent ?: return
        flags.play = play ?: !flags.play
        Timber.tag("EngineSwitch")
        Timber.d("[EngineSwitch] event=INTENT play=%s", flags.play)
    }

    /**
     * Invalidates the engine session and drops every per-switch value, but keeps the current
     * player, the engines and mpvTooSlow.
     */
    fun resetSwitchState() {
        engineSession.invalidate()
        state = if (currentPlayer == null) MediaConverters.IDLE else MediaConverters.PLAYING
        pendingPositionMs = null
        pendingIntent = null
        savedTracks = null
        externalSubtitlePath = null
        mountedSubtitleIds.clear()
        firstFrameSeen = false
        switchCounters.dropNoticeStreak = 0
        switchCounters.dropSlowStreak = 0
    }

    /**
     * Each focus path is released independently: the legacy listener if it was granted, the API
     * 26+ request if one was built.
     */
    fun abandonAudioFocus() {
        if (audioFocusHeld) {
            audioFocusHeld = false
            audioManager.abandonAudioFocus(audioFocusListener)
        }
        val legacyFocus = audioFocusRequest
        if (legacyFocus != null) {
            audioFocusRequest = null
            if (Build.VERSION.SDK_INT >= 26) {
                audioManager.abandonAudioFocusRequest(legacyFocus)
            }
        }
    }

    /**
     * Starts [request] (written from the router's checks): Media3 takes the source while the probe
     * reads its tracks, and the router keeps it there or hands it to mpv.
     */
    fun start(request: StartRequest) {
        // Reset comes first so nothing from the previous item survives, then the generation for
        // the new item.
        resetSwitchState()
        mediaGeneration++
        pendingRequest = request
        state = MediaConverters.PROBING
        pendingIntent = SwitchIntent(request.playWhenReady)
        playOnExo(request, null)
        // exoPlayer is non-null here because playOnExo() has just assigned it.
        engineSession.startProbe(this, request, exoPlayer!!)
    }

    fun playOnExo(startRequest: StartRequest, positionMs: Long?) {
        // The ExoPlayer is created lazily from the provider and cached.
        val exo = exoPlayer ?: (exoPlayerProvider.invoke() as ExoPlayer).also { exoPlayer = it }
        // A non-null position marks the change as keeping the same media.
        if (currentPlayer !== exo) {
            switchPlayer(exo, positionMs != null)
        }
        startRequest.exoStart.invoke(exo, positionMs)
    }

    /**
     * Returns false, with ExoPlayer still current, if the backend cannot be created or the input
     * fails with IOException. On success mpv becomes current, the item is loaded, audio focus is
     * requested and the load timeout is armed.
     */
    fun playOnMpv(
        startRequest: StartRequest,
        positionMs: Long,
        playWhenReady: Boolean,
        smoothFirstFrame: Boolean,
        lightRender: Boolean,
    ): Boolean {
        val input = runCatching { getOrCreateMpvPlayer() }
            .getOrElse {
                Timber.tag("EngineSwitch")
                Timber.w("[EngineSwitch] event=MPV_UNAVAILABLE error=%s", it.javaClass.simpleName)
                return false
            }
        val resolved = try {
            inputResolver.resolve(startRequest.url)
        } catch (e: IOException) {
            Timber.tag("EngineSwitch")
            Timber.w("[EngineSwitch] event=MPV_INPUT_FAILED error=%s", e.javaClass.simpleName)
            return false
        }
        // ExoPlayer is stopped and emptied before mpv takes over.
        exoPlayer?.let {
            it.stop()
            it.clearMediaItems()
        }
        switchPlayer(input, false)
        // The previous input is closed only after the new one resolved.
        mpvInput?.close()
        mpvInput = resolved
        // Media item identified by the current media generation. For example, mediaGeneration 3
        // gives "tv-3".
        val mediaId = "tv-$mediaGeneration"
        val uri = Uri.parse(startRequest.url)
        val mediaItem = androidx.media3.common.MediaItem.Builder().setMediaId(mediaId).setUri(uri).build()
        Timber.tag("EngineSwitch")
        Timber.d(
            "[MpvBackend] event=PLAY_ITEM input=%s startMs=%d playWhenReady=%s smoothFirst=%s lightRender=%s tier=%s constrained=%s",
            resolved.type,
            positionMs,
            playWhenReady,
            smoothFirstFrame,
            lightRender,
            PlaybackTier.AUTO,
            MediaUtils.processTier != null,
        )
        val input2 = resolved.uri
        val fd = resolved.descriptor
        // Clears any previous load; the native stop command is sent only when an mpv handle
        // exists.
        input.ensureInitialized()
        input.handleStop()
        input.cancelPendingLoad("replace")
        val events = input.events
        if (events.mpv != null) {
            events.command("stop")
        }
        // Saved degradation options are restored and dropped unless lightRender is set; an empty
        // map is just dropped.
        val savedOptions = input.degradeState as Map<*, *>?
        if (savedOptions != null && !lightRender) {
            if (savedOptions.isNotEmpty()) {
                events.setProperties("restore", savedOptions)
            }
            input.degradeState = null
        }
        // Fast options are used only when neither smoothFirstFrame nor the backend's constrained
        // flag is set.
        val options = (if (!smoothFirstFrame && !input.constrained) MpvBackend.FAST_OPTIONS else MpvBackend.CONSTRAINED_OPTIONS) as Map<String, String>
        for ((key, value) in options) {
            events.setProperty(key, value)
        }
        // Degradation is applied after the base options, so its values take precedence.
        if (lightRender) {
            input.degrade("LOAD")
        }
        // Reset the per-item playback state before queueing the new file.
        input.source = mediaItem
        input.externalFilenames.clear()
        input.loaded = false
        input.playbackEnded = false
        input.sizeKnown = false
        input.playerError = null
        input.tracks = androidx.media3.common.Tracks.EMPTY
        input.cues = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO
        // Media3's unset-time value: no start position is known yet.
        input.startPosition = -9223372036854775807L
        input.videoSize = androidx.media3.common.VideoSize.UNKNOWN
        input.seeking = false
        // Negative starts clamp to 0. loadStartMs is set only for a positive start: 0 gives null,
        // and 90000 gives 90000.
        input.positionMs = if (positionMs >= 0L) positionMs else 0L
        input.pendingSeekMs = null
        input.loadStartMs = if (positionMs > 0L) positionMs else null
        input.playWhenReady = playWhenReady
        input.playbackMode = 1
        // Media3 state 2 is buffering until the file loads.
        input.playbackState = 2
        input.pendingLoad = PendingLoad(input2, fd)
        Timber.tag("MpvBackend")
        Timber.d(
            "[MpvBackend] event=LOAD_QUEUED startMs=%d playWhenReady=%s smoothFirst=%s surfaceAttached=%s",
            positionMs,
            playWhenReady,
            smoothFirstFrame,
            input.surfaceAttached,
        )
        // Loads only after every per-item field and the pending load are set.
        input.loadFile()
        input.dispatchStateChanged()
        // Below API 26 the legacy listener call is used; on API 26+ a request is built once and
        // kept until abandoned.
        if (Build.VERSION.SDK_INT < 26) {
            if (!audioFocusHeld) {
                val a =
                    audioManager.requestAudioFocus(
                        audioFocusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN,
                    )
                audioFocusHeld = a == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                Timber.tag("EngineSwitch")
                Timber.d("[MpvBackend] event=AUDIO_FOCUS_REQUEST legacy=true result=%d", a)
            }
        } else if (audioFocusRequest == null) {
            val request =
                AudioFocusRequest.Builder(1)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(1)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                    )
                    .setOnAudioFocusChangeListener(audioFocusListener, mainHandler)
                    .build()
                    .also { audioFocusRequest = it }
            // The request is kept whatever the result, so abandonAudioFocus() can release it.
            val a = audioManager.requestAudioFocus(request)
            Timber.tag("EngineSwitch")
            Timber.d("[MpvBackend] event=AUDIO_FOCUS_REQUEST result=%d", a)
        }
        // Drop streaks restart for the new load, and any earlier timeout is replaced by a fresh
        // 5000 ms one.
        switchCounters.dropNoticeStreak = 0
        switchCounters.dropSlowStreak = 0
        mainHandler.removeCallbacks(loadTimeoutTask)
        mainHandler.postDelayed(loadTimeoutTask, 5000)
        return true
    }

    /**
     * Does nothing if next is already current. Leaving mpv cancels its load timeout and abandons
     * audio focus.
     */
    fun switchPlayer(next: Player, preserveMedia: Boolean) {
        val old = currentPlayer
        if (old === next) {
            return
        }
        if (old != null) {
            old.removeListener(playerListener)
        }
        if (old != null && old === mpvPlayer) {
            mainHandler.removeCallbacks(loadTimeoutTask)
            abandonAudioFocus()
        }
        // Removing before adding keeps a single registration even if next already had the
        // listener.
        next.removeListener(playerListener)
        next.addListener(playerListener)
        currentPlayer = next
        playerGeneration++
        Timber.tag("EngineSwitch")
        Timber.d(
            "[EngineSwitch] event=SWITCH to=%s sameMedia=%s mediaGeneration=%d playerGeneration=%d",
            activeEngine,
            preserveMedia,
            mediaGeneration,
            playerGeneration,
        )
        // host is told after currentPlayer changes, so activeEngine already reports the new
        // engine.
        host.onEngineChanged(next, preserveMedia)
    }

    /**
     * Looked up from the application context on every access.
     */
    val audioManager: AudioManager
        get() = appContext.getSystemService("audio") as AudioManager

    companion object {
        /**
         * Handoff reasons that mark mpv as too slow in beginHandoff().
         */
        @JvmField val fallbackReasons: Set<FallbackReason> = setOf(FallbackReason.MPV_FAILED_FALLBACK, FallbackReason.DECODE_TOO_SLOW)
        /**
         * Returns the id from "EXT:" onward: "2:EXT:/subs/a.srt" gives "EXT:/subs/a.srt". An id
         * without the mark, or one where the mark begins "EXT:mpv:", gives null.
         */
        fun extractExternalTrackPath(raw: String): String? {
            val mark = raw.indexOf("EXT:")
            return if (mark < 0) null else raw.substring(mark).takeUnless { it.startsWith("EXT:mpv:") }
        }
    }
}
