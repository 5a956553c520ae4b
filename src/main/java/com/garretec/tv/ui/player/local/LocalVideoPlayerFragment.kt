package com.garretec.tv.ui.player.local

import emby.EmbyDetailRepository
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.baidu.VideoQuality
import app.emby.EmbyUaModeStore
import app.keys.DanmakuSidePanel
import app.media.sync.DanmakuPrefs
import app.media.sync.RemoteApi
import app.media8.EmbyRepository
import app.media8.ResolveResult
import app.media8.Success
import app.melnenia.PlaybackHistoryDao
import app.metadata.CompositeHelper
import app.media.db.MediaQueryLambda
import app.media3.DeferredContent
import app.module.ModuleDefinitions
import app.module2.DefaultInputResolver
import app.module2.EngineSwitcher
import app.module2.StartRequest
import app.player2.SwitchLambda
import app.settings.CompositeLambda
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import app.module2.PlayerEngineSwitcher
import app.net.PlaybackSnapshot
import app.player2.AudioItem
import app.player2.AudioTrackPanel
import app.player2.EngineSwitchListener
import app.player2.EpisodeItem
import app.player2.EpisodePanel
import app.player2.IdleState
import app.player2.LocalPlayerCallbacks
import app.player2.LocalPlayerListener
import app.player2.PlayerActions
import app.player2.PlayerFocusPilot
import app.player2.PlayerUrlResolver
import app.player2.SubtitleMerger
import app.quality.QualityState
import app.player2.QualitySwitchRequest
import app.player2.SourcePanelState
import app.player2.SubtitleEngine
import app.player2.SubtitleInfo
import app.player2.SubtitleUiItem
import app.player2.SubtitleViewModel
import app.player2.TrackChoice
import app.player2.UpNextOverlay
import app.player2.saveProgressNow
import app.segment.store.SkipButtonController
import app.segment.store.lookupSegments
import app.server.QrConfigServer
import app.smb.SmbConnectionPool
import app.smb2.SmbConfigResolver
import app.state.EpisodePanelState
import app.subtitles.SubtitlePanel
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.player.danmaku.DanmakuSurfaceView
import danmaku.DanmakuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player2.ProgressSaveTracker
import app.progress.ProgressRequestTrigger
import app.progress.ProgressSyncManager
import timber.log.Timber
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The local video player screen, hosted by [LocalPlayerActivity]. It owns the player, the views
 * and the playback state; the work around it lives in app.player2, whose classes read and write
 * this fragment's fields directly (LocalPlayerListener for player events, PlayerActions and
 * PanelActionHandler for the panels, PlayerUrlResolver for the start of a source,
 * saveProgressNow for the history, EngineSwitchListener for engine changes).
 *
 * Written from those callers: the fields and methods are the members they use, under the names
 * they use. Where two callers name the same state differently, one is an alias of the other.
 */
@UnstableApi
class LocalVideoPlayerFragment : Fragment() {

    companion object {
        /**
         * Work that outlives one fragment (Emby playback reports, progress saves), written from its
         * callers, which name it scope and playerScope.
         */
        @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        @JvmField val playerScope: CoroutineScope = scope

        /** Static entry points used by the player classes (decompiled accessor style). */
        /**
         * Shows the episode button once the episode panel has a series to show, that is in any state
         * but idle (written from its callers, which call it after each panel render).
         */
        @JvmStatic
        fun updateEpisodeButton(fragment: LocalVideoPlayerFragment) {
            val button = fragment.view?.findViewById<View>(R.id.btn_episode) ?: return
            val state = fragment.pendingRequest
            button.visibility = if (state == null || state is IdleState) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun updateKeepScreenOn(fragment: LocalVideoPlayerFragment) {
            val player = fragment.player
            val keepOn = player != null && player.playWhenReady &&
                player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED
            val window = fragment.activity?.window ?: return
            if (keepOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        @JvmStatic
        fun logPlayerStage(fragment: LocalVideoPlayerFragment, stage: String) {
            val player = fragment.player
            Timber.d(
                "[PlayerStage][epoch=%s] stage=%s state=%s playWhenReady=%s isPlaying=%s positionMs=%s",
                fragment.lastPosition, stage, player?.playbackState, player?.playWhenReady,
                player?.isPlaying, player?.currentPosition,
            )
        }

        /** The HTTP status behind a playback error, or null when the cause is no HTTP response. */
        @JvmStatic
        fun extractHttpStatus(error: PlaybackException): Int? {
            var cause: Throwable? = error
            while (cause != null) {
                if (cause is HttpDataSource.InvalidResponseCodeException) return cause.responseCode
                cause = cause.cause
            }
            return null
        }

        /**
         * Tries an automatic recovery: a source that failed with an HTTP or network error is
         * restarted once from the last position. Returns true when the recovery took over.
         */
        @JvmStatic
        fun recoverFromPlaybackError(fragment: LocalVideoPlayerFragment, error: PlaybackException): Boolean {
            if (!fragment.allowErrorRecovery || fragment.retryCount >= MAX_AUTO_RETRIES) return false
            val recoverable = when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> true
                else -> false
            }
            if (!recoverable) return false
            fragment.retryCount++
            val position = fragment.player?.currentPosition ?: 0L
            Timber.i("[Recovery] restart attempt=%d code=%s positionMs=%d", fragment.retryCount, error.errorCodeName, position)
            if (position > 0L) fragment.lastKnownPosition = position
            fragment.isRetrying = true
            fragment.startSource(fragment.sourceUrl ?: return false, useCache = false, restoreSubtitles = true)
            return true
        }

        /** Gives the subtitle panel its rows anew (on each track change and choice); a shown panel is shown again. */
        @JvmStatic
        fun refreshSubtitleMenu(fragment: LocalVideoPlayerFragment) {
            fragment.mediaLoader?.let { panel ->
                (panel.adapter as app.player2.MixedListAdapter).apply { items = fragment.subtitleRows(); notifyDataSetChanged() }
                if ((panel.root as? View)?.visibility == View.VISIBLE) panel.showPanel()
            }
        }

        @JvmStatic
        fun updateSubtitleTracks(fragment: LocalVideoPlayerFragment, subtitles: List<*>) {
            val infos = subtitles.filterIsInstance<SubtitleInfo>()
            fragment.subtitleViewModel().addExternalSubtitles(infos)
            refreshSubtitleMenu(fragment)
        }

        @JvmStatic
        fun applyMpvSubtitles(fragment: LocalVideoPlayerFragment, subtitles: List<*>) {
            updateSubtitleTracks(fragment, subtitles)
        }

        @JvmStatic
        fun onAudioTrackSelected(fragment: LocalVideoPlayerFragment, item: AudioItem) {
            val player = fragment.player ?: return
            val group = player.currentTracks.groups.getOrNull(item.groupIndex) ?: return
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, item.trackIndex))
                .build()
            fragment.settingsPanel?.hide()
        }

        @JvmStatic
        fun onSubtitleItemSelected(fragment: LocalVideoPlayerFragment, item: SubtitleUiItem) {
            fragment.selectSubtitleTrack(item.groupIndex, item.trackIndex)
            refreshSubtitleMenu(fragment)
        }

        @JvmStatic
        fun reportEvent(fragment: LocalVideoPlayerFragment, event: String) {
            val player = fragment.player ?: return
            Timber.d("[PlaybackEvent] event=%s positionMs=%d state=%d", event, player.currentPosition, player.playbackState)
        }

        /** A printable form of a media URI with its query (tokens, credentials) left out. */
        @JvmStatic
        fun describeUri(uri: Uri?): String {
            if (uri == null) return "null"
            val host = uri.host?.let { "//$it" } ?: ""
            return "${uri.scheme}:$host${uri.path ?: ""}"
        }

        /** Sources whose sidecar subtitles are cheap to list are scanned at once, others after the first frame. */
        @JvmStatic
        fun scansSubtitlesImmediately(url: String): Boolean =
            url.startsWith("/") || url.startsWith("file://") || url.startsWith("content://") || url.startsWith("smb://")

        private const val MAX_AUTO_RETRIES = 2
    }

