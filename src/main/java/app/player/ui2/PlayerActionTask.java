/*
 * Runs one of many fragment UI actions, picked by actionId, each time the Supplier is executed.
 * Most actions hide the other side panels and then open one panel (speed, danmaku, episodes,
 * subtitles, audio or quality) and set its focus. Others return a Boolean answer about panel
 * visibility or back handling. Action 12 hands out an ExoPlayer: it takes the one parked in
 * PlayerSurfaceRegistry.currentPlayer, or builds a new one, under PlayerSurfaceRegistry.lock, and
 * in both cases it starts a fresh playback log session for it.
 */
package app.player.ui2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.f_2;
import androidx.media3.exoplayer.m2_2;
import androidx.media3.exoplayer.source.v_2;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.z_2;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.baidu2.QualityMode;
import callback.BooleanCallback;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;
import danmaku.DanmakuPanelOpen;
import app.danmaku.DanmakuSettings;
import danmaku.SearchResultsState;
import app.danmaku.SearchState;
import dispatch.CoroutineContextHolder;
import dispatch.IoDispatcher;
import functions.Supplier;
import app.httplog.MediaLoadLogger;
import logging.AppLog;
import logging.Logger;
import app.coroutine.PanelController;
import playbacklog.PlaybackLog;
import playbacklog.PlaybackLogHolder;
import quality.QualityService;
import app.remote.MediaLoadTask;
import runtime.ResultFailure;
import runtime.UnitValue;
import scope.PlayerScope;
import settings.SettingsPanel;
import state.PanelState;
import app.subtitle.panel.SubtitlePanel;
import app.channelsync.SuspendTask;
import text.TextFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class PlayerActionTask implements Supplier {
    /**
     * Chooses the branch in execute: 0 to 16 have their own cases, and any other value runs the
     * default subtitle reset.
     */
    public final int actionId;
    public final LocalVideoPlayerFragment fragment;

    public PlayerActionTask(LocalVideoPlayerFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    /**
     * Atomically takes the pooled player or builds one while holding PlayerSurfaceRegistry.lock.
     * currentPlayer is null when this returns, so two callers never receive the same pooled
     * instance.
     */
    private final Object createPlayer() {
        LocalVideoPlayerFragment fragment = this.fragment;
        PlayerScope scope = LocalVideoPlayerFragment.playerScope;
        Object lock = PlayerSurfaceRegistry.lock;
        Context applicationContext = fragment.d0().getApplicationContext();
        DataSource.Factory dataSourceFactory = fragment.getDataSourceFactory();
        Player player;
        // The check of currentPlayer and the take that follows must not interleave with another
        // thread, or both threads could reuse one player.
        synchronized (PlayerSurfaceRegistry.lock) {
            player = PlayerSurfaceRegistry.currentPlayer;
            if (player == null) {
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(applicationContext);
                PlaybackLogHolder logHolder = new PlaybackLogHolder(applicationContext);
                // The source key is the current nanosecond clock reading, so it differs from any
                // earlier key and the session below is reset unless the log already holds this
                // exact value.
                String id = String.valueOf(SystemClock.elapsedRealtimeNanos());
                PlaybackLog playbackLog = logHolder.log;
                // The log's monitor is held so that the reset and the first entries are not mixed
                // with writes from another thread that also locks it.
                synchronized (playbackLog) {
                    if (playbackLog.sessionId == null || !Objects.equals(playbackLog.source, id)) {
                        // Runs before the fields are cleared, so it still sees the previous
                        // session's values.
                        playbackLog.markReason("SOURCE_CHANGE");
                        String uuid = UUID.randomUUID().toString();
                        playbackLog.sessionId = kotlin.text.t_2.z1(12, uuid);
                        playbackLog.source = id;
                        playbackLog.startElapsed = SystemClock.elapsedRealtime();
                        playbackLog.extraInfo = null;
                        playbackLog.eventCount = 0;
                        playbackLog.lastReason = null;
                        playbackLog.bufferCount = 0;
                        playbackLog.videoCodec = "UNKNOWN";
                        playbackLog.audioCodec = "UNKNOWN";
                        playbackLog.pendingInfo = null;
                        playbackLog.events.clear();
                        // A failed package lookup is caught and stored as a ResultFailure rather
                        // than thrown, so building the player goes on.
                        Object versionName;
                        try {
                            versionName = playbackLog.context.getPackageManager().getPackageInfo(playbackLog.context.getPackageName(), 0).versionName;
                        } catch (Throwable e1) {
                            versionName = PanelState.createFailure(e1);
                        }
                        // A ResultFailure becomes null, so the INPUT entry then reads app=null.
                        String appVersion = (String) (!(versionName instanceof ResultFailure) ? versionName : null);
                        // The INPUT and DISPLAY entries are written only when a new session
                        // starts, so every session log begins with them.
                        playbackLog.writeEntry("INPUT", "source=" + playbackLog.source + " sourceType=LOCAL_PLAYER container=UNKNOWN media3=1.8.0 app=" + appVersion, false);
                        playbackLog.writeEntry("DISPLAY", playbackLog.displayInfo, false);
                    }
                }
                // The renderers factory gets the same log holder that is registered for this
                // player in sessions below.
                DefaultRenderersFactory d = new AudioRenderersFactory(applicationContext, logHolder);
                d.d = true;
                d.c = 0;
                // Logs the buffer figures that are passed to the DefaultLoadControl constructor
                // below, in the same order: 15000, 60000, 10000, 15000 ms.
                AppLog.logger.log("[LocalPlayerBuffer] LoadControl min=15000 max=60000 start=10000 rebuffer=15000 target=auto");
                Assertions.g(!false);
                DefaultLoadControl.k("bufferForPlaybackMs", 10000, 0, "0");
                DefaultLoadControl.k("bufferForPlaybackAfterRebufferMs", 15000, 0, "0");
                DefaultLoadControl.k("minBufferMs", 15000, 10000, "bufferForPlaybackMs");
                DefaultLoadControl.k("minBufferMs", 15000, 15000, "bufferForPlaybackAfterRebufferMs");
                DefaultLoadControl.k("maxBufferMs", 60000, 15000, "minBufferMs");
                Assertions.g(!false);
                Assertions.g(!false);
                Assertions.g(!false);
                // A fresh allocator is made for each new player; the allocator is not shared
                // between pooled players.
                DefaultAllocator allocator = new DefaultAllocator();
                DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 15000, 60000, 10000, 15000, true);
                AppLog.logger.log("[LocalPlayerSeek] seekBackIncrement=10000ms seekForwardIncrement=10000ms");
                ExoPlayer.Builder builder = new ExoPlayer.Builder(applicationContext, new z_2(4, d), new f_2(applicationContext, 2));
                m2_2 seekParameters = m2_2.d;
                Assertions.g(!builder.y);
                builder.o = seekParameters;
                v_2 factory = new v_2(dataSourceFactory);
                Assertions.g(!builder.y);
                builder.d = new z_2(3, factory);
                Assertions.g(!builder.y);
                builder.e = new z_2(2, trackSelector);
                Assertions.g(!builder.y);
                builder.f = new z_2(0, loadControl);
                Assertions.g(!builder.y);
                builder.q = 10000L;
                Assertions.g(!builder.y);
                builder.r = 10000L;
                Assertions.g(!builder.y);
                builder.y = true;
                // The builder is used once here; the playback log, MediaLoadLogger and
                // PlayerErrorListener are attached right after, before anyone else can see the
                // player.
                ExoPlayerImpl exoPlayer = new ExoPlayerImpl(builder);
                PlaybackLog listenerLog = logHolder.log;
                androidx.media3.exoplayer.analytics.a_2 analytics = exoPlayer.s;
                analytics.G(listenerLog);
                exoPlayer.s.G(new MediaLoadLogger());
                PlayerErrorListener errorListener = new PlayerErrorListener(logHolder);
                exoPlayer.m.a(errorListener);

                // Registers the log holder under this player, so the reuse branch can find the log
                // and reset it when this player comes back from the pool.
                PlayerSurfaceRegistry.sessions.put(exoPlayer, logHolder);
                player = exoPlayer;
            } else {
                // Reset the pooled player before handing it out again
                PlayerSurfaceRegistry.currentPlayer = null;
                // The pooled player is stopped before the other resets run, so it is no longer
                // playing its previous media when it is handed out.
                player.stop();
                player.u();
                player.K(false);
                player.Y(0);
                player.Z(player.h0().a().c().m(3, false).m(1, false).m(2, false).b());
                // A player that was never registered in sessions gets no log reset; it is still
                // returned.
                PlaybackLogHolder sl = (PlaybackLogHolder) PlayerSurfaceRegistry.sessions.get(player);
                if (sl != null) {
                    // pendingInfo is cleared and POOL_REUSE is marked before the session reset, so
                    // the reuse is recorded before any SOURCE_CHANGE.
                    sl.log.pendingInfo = null;
                    sl.log.markReason("POOL_REUSE");
                    String id2 = String.valueOf(SystemClock.elapsedRealtimeNanos());
                    PlaybackLog pb2 = sl.log;
                    synchronized (pb2) {
                        // Same session reset as for a new player, using a fresh nanosecond key.
                        if (pb2.sessionId == null || !Objects.equals(pb2.source, id2)) {
                            pb2.markReason("SOURCE_CHANGE");
                            String uuid2 = UUID.randomUUID().toString();
                            pb2.sessionId = kotlin.text.t_2.z1(12, uuid2);
                            pb2.source = id2;
                            pb2.startElapsed = SystemClock.elapsedRealtime();
                            pb2.extraInfo = null;
                            pb2.eventCount = 0;
                            pb2.lastReason = null;
                            pb2.bufferCount = 0;
                            pb2.videoCodec = "UNKNOWN";
                            pb2.audioCodec = "UNKNOWN";
                            pb2.pendingInfo = null;
                            pb2.events.clear();
                            Object versionName2;
                            try {
                                versionName2 = pb2.context.getPackageManager().getPackageInfo(pb2.context.getPackageName(), 0).versionName;
                            } catch (Throwable e2) {
                                versionName2 = PanelState.createFailure(e2);
                            }
                            String appVersion2 = (String) (!(versionName2 instanceof ResultFailure) ? versionName2 : null);
                            pb2.writeEntry("INPUT", "source=" + pb2.source + " sourceType=LOCAL_PLAYER container=UNKNOWN media3=1.8.0 app=" + appVersion2, false);
                            pb2.writeEntry("DISPLAY", pb2.displayInfo, false);
                        }
                    }
                }
            }
        }
        // Either the reset pooled player or the new one. It is not put back into currentPlayer
        // here.
        return player;
    }

    @Override
    public final Object execute() {
        // The result of the Boolean cases; it stays false unless a case sets it.
        boolean z = false;
        LocalVideoPlayerFragment fragment = this.fragment;
        UnitValue unit = UnitValue.instance;
        switch (this.actionId) {
            case 0:
                // May be null if the fragment has no player yet; this case does not create one.
                return fragment.player;
            // Opens the speed panel. The other five panels are hidden first, so only one panel is
            // visible at a time.
            case 1: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel episodePanel = fragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    Player player = fragment.player;
                    PlaybackParameters parameters;
                    float speed;
                    // The speed to mark as selected falls back to 1.0 when there is no player or
                    // it returns no playback parameters.
                    if (player != null && (parameters = player.i()) != null) {
                        speed = parameters.a;
                    } else {
                        speed = 1.0F;
                    }
                    RecyclerView view = (RecyclerView) speedPanel.list;
                    PanelItemAdapter adapter = (PanelItemAdapter) speedPanel.adapter;
                    Iterable speeds = (List) speedPanel.values;
                    ArrayList list = new ArrayList<>(kotlin.collections.t_2.A(speeds, 10));
                    for (Number number : (Iterable<Number>) speeds) {
                        float floatValue = number.floatValue();
                        // With values [0.5, 1.0, 1.5] and speed 1.0, this builds labels 0.5x, 1.0x
                        // and 1.5x and marks only the middle one. Floats are compared exactly, so
                        // a speed that is not in the list leaves nothing selected.
                        list.add(new SpeedItem(floatValue, floatValue + "x", floatValue == speed));
                    }
                    // The new list replaces the adapter's items before the panel is shown, so the
                    // rows match the current speed.
                    adapter.items = list;
                    adapter.f();
                    ((View) speedPanel.root).setVisibility(0);

                    // Finds the first selected row, or -1 if none; in the earlier example the
                    // result is 1.
                    Iterator it = list.iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((SpeedItem) it.next()).selected) {
                            break;
                        }
                        i++;
                    }
                    // With nothing selected, focus falls back to the first row.
                    if (i < 0) {
                        i = 0;
                    }
                    // With an empty speed list there is nothing to scroll to; the skip is logged
                    // and recorded instead.
                    if (((List) adapter.items).size() <= 0) {
                        AppLog.logger.log(TextFormat.format(i, "[SpeedPanelFocus][L1] focusItem skipped empty adapter requested="));
                        speedPanel.recordFocusDecision("empty_adapter requested=" + i);
                    } else {
                        int targetPosition = androidx.media3.session.legacy.n_2.i(i, 0, ((List) adapter.items).size() - 1);
                        view.i0(targetPosition);
                        // Posting delays focus until the UI thread has dealt with the scroll and
                        // the adapter change queued before it.
                        view.post(new FocusItemRunnable(speedPanel, targetPosition, i, 3));
                    }
                    if (i != -1) {
                        view.post(new androidx.media3.common.audio.a_2(i, 4, speedPanel));
                    }
                    return unit;
                }
                return unit;
            }
            // Opens the danmaku panel after hiding the others, then shows it with the current
            // search state, settings, subtitle list and selected subtitle read from the
            // controller's flows.
            case 2: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                EpisodePanel danmakuController = fragment.fullscreenHelper;
                if (danmakuController != null) {
                    danmakuController.hide();
                }
                // The flow values are read once and used for both display and the load decision,
                // so they stay consistent within this call.
                SearchState searchState = (SearchState) fragment.getDanmakuController().searchState.flow.getValue();
                DanmakuSettings danmakuSettings2 = (DanmakuSettings) fragment.getDanmakuController().settingsState.flow.getValue();
                SettingsPanel danmakuSettings = fragment.brightnessController;
                if (danmakuSettings != null) {
                    danmakuSettings.showDanmaku(searchState, danmakuSettings2, (List) fragment.getDanmakuController().subtitles.flow.getValue(), (String) fragment.getDanmakuController().selectedSubtitle.flow.getValue());
                }
                // Loading happens only in the open-panel search state; subtitles are reloaded only
                // if autoLoad is set and the check on danmakuApiUrl passes.
                if (searchState instanceof DanmakuPanelOpen) {
                    fragment.ensureDanmakuLoaded();
                    if (danmakuSettings2.autoLoad && !kotlin.text.t_2.X0(danmakuSettings2.danmakuApiUrl)) {
                        fragment.reloadSubtitles();
                    }
                }
                // apiConfigured is logged as the negation of that same check on danmakuApiUrl.
                AppLog.logger.log("[Danmaku][L1] panel opened state=%s enabled=%s apiConfigured=%s", searchState.getClass().getSimpleName(), danmakuSettings2.enabled, Boolean.valueOf(!kotlin.text.t_2.X0(danmakuSettings2.danmakuApiUrl)));
                return unit;
            }
            // Opens the episode panel: the other panels are hidden, then the root is made visible
            // whatever the state.
            case 3: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel danmakuController2 = fragment.fullscreenHelper;
                if (danmakuController2 != null) {
                    danmakuController2.root.setVisibility(0);
                    PanelState uiState = (PanelState) danmakuController2.state;
                    // With a ready list, focus goes to the index chosen by findFocusIndex and is
                    // logged with the current season and episode.
                    if (uiState instanceof EpisodeListReady) {
                        EpisodeListReady episodeListReady = (EpisodeListReady) uiState;
                        int findFocusIndex = EpisodePanel.findFocusIndex(episodeListReady);
                        Logger logger = AppLog.logger;
                        Integer currentSeason = episodeListReady.currentSeason;
                        String currentEpisode = episodeListReady.currentEpisode;
                        int visibleCount = ((List) ((EpisodeAdapter) danmakuController2.adapter).visibleItems).size();
                        logger.log("[EpisodePanelFocus][L1] show initialFocus index=" + findFocusIndex + " currentSeason=" + currentSeason + " currentEpisode=" + currentEpisode + " visibleCount=" + visibleCount);
                        danmakuController2.focusItem(findFocusIndex);
                    } else if (uiState instanceof ErrorState) {
                        danmakuController2.recyclerView.post(new FocusRequestRunnable(danmakuController2, 1));
                    }
                }
                return unit;
            }
            // Hides all six side panels and opens none.
            case 4: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel episodePanel = fragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                return unit;
            }
            // Handles back inside panels. It returns true when the back press was consumed, and
            // false so the caller can deal with it.
            case 5: {
                SubtitlePanel ui = fragment.danmakuLoader;
                PanelController panelController;
                // If the subtitle settings sub-panel is showing, it is faded to alpha 0 and the
                // callback is told false, then focus returns to the list.
                if (ui != null && (panelController = (PanelController) ui.settingsPanel).isShowing()) {
                    ((View) panelController.root).setAlpha(0.0f);
                    ((BooleanCallback) ui.onSettingsVisibilityChanged).invoke(Boolean.FALSE);
                    // Looks for the first SETTINGS_ACTION row to return focus to; if none is found
                    // it falls back to index 0.
                    Iterator it2 = ((List) ((PanelItemAdapter) ui.adapter).items).iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i2 = -1;
                            break;
                        }
                        if (((SubtitleUiItem) it2.next()).type == PanelItemType.SETTINGS_ACTION) {
                            break;
                        }
                        i2++;
                    }
                    if (i2 < 0) {
                        i2 = 0;
                    }
                    AppLog.logger.log(TextFormat.format(i2, "[SubtitlePelroBex] back to list index="));
                    ui.focusItem(i2);
                    z = true;
                } else {
                    // Otherwise back is consumed only if the danmaku panel is visible, the search
                    // shows results and navigateBack returns true. Because of short-circuiting,
                    // navigateBack runs only when the earlier conditions hold.
                    SettingsPanel danmakuPanel = fragment.brightnessController;
                    if (danmakuPanel != null && danmakuPanel.isVisible() && fragment.getDanmakuController().searchState.flow.getValue() instanceof SearchResultsState && fragment.getDanmakuController().navigateBack()) {
                        z = true;
                    }
                }
                return z;
            }
            // Opens the quality panel after hiding the others, then may start loading quality
            // data.
            case 6: {
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel episodePanel = fragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                fragment.refreshQualityPanel();
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    ((View) qualityPanel.root).setVisibility(0);
                    // Keeps the earlier choice. With none, the row picked from rows by the library
                    // helper is selected instead.
                    QualityMode selected = (QualityMode) qualityPanel.selected;
                    qualityPanel.select(selected == null ? (QualityMode) kotlin.collections.s_2.W((List) qualityPanel.rows) : selected);
                    AppLog.logger.log("[BaiduQuality][Panel] opened selected=%s rows=%s", (QualityMode) qualityPanel.selected, qualityPanel.rows);
                }
                String path = fragment.currentPath;
                if (path != null) {
                    QualityService qualityService = fragment.qualityService;
                    // The three flags stop a second load while one is running or after it has
                    // finished or failed. qualityLoading is set and the panel refreshed before the
                    // launch, so the panel shows the loading state at once.
                    if (qualityService != null && !fragment.qualityLoaded && !fragment.qualityLoading && !fragment.qualityUnavailable) {
                        fragment.qualityLoading = true;
                        fragment.refreshQualityPanel();
                        // The job is kept in qualityJob and runs in the lifecycle scope of the
                        // fragment's view-related owner.
                        fragment.qualityJob = CoroutineLauncher.launch(androidx.lifecycle.y0_2.h(fragment.B()), null, null, new SuspendTask(qualityService, fragment, path, null, 7), 3);
                    }
                }
                return unit;
            }
            // True only while the focus tracker reports PANEL_OPEN; a missing tracker gives false.
            case 7: {
                PlayerFocusPilot playerFocusPilot = fragment.analyticsTracker;
                return (playerFocusPilot != null ? playerFocusPilot.currentState() : null) == SubtitleFormat.PANEL_OPEN ? true : z;
            }
            // Retries loading the current path on the IO dispatcher in the fragment's lifecycle
            // scope. The retry is logged for any non-null path, but launched only when the check
            // on the path passes.
            case 8: {
                String str = fragment.currentPath;
                if (str != null) {
                    AppLog.logger.log("[EpisodePanel] retry load path=%s", str);
                    if (!kotlin.text.t_2.X0(str)) {
                        androidx.lifecycle.t_2 lifecycleScope = androidx.lifecycle.y0_2.h(fragment);
                        CoroutineContextHolder defaultContext = DispatcherHolder.defaultContext;
                        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, null, new MediaLoadTask(fragment, str, null), 2);
                    }
                }
                return unit;
            }
            // True if any of the six panels is visible (visibility 0). The checks run in a fixed
            // order: subtitle, audio, quality, speed, danmaku, episode.
            case 9: {
                SubtitlePanel ui2 = fragment.danmakuLoader;
                if (ui2 == null || ((View) ui2.root).getVisibility() != 0) {
                    androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                    if (audioPanel == null || ((View) audioPanel.C).getVisibility() != 0) {
                        QualityPanel qualityPanel = fragment.qualityPanel;
                        if (qualityPanel == null || ((View) qualityPanel.root).getVisibility() != 0) {
                            SettingsPanel speedPanel = fragment.speedPanel;
                            if (speedPanel == null || ((View) speedPanel.root).getVisibility() != 0) {
                                SettingsPanel danmakuPanel = fragment.brightnessController;
                                if (danmakuPanel == null || !danmakuPanel.isVisible()) {
                                    EpisodePanel episodePanel = fragment.fullscreenHelper;
                                    if (episodePanel != null && episodePanel.root.getVisibility() == 0) {
                                        z = true;
                                    }
                                } else {
                                    z = true;
                                }
                            } else {
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return z;
            }
            // Opens the subtitle panel; the other five are hidden first so the subtitle panel is
            // the only one shown.
            case 10: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    audioPanel.t();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel episodePanel = fragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.show();
                }
                return unit;
            }
            // Opens the audio panel in the same way as the speed panel. The selected track gets
            // focus, or row 0 if none is selected, and an empty list only logs and records the
            // skip.
            case 11: {
                QualityPanel qualityPanel = fragment.qualityPanel;
                if (qualityPanel != null) {
                    qualityPanel.hide();
                }
                SubtitlePanel subtitlePanel = fragment.danmakuLoader;
                if (subtitlePanel != null) {
                    subtitlePanel.hide();
                }
                SettingsPanel speedPanel = fragment.speedPanel;
                if (speedPanel != null) {
                    speedPanel.hide();
                }
                SettingsPanel danmakuPanel = fragment.brightnessController;
                if (danmakuPanel != null) {
                    danmakuPanel.hide();
                }
                EpisodePanel episodePanel = fragment.fullscreenHelper;
                if (episodePanel != null) {
                    episodePanel.hide();
                }
                androidx.compose.ui.text.android.v_2 audioPanel = fragment.audioPanel;
                if (audioPanel != null) {
                    // The audio panel's fields are used as a list view, a root view and an
                    // adapter, in the same pattern as the speed panel.
                    RecyclerView view = (RecyclerView) audioPanel.D;
                    ((View) audioPanel.C).setVisibility(0);
                    PanelItemAdapter audioAdapter = (PanelItemAdapter) audioPanel.E;
                    Iterator it = ((List) audioAdapter.items).iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((AudioUiItem) it.next()).selected) {
                            break;
                        }
                        i++;
                    }
                    if (i < 0) {
                        i = 0;
                    }
                    if (((List) audioAdapter.items).size() <= 0) {
                        AppLog.logger.log(TextFormat.format(i, "[AudioPanelFocus][L1] focusItem skipped empty adapter requested="));
                        audioPanel.o("empty_adapter requested=" + i);
                    } else {
                        int targetPosition = androidx.media3.session.legacy.n_2.i(i, 0, ((List) audioAdapter.items).size() - 1);
                        view.i0(targetPosition);
                        view.post(new FocusItemRunnable(audioPanel, targetPosition, i, 0));
                    }
                    if (i != -1) {
                        view.post(new androidx.media3.common.audio.a_2(i, 3, audioPanel));
                    }
                    return unit;
                }
                return unit;
            }
            // Each call may build a new player or take the pooled one.
            case 12:
                return createPlayer();
            // True only when the player view exists, has a controller, and the controller's check
            // returns true.
            case 13: {
                PlayerView combinedAudioSubtitleState = fragment.playerView;
                if (combinedAudioSubtitleState != null) {
                    PlayerControlView controller = combinedAudioSubtitleState.K;
                    if (controller != null && controller.j()) {
                        z = true;
                    }
                }
                return z;
            }
            // Calls the player view's method and then posts a focus runnable in mode 3; the post
            // runs the focus step after that call has been processed.
            case 14: {
                PlayerView playerView = fragment.playerView;
                if (playerView != null) {
                    playerView.h();
                }
                View view3 = fragment.playerView;
                if (view3 != null) {
                    view3.post(new PlayerFocusRunnable(fragment, 3));
                }
                return unit;
            }
            // Same check as case 7: true only while the tracker reports PANEL_OPEN.
            case 15: {
                PlayerFocusPilot playerFocusPilot2 = fragment.analyticsTracker;
                return (playerFocusPilot2 != null ? playerFocusPilot2.currentState() : null) == SubtitleFormat.PANEL_OPEN ? true : z;
            }
            // Same as case 14, but the posted focus runnable uses mode 1.
            case 16: {
                PlayerView playerView2 = fragment.playerView;
                if (playerView2 != null) {
                    playerView2.h();
                }
                View view4 = fragment.playerView;
                if (view4 != null) {
                    view4.post(new PlayerFocusRunnable(fragment, 1));
                }
                return unit;
            }
            // Any actionId outside 0 to 16 lands here and passes -1 for both arguments of
            // applySubtitleSelection.
            default: {
                PlayerScope scope = LocalVideoPlayerFragment.playerScope;
                fragment.applySubtitleSelection(-1, -1);
                return unit;
            }
        }
    }
}