    // ---- arguments (LocalPlayerActivity) ----
    @JvmField var sourceUrl: String? = null
    @JvmField var videoTitle: String? = null
    @JvmField var ignoreHistory: Boolean = false
    @JvmField var hasExplicitVersion: Boolean = false
    private var canSwitchVersionArg: Boolean = false
    private var logoUrl: String? = null
    private var sourceIdArg: String? = null
    private var versionKey: String? = null

    // ---- views ----
    @JvmField var playerView: PlayerView? = null
    @JvmField var loadingView: View? = null
    private var loadingTextView: TextView? = null
    @JvmField var titleView: TextView? = null
    @JvmField var compatLabelView: TextView? = null
    @JvmField var localControlsView: View? = null
    @JvmField var castControlsView: View? = null
    @JvmField var danmakuView: DanmakuSurfaceView? = null
    private var messageView: TextView? = null

    // ---- player and engines ----
    @JvmField var player: Player? = null
    @JvmField val playerListener: Player.Listener = LocalPlayerListener(this)
    @JvmField val playerBinder: SubtitleMerger = SubtitleMerger()
    @JvmField var playbackController: PlayerEngineSwitcher? = null
    @JvmField var engineSwitcher: PlayerEngineSwitcher? = null
    /** The source factory and source of the current start (DeferredContent kind 2 reads them), and the play state it asks for. */
    @JvmField var mediaSource: MediaSource.Factory? = null
    @JvmField var currentMediaSource: MediaSource? = null
    @JvmField var isPlaying: Boolean = true
    @JvmField val engineListener: EngineSwitchListener = EngineSwitchListener(this)
    @JvmField var subtitleEngine: SubtitleEngine? = null
    @JvmField var subtitleStyleHelper: CompositeHelper? = null

    // ---- panels and overlays ----
    @JvmField var analytics: PlayerFocusPilot? = null
    @JvmField var mediaLoader: SubtitlePanel? = null
    @JvmField var settingsPanel: AudioTrackPanel? = null
    @JvmField var baiduQualityPanel: SourcePanelState? = null
    @JvmField internal var danmakuCache: DanmakuSidePanel? = null
    @JvmField internal var captionLoader: DanmakuSidePanel? = null
    @JvmField var controlsController: EpisodePanel? = null
    @JvmField var introSkipper: UpNextOverlay? = null
    @JvmField var mediaResolver: SkipButtonController? = null
    @JvmField var qualityDialog: Dialog? = null

    // ---- playback state ----
    /** Attempt id of the current start, for the log lines of one attempt. */
    @JvmField var attemptId: String? = null
    /** Start epoch: counts the starts of this fragment, for the startup trace. */
    @JvmField var lastPosition: Int = 0
    @JvmField var playbackStartElapsed: Long = 0L
    /** Position to seek to on the first ready state (0 = none). */
    @JvmField var lastKnownPosition: Long = 0L
    /** Position of the last successful history save, -1 when unknown. */
    @JvmField var seekPositionMs: Long = -1L
    @JvmField var retryCount: Int = 0
    @JvmField var isRetrying: Boolean = false
    @JvmField var hasError: Boolean = false
    @JvmField var needsReauthorize: Boolean = false
    @JvmField var allowErrorRecovery: Boolean = true
    /** Source id of an Emby compatible-UA trial still to be committed or discarded. */
    @JvmField var currentSessionId: String? = null
    /** Source id the EvvaNor re-authorisation must come back with. */
    @JvmField var currentError: String? = null
    @JvmField var firstFrameRendered: Boolean = false
    /** The compatible-decoder label was shown for this fragment. */
    @JvmField var resumeOnRetry: Boolean = false
    /** The unsupported-audio warning was shown. */
    @JvmField var isBuffering: Boolean = false
    @JvmField var isEnded: Boolean = false
    @JvmField var autoSelectingSubtitle: Boolean = false
    @JvmField var autoPlayPending: Boolean = false
    @JvmField var pendingExternalTrackId: String? = null
    private var pendingExternalTrack: Pair<Int, Int>? = null
    /** Tracks chosen before a quality switch, restored on the next track set. */
    @JvmField var requestHeaders: MutableMap<Int, TrackChoice>? = null
    /** Pending quality switch; cleared on ready. */
    @JvmField var episodePanel: QualitySwitchRequest? = null
    @JvmField var qualityState: QualityState? = null
    @JvmField var isQualityQuerying: Boolean = false
    @JvmField var hasFallback: Boolean = false
    @JvmField var currentStream: Success? = null
    @JvmField val activeHistorySet: MutableSet<VideoQuality> = LinkedHashSet()
    @JvmField var baiduRecoveryEnabled: Boolean = false
    @JvmField var isTranscoded: Boolean = false
    @JvmField var mediaKey: String? = null
    @JvmField var pendingRequest: EpisodePanelState? = null
    @JvmField var sourceUri: Uri? = null
    @JvmField var pendingSubtitleScanUri: Uri? = null
    @JvmField var generationCounter: Int = 0
    @JvmField var logoSourceKey: String? = null

    // ---- jobs ----
    @JvmField var positionJob: Job? = null
    @JvmField var progressJob: Job? = null
    @JvmField var embyReportJob: Job? = null
    @JvmField var pauseReportJob: Job? = null
    @JvmField var danmakuBindJob: Job? = null
    private var heartbeatJob: Job? = null
    @JvmField var embyReporter: QrConfigServer? = null
    @JvmField val stateLock: Mutex = Mutex()

    // ---- HUD and quality panel state, under the names the panel callbacks use ----
    /** The player HUD is hidden (subtitle-only view); a repeated value changes nothing. */
    @JvmField var subtitleEnabled: Boolean = false
    /** The controller auto-show setting saved when the HUD was hidden, restored when it is shown. */
    @JvmField var savedAutoShow: Boolean = true
    var released: Boolean
        get() = subtitleEnabled
        set(value) { subtitleEnabled = value }
    var autoShowBeforeHide: Boolean
        get() = savedAutoShow
        set(value) { savedAutoShow = value }
    /** The resolved stream now playing; its quality is the panel's current one. */
    val currentSource: Success? get() = currentStream
    /** The source path now playing; a quality probe or switch for another path stops. */
    val currentPath: String? get() = sourceUrl
    /** A quality switch is under way; further picks are dropped until it ends. */
    var isPrepared: Boolean
        get() = hasFallback
        set(value) { hasFallback = value }
    /** The job of the running quality switch. */
    var episodeScope: Job?
        get() = progressJob
        set(value) { progressJob = value }
    /** Qualities known to be available for the current path (only these can be picked). */
    val loadedKeys: MutableSet<VideoQuality> get() = activeHistorySet
    val availableQualities: MutableSet<VideoQuality> get() = activeHistorySet
    val analyticsTracker: PlayerFocusPilot? get() = analytics
    /** The job of the quality panel's availability probe; cancelled when a switch starts. */
    @JvmField var coroutineScope: Job? = null
    var danmakuJob: Job?
        get() = coroutineScope
        set(value) { coroutineScope = value }
    /** The availability probe is running (the panel shows it as querying). */
    var qualityProbing: Boolean
        get() = isQualityQuerying
        set(value) { isQualityQuerying = value }
    var controlsVisible: Boolean
        get() = isQualityQuerying
        set(value) { isQualityQuerying = value }
    /** Every candidate quality of the current path was probed. */
    @JvmField var qualityProbeDone: Boolean = false
    /** Resolves the current source in one quality, for the probe and the manual switch. */
    @JvmField val qualityResolver: QualityResolver = QualityResolver()

    inner class QualityResolver {
        suspend fun resolve(path: String, quality: VideoQuality): ResolveResult =
            urlResolver.resolveMedia(path, mediaKey, false, quality != VideoQuality.ORIGINAL, quality)
    }

    fun refreshQualityPanel() = updateQualityPanel()

    // ---- services ----
    @JvmField val httpClient: Lazy<OkHttpClient> = inject()
    @JvmField val smbConnectionPoolLazy: Lazy<SmbConnectionPool> = inject()
    @JvmField val smbConfigResolverLazy: Lazy<SmbConfigResolver> = inject()
    @JvmField val danmakuPrefsLazy: Lazy<DanmakuPrefs> = inject()
    private val playbackRepositoryLazy: Lazy<EmbyUaModeStore> = inject()
    private val urlResolverLazy: Lazy<app.media8.MediaFetcher> = inject()
    private val historyLazy: Lazy<PlaybackHistoryDao> = inject()
    private val remoteApiLazy: Lazy<RemoteApi> = inject()
    /** A view model of the fragment's own store (Koin's viewModel definition), so its engine and jobs end with the fragment. */
    private val danmakuViewModelLazy: Lazy<DanmakuViewModel> = viewModel()
    private val subtitleViewModelLazy: Lazy<SubtitleViewModel> = inject()
    private val subtitleAppearanceLazy: Lazy<app.media.sync.SubtitleAppearanceStore> = inject()
    private val imageLoaderLazy: Lazy<coil3.ImageLoader> = inject()
    private val dataSourceFactoryLazy: Lazy<DataSource.Factory> = inject()
    private val syncQueueLazy: Lazy<ProgressSyncManager> = inject()
    private val embyApiLazy: Lazy<EmbyDetailRepository> = inject()
    private val segmentStoreLazy: Lazy<app.segment.store.SegmentStore> = inject()
    private val segmentRepositoryLazy: Lazy<app.media.sync.MediaFetcher> = inject()
    private val tmdbLazy: Lazy<tmdb.TmdbService> = inject()
    private val inputResolverLazy: Lazy<DefaultInputResolver> = inject()

    /** Emby item details by emby:// path (the heartbeat's source lookup, the report start's warm-up). */
    val embyApi: EmbyDetailRepository get() = embyApiLazy.value

    /** The progress sync that a save queues a push on (saveProgressNow). */
    val syncQueue: ProgressSyncManager get() = syncQueueLazy.value

    /** The last state saved per playback key, so that saveProgressNow skips a save that repeats it. */
    @JvmField val progressTracker: ProgressSaveTracker = ProgressSaveTracker()

    /** Why a save is queued for sync: a heartbeat is pushed in batches, any other save at once. */
    fun toSaveReason(reason: String): ProgressRequestTrigger =
        if (reason == "heartbeat") ProgressRequestTrigger.HEARTBEAT else ProgressRequestTrigger.FINISH

    /** File picker for subtitles and danmaku files (PanelActionHandler, LocalPlayerCallbacks case 1). */
    @JvmField val fragmentManager: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), LocalPlayerCallbacks(this, 1) as ActivityResultCallback<Uri?>)

    /** The EvvaNor sign-in screen, for a source whose authorisation ran out (LocalPlayerCallbacks case 0). */
    @JvmField val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LocalPlayerCallbacks(this, 0) as ActivityResultCallback<ActivityResult>)

    // ---- names the Kotlin callers use for the same state ----
    val authLauncherPublic: ActivityResultLauncher<Intent> get() = authLauncher
    val sourceUrlPublic: String? get() = sourceUrl
    val epUrl: String? get() = sourceUrl
    val lastSourceUrl: String? get() = sourceUrl
    val lastErrorMessageForMain: String? get() = currentError
    val playbackAttemptId: String? get() = attemptId
    val startupEpoch: Int get() = lastPosition
    var startPositionMs: Long
        get() = lastKnownPosition
        set(value) { lastKnownPosition = value }
    var reportServer: QrConfigServer?
        get() = embyReporter
        set(value) { embyReporter = value }
    val skipButtonController: SkipButtonController? get() = mediaResolver
    val upNextSkipper: UpNextOverlay? get() = introSkipper
    val repository: PlaybackHistoryDao get() = historyLazy.value
    val remoteApi: RemoteApi get() = remoteApiLazy.value
    val urlResolver: EmbyRepository get() = urlResolverLazy.value as EmbyRepository

    fun canSwitchVersion(): Boolean = canSwitchVersionArg

    fun getPlaybackRepository(): EmbyUaModeStore = playbackRepositoryLazy.value
    fun getDanmakuViewModel(): DanmakuViewModel = danmakuViewModelLazy.value
    fun danmakuViewModel(): DanmakuViewModel = danmakuViewModelLazy.value
    fun getSubtitleRepositoryHandle(): DanmakuViewModel = danmakuViewModelLazy.value
    fun subtitleViewModel(): SubtitleViewModel = subtitleViewModelLazy.value
    fun getSubtitleScanner(): SubtitleViewModel = subtitleViewModelLazy.value
    /** The subtitle appearance settings (the store the subtitle settings screen edits). */
    fun getPreferences(): app.media.sync.SubtitleAppearanceStore = subtitleAppearanceLazy.value

    fun getExoPlayer(): ExoPlayer? = player as? ExoPlayer
    fun exoPlayer(): ExoPlayer? = getExoPlayer()

    val playbackPosition: Long get() = player?.currentPosition ?: 0L

    /** The player's data source factory (local files, SMB, HTTP with the resolved headers). */
    fun getDataSourceFactory(): DataSource.Factory = dataSourceFactoryLazy.value
    fun getCacheDataSourceFactory(): DataSource.Factory = getDataSourceFactory()
    fun dataSourceFactory(): DataSource.Factory = getDataSourceFactory()

    // ---- lifecycle ----
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        sourceUrl = args.getString("video_uri")
        videoTitle = args.getString("video_title")
        logoUrl = args.getString("logo_url")
        // Ticks are 100 ns units: 10,000 ticks make one millisecond.
        lastKnownPosition = args.getLong("start_position_ticks", 0L) / 10_000L
        ignoreHistory = args.getBoolean("ignore_history", false)
        sourceIdArg = args.getString("source_id")
        versionKey = args.getString("version_key")
        hasExplicitVersion = args.getBoolean("explicit_start", false)
        canSwitchVersionArg = args.getBoolean("can_switch_version", false)
        mediaKey = sourceIdArg
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_local_video_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pv = view.requireViewById<PlayerView>(R.id.player_view)
        playerView = pv
        loadingView = view.findViewById(R.id.loading_container)
        loadingTextView = view.findViewById(R.id.loading_text)
        titleView = view.requireViewById<TextView>(R.id.video_title).also { it.text = videoTitle }
        messageView = view.findViewById(R.id.player_message)
        danmakuView = view.findViewById(R.id.danmaku_view)
        pv.setControllerVisibilityListener(LocalPlayerCallbacks(this, 0) as PlayerView.ControllerVisibilityListener)

        val functionBar = view.findViewById<View>(R.id.player_function_bar)
        analytics = PlayerFocusPilot(
            pv, functionBar, functionBar,
            PlayerActions(this, 9), PlayerActions(this, 5), PlayerActions(this, 4),
            PlayerActions(this, 10), PlayerActions(this, 12), PlayerActions(this, 1),
            PlayerActions(this, 2), PlayerActions(this, 3), PlayerActions(this, 6),
            app.player2.PlaybackGate(this),
        )
        val overlayRoot = view as ViewGroup
        introSkipper = UpNextOverlay(overlayRoot, viewLifecycleOwner.lifecycleScope, PlayerActions(this, 16), app.player2.PanelActionHandler(this, 4), PlayerActions(this, 16))
        settingsPanel = AudioTrackPanel(overlayRoot) { item -> app.player2.PanelActionHandler(this, 1).invoke(item) }
        baiduQualityPanel = SourcePanelState(overlayRoot) { item -> switchQuality(item) }
        danmakuCache = DanmakuSidePanel(overlayRoot, app.player2.PanelActionHandler(this, 2), listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f))
        // The danmaku panel (PlayerActions kind 2 opens it); its rows act through PanelActionHandler kind 3.
        captionLoader = DanmakuSidePanel(overlayRoot, app.player2.PanelActionHandler(this, 3))
        observeDanmaku()
        // The subtitle panel (PlayerActions kind 10 opens it): its rows act through PanelActionHandler kind 0, and
        // the HUD hides while its settings show (CallbackDispatcher kind 3).
        val hud = app.ui.callbacks.CallbackDispatcher(1, this, LocalVideoPlayerFragment::class.java, "setHudHidden", "setHudHidden(Z)V", 0, 0, 3)
        mediaLoader = SubtitlePanel(overlayRoot, getPreferences(), { hidden -> hud.invoke(hidden) }, app.player2.PanelActionHandler(this, 0))
        // The episode panel (PlayerActions kind 3 opens it): an episode switches (PanelActionHandler kind 4), a
        // season chip filters (kind 5), its retry loads the list again (PlayerActions kind 8).
        controlsController = EpisodePanel(overlayRoot, imageLoaderLazy.value, app.player2.PanelActionHandler(this, 4), app.player2.PanelActionHandler(this, 5), PlayerActions(this, 8))
        // The intro/outro skip prompt: it reads the player (PlayerActions kind 0), hides while a
        // side panel is open (kind 9), leaves UP to the controls while they show (kind 11) and
        // hands focus back to the progress bar when it goes (kind 14).
        mediaResolver = SkipButtonController(
            overlayRoot, viewLifecycleOwner, segmentStoreLazy.value, segmentRepositoryLazy.value, tmdbLazy.value,
            PlayerActions(this, 0), app.player2.PlaybackHeartbeat(this), PlayerActions(this, 9), PlayerActions(this, 11), PlayerActions(this, 14),
        )

        startSource(sourceUrl ?: run {
            showPlaybackError("错误：视频地址缺失", false)
            return
        }, useCache = true, restoreSubtitles = false)
        // The subtitle scan's results reach the playing item.
        viewLifecycleOwner.lifecycleScope.launch {
            subtitleViewModel().externalSubs.collect { list ->
                @Suppress("UNCHECKED_CAST")
                applyExternalSubtitles(normalizeSubtitleFiles(list as List<SubtitleInfo>))
            }
        }
    }

    override fun onStop() {
        saveProgress("stop")
        player?.pause()
        super.onStop()
    }

    override fun onDestroyView() {
        stopEmbyReporting()
        heartbeatJob?.cancel()
        releasePlayer("destroy_view")
        analytics = null
        introSkipper = null
        mediaResolver = null
        captionLoader = null
        mediaLoader = null
        controlsController = null
        playerView = null
        loadingView = null
        titleView = null
        super.onDestroyView()
    }

    // ---- starting a source ----
    /** Creates the player when needed and resolves [url] through PlayerUrlResolver. */
    fun startSource(url: String, useCache: Boolean, restoreSubtitles: Boolean) {
        sourceUrl = url
        attemptId = UUID.randomUUID().toString().take(8)
        lastPosition++
        playbackStartElapsed = SystemClock.elapsedRealtime()
        firstFrameRendered = false
        isEnded = false
        hasError = false
        needsReauthorize = false
        messageView?.visibility = View.GONE
        Timber.i("event=PLAYBACK attempt=%s stage=start source=%s", attemptId, describeUri(Uri.parse(url)))
        ensurePlayer()
        startSegmentLookup(url)
        // The episode panel's list: the series of the file at url from the library (Idle for a film).
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { app.media.sync.MediaSuspendTask(this@LocalVideoPlayerFragment, url, null).invoke(this) }
        val settings = Ref.BooleanRef().also { it.element = true }
        positionJob?.cancel()
        positionJob = viewLifecycleOwner.lifecycleScope.launch {
            PlayerUrlResolver(url, this@LocalVideoPlayerFragment, useCache, settings, restoreSubtitles).invoke(this)
        }
        heartbeatJob?.cancel()
        heartbeatJob = viewLifecycleOwner.lifecycleScope.launch {
            app.player2.PlaybackHeartbeat(this@LocalVideoPlayerFragment).heartbeat(this)
        }
    }

    private fun ensurePlayer(): Player {
        player?.let { return it }
        // The engine switcher hands each start to Media3 or mpv (the router's rules); its probe reads
        // the display's Dolby Vision decoders (ModuleDefinitions 9) and mpv's availability.
        val switcher = PlayerEngineSwitcher(
            requireContext(), PlayerActions(this, 13), MediaQueryLambda(29), inputResolverLazy.value, Runnable {}, engineListener,
            EngineSwitcher(CompositeLambda(0, 14, this), ModuleDefinitions(9), lazy { engineSwitcher?.isEligibleForMpv == true }),
            SwitchLambda(0), true, Runnable {},
        )
        playbackController = switcher
        engineSwitcher = switcher
        mediaSource = DefaultMediaSourceFactory(getDataSourceFactory())
        val created = (PlayerActions(this, 13).invoke() as ExoPlayer).also { switcher.exoPlayer = it }
        subtitleEngine = playerView?.subtitleView?.let { SubtitleEngine(created, it, viewLifecycleOwner.lifecycleScope) }
        // A new player is joined as an engine change: the danmaku engine is created for it (or
        // rebound to it) and the danmaku view draws the engine's frames.
        switcher.switchPlayer(created, false)
        return created
    }

    /** Hands the resolved [uri] to the player, with [subtitles] attached as side-loaded tracks. */
    fun prepareMedia(uri: Uri, subtitles: List<SubtitleInfo>, resetPosition: Boolean) {
        ensurePlayer()
        val item = SubtitleViewModel.withExternalSubtitles(
            MediaItem.Builder().setUri(uri).setMediaId(sourceUrl ?: uri.toString()).build(),
            subtitles,
        )
        val source = mediaSource!!.createMediaSource(item).also { currentMediaSource = it }
        engineSwitcher!!.start(StartRequest(uri.toString(), false, lastKnownPosition, true, DeferredContent(this, uri, source, item, 2)))
        updateControlVisibility()
    }

    /** Resume point from the playback history; 0 when none, or when the saved point is at the very end. */
    suspend fun lookupResumePosition(url: String, uri: Uri): Long {
        val history = try {
            withContext(Dispatchers.IO) { repository.findById(url) }
        } catch (e: Exception) {
            Timber.w(e, "[Resume] history lookup failed")
            null
        } ?: return 0L
        val positionMs = history.positionTicks / 10_000L
        val durationMs = (history.durationTicks ?: 0L) / 10_000L
        if (durationMs > 0L && positionMs >= durationMs - 5_000L) return 0L
        Timber.i("[Resume] history position=%dms duration=%dms uri=%s", positionMs, durationMs, describeUri(uri))
        return positionMs
    }

    /**
     * Emby's resume point for an emby:// source, as the Emby progress sync last stored it in the
     * playback history (null when it has none).
     */
    suspend fun fetchServerResumePosition(url: String): Long? = try {
        withContext(Dispatchers.IO) { repository.findById(url) }?.positionTicks?.div(10_000L)?.takeIf { it > 0L }
    } catch (e: Exception) {
        Timber.w(e, "[EmbyResume] server position unavailable")
        null
    }

    suspend fun fetchEmbyItem(path: String): MediaEntity? = withContext(Dispatchers.IO) { remoteApi.findByPath(path) }

    suspend fun fetchEmbyMediaEntity(path: String): MediaEntity? = fetchEmbyItem(path)

    fun resolveSourceType(playbackKey: String, uri: Uri): String = when {
        playbackKey.startsWith("emby://") -> "EMBY"
        playbackKey.startsWith("smb://") -> "SMB"
        playbackKey.startsWith("webdav://") || playbackKey.startsWith("dav://") -> "WEBDAV"
        playbackKey.startsWith("baidu://") -> "BAIDUPAN"
        uri.scheme == "http" || uri.scheme == "https" -> "WEBDAV"
        else -> "LOCAL"
    }

    fun resolveSourceId(playbackKey: String, uri: Uri): String =
        sourceIdArg ?: Uri.parse(playbackKey).getQueryParameter("sourceId") ?: uri.getQueryParameter("sourceId") ?: ""

    // ---- progress ----
    /** Saves the current position to the playback history (PlaybackHeartbeat, LocalPlayerListener, onStop). */
    fun saveProgress(reason: String) {
        val player = player ?: return
        val key = sourceUrl ?: return
        val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0L }
        val ended = reason == "ended" || player.playbackState == Player.STATE_ENDED
        val positionMs = if (ended && duration != null) duration else player.currentPosition
        if (positionMs <= 0L && !ended) return
        val snapshot = PlaybackSnapshot(positionMs * 10_000L, duration?.times(10_000L))
        val uri = sourceUri ?: Uri.parse(key)
        val title = videoTitle
        lifecycleScope.launch(NonCancellable) {
            saveProgressNow(sourceIdArg, key, snapshot, reason, positionMs, uri.toString(), uri, positionMs * 10_000L, title)
        }
    }

    fun reportPlaybackState(state: String) {
        Timber.i("[PlaybackState] state=%s source=%s", state, sourceUrl?.let { describeUri(Uri.parse(it)) })
        if (state == "ended") {
            isEnded = true
        }
    }

    fun stopEmbyReporting() {
        embyReportJob?.cancel()
        embyReportJob = null
    }

    fun resumePlayback() {
        player?.play()
    }

    // ---- loading and errors ----
    fun showLoading(message: String) {
        loadingTextView?.text = message
        loadingView?.apply { alpha = 1f; visibility = View.VISIBLE }
    }

    fun hideLoading() {
        loadingView?.post(app.player2.FragmentRunnable(this, 3))
    }

    fun showOverlayMessage(message: String) {
        messageView?.apply { text = message; visibility = View.VISIBLE }
    }

    /** Shows a playback failure; [reauthorize] offers the sign-in screen instead of a retry. */
    fun showPlaybackError(message: String, reauthorize: Boolean) {
        hideLoading()
        hasError = !reauthorize
        needsReauthorize = reauthorize
        isRetrying = true
        showOverlayMessage(message)
    }

    /** Shows a failure the player reported (LocalPlayerListener's onPlayerError and Dolby Vision stop). */
    fun playSource(message: String, reauthorize: Boolean) {
        showPlaybackError(message, reauthorize)
    }

    fun showSourceUnavailable(error: Exception) {
        hideLoading()
        hasError = true
        isRetrying = true
        Timber.w(error, "[Playback] source unavailable")
        showOverlayMessage("错误：视频文件不可用")
    }

    fun retryPlayback() {
        val url = sourceUrl ?: return
        isRetrying = false
        retryCount = 0
        lastKnownPosition = player?.currentPosition?.takeIf { it > 0L } ?: lastKnownPosition
        startSource(url, useCache = false, restoreSubtitles = true)
    }

    /** Leaves the player after a failure the user confirmed (OK or Back on the error). */
    fun fallbackOnPlayerFailure(reason: String) {
        Timber.i("[Recovery] leave player after failure reason=%s", reason)
        activity?.finish()
    }

    /** Undoes a manual quality choice that failed; true when a rollback was started. */
    fun rollBackManualQuality(request: QualitySwitchRequest?): Boolean {
        if (request == null) return false
        episodePanel = null
        val url = sourceUrl ?: return false
        Timber.i("[BaiduQuality] rollback after failed switch")
        lastKnownPosition = request.positionMs
        startSource(url, useCache = true, restoreSubtitles = true)
        return true
    }

    fun releasePlayer(reason: String) {
        val p = player ?: return
        Timber.i("[Player] release reason=%s", reason)
        engineSwitcher?.resetSwitchState()
        p.removeListener(playerListener)
        playerBinder.bind(playerView, null)
        subtitleEngine?.clear()
        subtitleEngine = null
        p.release()
        player = null
    }

    // ---- controls ----
    /** Shows play or pause for the current state (FragmentRunnable case 2 looks the views up). */
    fun updateControlVisibility() {
        val playing = player?.let { it.playWhenReady && it.playbackState != Player.STATE_ENDED } ?: false
        localControlsView?.visibility = if (playing) View.GONE else View.VISIBLE
        castControlsView?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    /** A quality picked in the quality panel: the source restarts at the same position in that quality. */
    fun switchQuality(target: VideoQuality) {
        val player = player ?: return
        val url = sourceUrl ?: return
        val item = player.currentMediaItem ?: return
        baiduQualityPanel?.dismiss()
        if (target == currentStream?.baiduQuality) return
        episodePanel = QualitySwitchRequest(
            currentStream?.baiduQuality, target, item, player.currentPosition.coerceAtLeast(0L),
            player.playWhenReady, player.trackSelectionParameters, emptyMap(),
        )
        requestedQuality = target
        isTranscoded = target != VideoQuality.ORIGINAL
        lastKnownPosition = player.currentPosition.coerceAtLeast(0L)
        Timber.i("[BaiduQuality] manual switch from=%s target=%s", currentStream?.baiduQuality, target)
        startSource(url, useCache = false, restoreSubtitles = true)
    }

    /** The quality asked for by the last manual switch (null: the resolver's default). */
    @JvmField var requestedQuality: VideoQuality? = null

    fun updateQualityPanel() {
        val panel = baiduQualityPanel ?: return
        panel.render(currentStream?.baiduQuality, isQualityQuerying)
    }

    fun checkSubtitleScan(reason: String) {
        if (firstFrameRendered) scheduleDeferredSubtitleScan(reason)
    }

    /** Runs the sidecar subtitle scan that was held back until the first frame. */
    fun scheduleDeferredSubtitleScan(reason: String) {
        val uri = pendingSubtitleScanUri ?: return
        pendingSubtitleScanUri = null
        Timber.i("[SubtitleScanner] deferred scan reason=%s uri=%s", reason, describeUri(uri))
        subtitleViewModel().setUri(true, uri)
    }

    // ---- subtitles ----
    fun selectSubtitleTrack(groupIndex: Int, trackIndex: Int) {
        val player = player ?: return
        val group = player.currentTracks.groups.getOrNull(groupIndex) ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
    }

    /** Turns subtitles off for (-1, -1), else selects that text track. */
    fun applySubtitleSelection(groupIndex: Int, trackIndex: Int) {
        val player = player ?: return
        if (groupIndex < 0 || trackIndex < 0) {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
            pendingExternalTrackId = null
            return
        }
        selectSubtitleTrack(groupIndex, trackIndex)
    }

    /** Selects the side-loaded subtitle asked for before its track appeared; clears the id once done. */
    fun applyPendingSubtitleSelection() {
        val id = pendingExternalTrackId ?: return
        val player = player ?: return
        player.currentTracks.groups.forEachIndexed { groupIndex, group ->
            for (t in 0 until group.length) {
                if (group.getTrackFormat(t).id?.contains(id) == true) {
                    selectSubtitleTrack(groupIndex, t)
                    pendingExternalTrackId = null
                    return
                }
            }
        }
    }

    /** A subtitle file chosen in the system picker is side-loaded into the current source. */
    fun onSubtitleFilePicked(uri: Uri) {
        val id = uri.lastPathSegment ?: uri.toString()
        val info = SubtitleInfo(id, uri, id, null, null, 0)
        subtitleViewModel().addExternalSubtitles(listOf(info))
        pendingExternalTrackId = id
        reloadWithSubtitles()
    }

    private fun reloadWithSubtitles() {
        val player = player ?: return
        val uri = sourceUri ?: return
        lastKnownPosition = player.currentPosition
        // Once the reloaded source is ready, the side-loaded track asked for is selected.
        (player as? ExoPlayer)?.let { it.addListener(app.player2.HotUpdatePlayerListener(this, playbackController?.playerGeneration, it)) }
        prepareMedia(uri, normalizeSubtitleFiles(subtitleViewModel().externalSubs.value as List<SubtitleInfo>), false)
    }

    /**
     * The subtitle panel's rows: the subtitle files of SubtitleViewModel's list (外挂), each on the text track
     * the player side-loaded it as (its id is EXT:language:name), selected while that track is.
     */
    fun subtitleRows(): List<SubtitleUiItem> {
        val groups = player?.currentTracks?.groups.orEmpty()
        @Suppress("UNCHECKED_CAST")
        return (subtitleViewModel().externalSubs.value as List<SubtitleInfo>).map { info ->
            val trackId = "EXT:" + (info.language ?: "und") + ":" + info.name
            val groupIndex = groups.indexOfFirst { it.type == C.TRACK_TYPE_TEXT && it.getTrackFormat(0).id?.contains(trackId) == true }
            SubtitleUiItem(info.id, info.name, info.language, true, info.origin, groups.getOrNull(groupIndex)?.isTrackSelected(0) == true,
                info.isSupported, groupIndex, 0, null, null, 0f, info.name.substringAfterLast('.'), app.player2.RemoveFileContinuation.EXTERNAL, info, 0)
        }
    }

    fun normalizeSubtitleFiles(files: List<SubtitleInfo>): List<SubtitleInfo> = files.filter { it.isSupported }.distinctBy { it.uri }

    // ---- intro and outro segments ----
    /** The source whose segments the skip prompt holds. */
    private var segmentSourceUrl: String? = null
    private var segmentLookupJob: Job? = null

    /**
     * A new source drops the prompt's segments and looks up its own (the episode's metadata by
     * path, as the danmaku match reads it); a restart of the same source keeps them.
     */
    private fun startSegmentLookup(url: String) {
        val controller = mediaResolver ?: return
        if (url == segmentSourceUrl) return
        segmentSourceUrl = url
        segmentLookupJob?.cancel()
        controller.segmentFlow.reset()
        segmentLookupJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val entity = withContext(Dispatchers.IO) {
                    if (url.startsWith("emby://")) embyApi.fetchSeriesDetail(url) else fetchEmbyItem(url)
                }
                controller.lookupSegments(entity)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "[Segment] lookup failed; playback continues")
            }
        }
    }

    /**
     * Attaches the external subtitles found for the playing item as side-loaded tracks, keeping the
     * position and the play state; a list the item already carries changes nothing. Once the
     * reloaded item is ready, a subtitle asked for before is selected (HotUpdatePlayerListener).
     */
    fun applyExternalSubtitles(subtitles: List<SubtitleInfo>) {
        if (subtitles.isEmpty()) return
        val exo = getExoPlayer() ?: return
        val item = exo.currentMediaItem ?: return
        val current = item.localConfiguration?.subtitleConfigurations.orEmpty().map { it.id }
        if (current == subtitles.map { "EXT:" + (it.language ?: "und") + ":" + it.name }) return
        val position = exo.currentPosition
        Timber.i("[HotUpdate] Updating with %d external subs at position %d", subtitles.size, position)
        exo.addListener(app.player2.HotUpdatePlayerListener(this, playbackController?.playerGeneration, exo))
        exo.setMediaItem(SubtitleViewModel.withExternalSubtitles(item, subtitles), position)
        exo.prepare()
    }

    // ---- danmaku ----
    /**
     * Danmaku auto-match (the panel's match entry, and its auto-load on opening): the video's
     * metadata title, season and episode (else its title) are matched against the danmaku API
     * (DanmakuMatchTask kind 3). The search dialog cancels it.
     */
    fun loadSubtitles() {
        val url = sourceUrl ?: return
        danmakuBindJob?.cancel()
        danmakuBindJob = viewLifecycleOwner.lifecycleScope.launch {
            app.player2.DanmakuMatchTask(this@LocalVideoPlayerFragment, url, 3).invoke(this)
        }
    }

    /**
     * Keeps the danmaku panel, while it is shown, in step with the view model's state, and hands
     * changed settings to the danmaku view.
     */
    private fun observeDanmaku() {
        val viewModel = getDanmakuViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.status.collect { refreshDanmakuPanel() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settings.collect { settings ->
                danmakuView?.let { view ->
                    view.settings.set(settings as danmaku.DanmakuSettings)
                    view.frameCounter.incrementAndGet()
                }
                refreshDanmakuPanel()
            }
        }
    }

    private fun refreshDanmakuPanel() {
        val panel = captionLoader ?: return
        if (!panel.isVisible()) return
        val viewModel = getDanmakuViewModel()
        @Suppress("UNCHECKED_CAST")
        panel.refresh(
            viewModel.status.value as danmaku.SearchState,
            viewModel.settings.value as danmaku.DanmakuSettings,
            viewModel.matches.value as List<danmaku.DanmakuLocalFile>,
            viewModel.query.value as String,
        )
    }

    fun prepareDanmakuSearch() {
        Timber.i("[Danmaku] prepare search title=%s", videoTitle)
    }

    fun scanDanmakuFiles() {
        val uri = sourceUri ?: return
        Timber.i("[Danmaku] scan directory of %s", describeUri(uri))
    }

    fun loadDanmakuFromUri(uri: Uri) {
        val name = uri.lastPathSegment ?: uri.toString()
        val format = if (name.lowercase().endsWith(".json")) danmaku.DanmakuFormat.JSON else danmaku.DanmakuFormat.XML
        getDanmakuViewModel().loadSource(danmaku.DanmakuLocalFile(uri, name, format))
    }

    fun restoreDanmakuPanelFocus() {
        qualityDialog = null
        view?.post(app.player2.FragmentRunnable(this, 1))
    }

    // ---- episodes ----
    fun switchToEpisode(episode: EpisodeItem) {
        Timber.i("[EpisodePanel] switch to S%sE%s mediaId=%s", episode.seasonNumber, episode.episodeNumber, episode.mediaId)
        saveProgress("episode_switch")
        introSkipper?.cancel("episode_switch")
        videoTitle = episode.title
        titleView?.text = episode.title
        lastKnownPosition = if (episode.isWatched) 0L else episode.watchedPosition
        startSource(episode.mediaId, useCache = true, restoreSubtitles = false)
    }

    fun initializePlayer(url: String, restart: Boolean, options: Any?) {
        if (restart) releasePlayer("initialize")
        startSource(url, useCache = !restart, restoreSubtitles = false)
    }
}
