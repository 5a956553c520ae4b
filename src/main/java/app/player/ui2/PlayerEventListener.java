/*
 * Receives player callbacks for a local video player fragment and turns them into logs, UI changes
 * and recovery steps, reading and writing the fragment's fields directly. It logs startup timings
 * measured from the fragment's recorded start time. When playback becomes ready, it finishes a
 * pending quality switch, commits a trial compatible-UA mode and seeks to a pending resume
 * position. When playback ends, it picks the next episode and starts an up-next countdown. On
 * track changes, it stops Dolby Vision sources with no usable video, restores saved audio and text
 * choices, and auto-selects a Chinese subtitle. On errors, it either hands off to engine switching
 * or recovery, or classifies the cause chain into a user-facing message.
 */
package app.player.ui2;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import coroutines.CoroutineJob;
import coroutines.CoroutineJob2;
import coroutines.CoroutineLauncher;
import coroutines.SmbTimeoutException;
import diagnostics.DvOutputSupport;
import diagnostics.PlaybackDiagnostics;
import diagnostics.PlaybackSession;
import dolby.DolbyVisionProfiles;
import emby.EmbyReportType;
import emby.EmbyUaModeStore;
import app.engine.MpvBackend2;
import app.engine.ProbeConfig;
import app.engine.SwitchReason;
import errors.LazyProvider;
import loading.LoadingStatusHolder;
import logging.AppLog;
import logging.Logger2;
import matching.SoCrash;
import model.EngineType;
import app.settings.AutoNextViewModel;
import app.baidu2.QualityMode;
import qrserver.QrServer;
import smb.SmbAccessDeniedException;
import smb.SmbAuthException;
import smb.SmbConnectException;
import smb.SmbFileException;
import smb.SmbNotFoundException;
import app.smb2.SmbOperationException;
import source.PlaybackSource;
import state.EpisodeState;
import api.AsyncTaskContinuation;
import api.SuspendTask;
import tuples.ValuePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Player listener for {@link LocalVideoPlayerFragment}: startup tracing, auto-next,
 * track restoration, subtitle auto-selection and error reporting.
 */
public final class PlayerEventListener implements Player.Listener {
    /**
     * The listener keeps no state of its own. Every flag, pending key, job and view it uses lives
     * on this fragment and is shared with the fragment's own code.
     */
    public final LocalVideoPlayerFragment fragment;

    public PlayerEventListener(LocalVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        // The clock is elapsedRealtime, the same base as playbackStartElapsed, so the difference
        // is milliseconds since the attempt started and does not shift when the wall clock
        // changes. The wall-clock epoch is logged alongside so the lines of one attempt can be
        // grouped.
        long now = SystemClock.elapsedRealtime();
        LocalVideoPlayerFragment f = fragment;
        long elapsed = now - f.playbackStartElapsed;
        Logger2 logger = AppLog.logger;
        long wall = f.playbackStartWallTime;
        logger.info("[StartupTrace][+" + elapsed + "ms][epoch=" + wall + "] isLoading=" + isLoading);
    }

    /**
     * Media3 delivers several changes in one batch here. containsAny is true if at least one
     * listed event is in the batch, so the health log is written once per batch, not once per
     * event.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        // Re-evaluate playback health on state, playing, tracks, error, discontinuity or video size changes.
        if (events.containsAny(4, 7, 11, 2, 10, 25)) {
            LocalVideoPlayerFragment.logPlaybackHealth(fragment, "events");
        }
    }

    /**
     * Whether the screen should stay on depends on play-when-ready, so the flag is recomputed
     * before the controls are refreshed.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        LocalVideoPlayerFragment f = fragment;
        LocalVideoPlayerFragment.updateKeepScreenFlag(f);
        f.refreshControlVisibility();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        LocalVideoPlayerFragment f = fragment;
        LocalVideoPlayerFragment.updateKeepScreenFlag(f);
        // Idle, buffering and ended all count as not playing for the segment controller. When no
        // controller is attached, this step is skipped.
        if (state != Player.STATE_READY) {
            LoadingStatusHolder lsh = f.segmentController;
            if (lsh != null) {
                lsh.analytics.track("player_not_playing");
                lsh.update();
            }
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - f.playbackStartElapsed;
        Logger2 logger = AppLog.logger;
        // The structured line logs the raw Player state constant, so 3 is READY and 4 is ENDED.
        logger.info("event=PLAYBACK attempt=%s stage=state state=%d elapsedMs=%d",
                f.attemptId, state, elapsed);
        long wall = f.playbackStartWallTime;
        Player loadingPlayer = f.player;
        // The player is read separately for each value. A null player logs "null" for both fields
        // instead of failing.
        Boolean loading = loadingPlayer != null ? Boolean.valueOf(loadingPlayer.isLoading()) : null;
        Player readyPlayer = f.player;
        Boolean playWhenReady = readyPlayer != null ? Boolean.valueOf(readyPlayer.getPlayWhenReady()) : null;
        logger.info("[StartupTrace][+" + elapsed + "ms][epoch=" + wall + "] playbackState=" + state
                + " isLoading=" + loading + " playWhenReady=" + playWhenReady);
        switch (state) {
            case Player.STATE_READY: {
                // A non-null qualityRepository marks a quality switch in flight. Reaching READY
                // means the new stream has loaded, so the snapshot is dropped, isPrepared is reset
                // and the quality panel is redrawn to show the finished state.
                if (f.qualityRepository != null) {
                    PlaybackSource source = f.currentSource;
                    QualityMode selected = source != null ? source.baiduQuality : null;
                    Player positionPlayer = f.player;
                    long readyPosition = positionPlayer != null ? positionPlayer.getCurrentPosition() : 0L;
                    Player playingPlayer = f.player;
                    Boolean readyPlaying = playingPlayer != null ? Boolean.valueOf(playingPlayer.getPlayWhenReady()) : null;
                    logger.info("[BaiduQuality] switch ready selected=%s position=%d playing=%s",
                            selected, readyPosition, readyPlaying);
                    f.qualityRepository = null;
                    f.isPrepared = false;
                    f.updateQualityPanel();
                }
                f.hideLoading();
                // READY clears the failure flag set by an earlier failed attempt, so later logic
                // treats this attempt as healthy.
                f.playbackFailed = false;
                // pendingDeleteKey holds the source id of a compatible-UA trial. Reaching READY
                // proves the trial worked. The mode is persisted only if the id was still in the
                // temporary set, so a second READY cannot commit it twice. The key is cleared
                // either way, and onPlayerError discards the mode instead when the trial fails
                // first.
                String sourceId = f.pendingDeleteKey;
                if (sourceId != null) {
                    logger.info("[Recovery] Compatible-UA trial succeeded, persisting for sourceId=" + sourceId);
                    EmbyUaModeStore store = f.getProgressReporter();
                    if (store.compatibleSources.remove(sourceId)) {
                        logger.info("[EmbyUA] Temporary compatible mode COMMITTED for source: " + sourceId);
                        store.persistCompatibleMode(sourceId);
                    }
                    f.pendingDeleteKey = null;
                }
                long startPosition = f.resumePositionMs;
                // A positive resumePositionMs is a pending resume point. It is applied once and
                // then zeroed, so later READY transitions after buffering or user seeks do not
                // jump back. If the player is null, the value is kept for the next READY.
                if (startPosition > 0L) {
                    Player seekPlayer = f.player;
                    if (seekPlayer != null) {
                        logger.info("LocalVideoPlayerFragment: Seeking to startPosition=" + startPosition + " ms");
                        seekPlayer.seekTo(f.resumePositionMs);
                        f.resumePositionMs = 0L;
                    }
                }
                break;
            }
            case Player.STATE_ENDED: {
                f.hideLoading();
                f.pSendMarginalEvent("ended");
                f.logPlaybackEnded("ended");
                // A null context, for example after the fragment is detached, skips auto-next
                // entirely, though the end event and log have already been sent.
                Context ctx = f.getContext();
                if (ctx != null) {
                    AutoNextViewModel autoNextViewModel = new AutoNextViewModel(ctx);
                    Object enabled = autoNextViewModel.getSetting(AutoNextViewModel.AUTO_NEXT_ENABLED);
                    if (!(Boolean) enabled) {
                        logger.info("[AutoNext] skip: disabled in settings");
                        break;
                    }
                    EpisodeState episodeState = f.episodeState;
                    // Auto-next needs the episode list in its ready state. Any other state is only
                    // logged, with its class name.
                    if (!(episodeState instanceof EpisodeListReady)) {
                        logger.info("[AutoNext] skip: episode panel not ready state=%s",
                                episodeState.getClass().getSimpleName());
                        break;
                    }
                    EpisodeListReady ready = (EpisodeListReady) episodeState;
                    String currentId = ready.currentEpisodeId;
                    List<PlayerEpisodeItem> episodes = ready.episodes;
                    boolean switching = ready.isSwitching;
                    if (switching) {
                        logger.info("[AutoNext] skip: switching in progress");
                        break;
                    }
                    UpNextOverlay listener = f.episodeSwitchListener;
                    // A non-null pendingItem means the up-next overlay is already counting down.
                    // Breaking here avoids restarting the countdown when ENDED is reported again.
                    boolean shown = listener != null && listener.pendingItem != null;
                    if (shown) {
                        break;
                    }
                    // Next episode: the lowest later episode of the same season, otherwise
                    // (for season > 0) the earliest episode of a later season.
                    PlayerEpisodeItem current = null;
                    // Worked example with episodes S1E1, S1E2, S1E3 and S2E1. From S1E1 the
                    // same-season search picks E2. From S1E3 nothing later exists in season 1, so
                    // the later-season search picks S2E1. If the current item is missing or has no
                    // episode number, next stays null.
                    for (PlayerEpisodeItem ep : episodes) {
                        if (Objects.equals(ep.mediaId, currentId)) {
                            current = ep;
                            break;
                        }
                    }
                    PlayerEpisodeItem next = null;
                    if (current != null && current.episodeNumber != null) {
                        int currentNum = current.episodeNumber;
                        Integer season = current.seasonNumber;
                        List<PlayerEpisodeItem> sameSeason = new ArrayList<>();
                        for (PlayerEpisodeItem ep : episodes) {
                            // Items are matched on season with Objects.equals, so a null season
                            // groups only with other null seasons. The current item is excluded by
                            // id.
                            if (Objects.equals(ep.seasonNumber, season) && !Objects.equals(ep.mediaId, current.mediaId)) {
                                sameSeason.add(ep);
                            }
                        }
                        List<PlayerEpisodeItem> nextInSeason = new ArrayList<>();
                        for (PlayerEpisodeItem ep : sameSeason) {
                            // An item with no episode number maps to MIN_VALUE, so it is never
                            // counted as later than the current one.
                            int num = ep.episodeNumber != null ? ep.episodeNumber.intValue() : Integer.MIN_VALUE;
                            if (num > currentNum) {
                                nextInSeason.add(ep);
                            }
                        }
                        Iterator<PlayerEpisodeItem> it = nextInSeason.iterator();
                        if (!it.hasNext()) {
                            next = null;
                        } else {
                            next = it.next();
                            if (it.hasNext()) {
                                // This is a linear minimum search over the later episodes. Because
                                // only a strictly smaller number replaces the candidate, the first
                                // item wins a tie.
                                int min = next.episodeNumber != null ? next.episodeNumber.intValue() : Integer.MAX_VALUE;
                                do {
                                    PlayerEpisodeItem candidate = it.next();
                                    int candEp = candidate.episodeNumber != null ? candidate.episodeNumber.intValue() : Integer.MAX_VALUE;
                                    if (min > candEp) {
                                        next = candidate;
                                        min = candEp;
                                    }
                                } while (it.hasNext());
                            }
                        }
                        // The cross-season fallback runs only for a known season above zero, so
                        // specials in season 0 or items with no season never roll into another
                        // season.
                        if (next == null && season != null && season.intValue() > 0) {
                            List<PlayerEpisodeItem> nextSeason = new ArrayList<>();
                            for (PlayerEpisodeItem ep : episodes) {
                                // Only items with non-null season and episode numbers pass this
                                // filter, so the comparator below never compares null keys.
                                if (ep.seasonNumber != null && ep.seasonNumber.intValue() > season.intValue() && ep.episodeNumber != null) {
                                    nextSeason.add(ep);
                                }
                            }
                            // The comparator orders by season, then by episode. The scan keeps the
                            // smallest, so the earliest episode of the nearest later season wins,
                            // and ties keep the first item seen.
                            Comparator<PlayerEpisodeItem> comparator =
                                    Comparator.comparing((PlayerEpisodeItem ep) -> ep.seasonNumber)
                                            .thenComparing(ep -> ep.episodeNumber);
                            Iterator<PlayerEpisodeItem> it2 = nextSeason.iterator();
                            if (!it2.hasNext()) {
                                next = null;
                            } else {
                                next = it2.next();
                                while (it2.hasNext()) {
                                    PlayerEpisodeItem candidate = it2.next();
                                    if (comparator.compare(next, candidate) > 0) {
                                        next = candidate;
                                    }
                                }
                            }
                        }
                    }
                    PlayerEpisodeItem nextFinal = next;
                    if (nextFinal == null) {
                        // The current item is looked up again only for the log, which reports its
                        // season, its episode and whether it was found at all.
                        PlayerEpisodeItem cur = null;
                        for (PlayerEpisodeItem ep : episodes) {
                            if (Objects.equals(ep.mediaId, currentId)) {
                                cur = ep;
                                break;
                            }
                        }
                        Logger2 l2 = AppLog.logger;
                        Object[] none = new Object[4];
                        none[0] = cur != null ? cur.seasonNumber : null;
                        none[1] = cur != null ? cur.episodeNumber : null;
                        none[2] = cur != null;
                        none[3] = episodes.size();
                        l2.info("[AutoNext] no next episode current=S%sE%s found=%s total=%d", none);
                        break;
                    }
                    Logger2 lg = AppLog.logger;
                    Object[] show = new Object[4];
                    show[0] = nextFinal.seasonNumber;
                    show[1] = nextFinal.episodeNumber;
                    show[2] = nextFinal.mediaId;
                    show[3] = nextFinal.sourceType;
                    lg.info("[AutoNext] up next shown S%sE%s mediaId=%s sourceType=%s", show);
                    UpNextOverlay listener2 = f.episodeSwitchListener;
                    // Without an overlay, the chosen episode is only logged and nothing is shown.
                    if (listener2 != null) {
                        Button button = listener2.playButton;
                        Context context = listener2.context;
                        View container = listener2.container;
                        CoroutineJob existing = listener2.countdownJob;
                        // Any countdown left from an earlier show is cancelled before the overlay
                        // is reused, so two countdowns never update the same button.
                        if (existing != null) {
                            existing.cancel(null);
                        }
                        listener2.pendingItem = nextFinal;
                        // The countdown starts at 5, and the button text below is built from this
                        // value.
                        listener2.countdownSeconds = 5;
                        // The episode code is added only when an episode number exists, and a
                        // blank title is dropped. The parts are joined with a middle dot, so with
                        // neither part present the title view is set to an empty string.
                        String codePrefix = nextFinal.episodeNumber != null ? context.getString(R.string.up_next_episode_code, nextFinal.seasonNumber, nextFinal.episodeNumber) : null;
                        String title = nextFinal.title;
                        listener2.titleView.setText(String.join(" \u00b7 ", ArraysKt.filterNotNull(new String[]{codePrefix, StringsKt.isBlank(title) ? null : title})));
                        button.setText(context.getString(R.string.up_next_play_now_countdown, Integer.valueOf(listener2.countdownSeconds)));
                        container.setVisibility(View.VISIBLE);
                        container.bringToFront();
                        // Moving focus to the play button lets a remote confirm at once without
                        // navigating first.
                        button.requestFocus();
                        lg.info("[AutoNext][UI] show S%sE%s mediaId=%s countdown=%ds",
                                nextFinal.seasonNumber, nextFinal.episodeNumber, nextFinal.mediaId, listener2.countdownSeconds);
                        // The countdown runs as a coroutine tied to the overlay's lifecycle owner.
                        // Its job is stored so that the next show can cancel it.
                        listener2.countdownJob = CoroutineLauncher.launch(listener2.lifecycleOwner, null, null,
                                new SuspendTask(listener2, null, 17), 3);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        long renderTs = SystemClock.elapsedRealtime();
        long elapsed = renderTs - fragment.playbackStartElapsed;
        Logger2 logger = AppLog.logger;
        logger.info("event=PLAYBACK attempt=%s stage=first_frame elapsedMs=%d",
                fragment.attemptId, elapsed);
        logger.info("[StartupTrace][+" + elapsed + "ms][epoch=" + fragment.playbackStartWallTime + "] renderedFirstFrame");
        // The flag and failure marker record that decoding produced visible output, and other code
        // can check them when judging whether a later failure happened before or after the first
        // frame.
        fragment.firstFrameRendered = true;
        fragment.onPlaybackFailedMarker("first_frame");

        // With no engine session, neither the compat label nor the fallback check runs.
        MpvBackend2 engine = fragment.engineSession;
        if (engine != null) {
            if (engine.currentEngine() == EngineType.MPV) {
                // MPV route: show the compatible-decode label once, fading out after 3 seconds.
                if (!fragment.keepPosition) {
                    fragment.keepPosition = true;
                    FrameLayout host = null;
                    View root = fragment.getView();
                    // The label can only be attached when the fragment's root view is a
                    // FrameLayout. Otherwise nothing is shown, although the guard is already set.
                    if (root instanceof FrameLayout) {
                        host = (FrameLayout) root;
                    }
                    if (host != null) {
                        TextView label = fragment.errorView;
                        // The label view is created once, stored in errorView and reused. It is
                        // white text with a dark shadow, placed at the top-start corner of the
                        // root.
                        if (label == null) {
                            label = new TextView(host.getContext());
                            label.setText("杜比视界 · 兼容解码");
                            label.setTextSize(20f);
                            label.setTextColor(0xFFFFFFFF);
                            label.setShadowLayer(4f, 0f, 1f, 0xFF000000);
                            // The padding is 24dp converted to pixels, so a density of 2.0 gives
                            // 48px on every side.
                            int padding = (int) (24 * label.getResources().getDisplayMetrics().density);
                            label.setPadding(padding, padding, padding, padding);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Gravity.TOP | Gravity.START);
                            host.addView(label, lp);
                            fragment.errorView = label;
                        }
                        TextView v = label;
                        // Cancelling the running animation and resetting alpha means a repeat show
                        // starts fully opaque instead of mid-fade.
                        v.animate().cancel();
                        v.setAlpha(1f);
                        v.setVisibility(View.VISIBLE);
                        // The label stays visible for 3000 ms, then fades over 400 ms, and the end
                        // action hides the view.
                        v.animate().alpha(0f).setStartDelay(3000L).setDuration(400L)
                                .withEndAction(new HideViewRunnable(v, 0))
                                .start();
                        logger.info("[EngineRoute] compat decode label shown");
                    }
                }
            } else {
                // On the non-MPV route, the diagnostics session registered for this ExoPlayer is
                // looked up under the registry's lock. The rest runs only when a session with a
                // profile code exists.
                ExoPlayer exo = fragment.getExoPlayer();
                if (exo != null) {
                    PlaybackSession session;
                    synchronized (PlayerSurfaceRegistry.lock) {
                        session = (PlaybackSession) PlayerSurfaceRegistry.sessions.get(exo);
                    }
                    Number profileCodeObj = session != null ? session.diagnostics.profileCode : null;
                    if (profileCodeObj != null) {
                        int code = profileCodeObj.intValue();
                        // A negative code is treated as an unknown profile and logged as
                        // "unknown".
                        Integer profile = code >= 0 ? Integer.valueOf(code) : null;
                        // If any of the engine's fallback reasons has already been reported, the
                        // method returns without logging. This keeps the fallback event to one
                        // report per engine session state.
                        for (SwitchReason reason : MpvBackend2.FALLBACK_REASONS) {
                            if (engine.reportedReasons.contains(reason)) {
                                return;
                            }
                        }
                        // A notice is raised for profile code 5, or for code 10 when the probe
                        // config exists with mode 0. Every other profile is only logged.
                        boolean notice = false;
                        if (profile != null && profile == 5) {
                            notice = true;
                        } else if (profile != null && profile == 10) {
                            ProbeConfig probe = engine.probe;
                            if (probe != null) {
                                Integer mode = probe.mode;
                                if (mode != null && mode == 0) {
                                    notice = true;
                                }
                            }
                        }
                        Logger2 lg = AppLog.logger;
                        lg.tag("EngineSwitch");
                        lg.info("[EngineRoute] event=BASE_LAYER_FALLBACK profile=%s notice=%s",
                                profile != null ? profile : "unknown", notice);
                        if (notice) {
                            engine.reportFallbackReason(SwitchReason.MPV_UNAVAILABLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player player = fragment.player;
        if (player != null) {
            // The Dolby Vision check needs an ExoPlayer with a registered diagnostics session. Any
            // other player skips straight to track restoration.
            ExoPlayer ep = player instanceof ExoPlayer ? (ExoPlayer) player : null;
            String dvError = null;
            if (ep != null) {
                PlaybackSession session;
                synchronized (PlayerSurfaceRegistry.lock) {
                    session = (PlaybackSession) PlayerSurfaceRegistry.sessions.get(ep);
                }
                if (session != null) {
                    PlaybackDiagnostics diagnostics = session.diagnostics;
                    List<Tracks.Group> videoGroups = new ArrayList<>();
                    for (Tracks.Group group : tracks.getGroups()) {
                        if (group.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO) {
                            videoGroups.add(group);
                        }
                    }
                    // Dolby Vision failure: no video track selected or supported and every video format is Dolby Vision
                    Format dvFormat = null;
                    // Media with no video groups, such as audio-only files, never reaches the
                    // Dolby Vision failure path.
                    if (!videoGroups.isEmpty()) {
                        boolean videoSelected = false;
                        for (Tracks.Group group : videoGroups) {
                            if (group.isSelected()) {
                                videoSelected = true;
                                break;
                            }
                        }
                        boolean videoSupported = false;
                        // Supported tracks are searched only when no video group is selected. A
                        // selected video track is enough to rule out failure.
                        if (!videoSelected) {
                            supportedSearch:
                            for (Tracks.Group group : videoGroups) {
                                for (int index = 0; index < group.length; index++) {
                                    if (group.isTrackSupported(index)) {
                                        videoSupported = true;
                                        break supportedSearch;
                                    }
                                }
                            }
                        }
                        if (!videoSelected && !videoSupported) {
                            List<Format> videoFormats = new ArrayList<>();
                            for (Tracks.Group group : videoGroups) {
                                for (int index = 0; index < group.length; index++) {
                                    videoFormats.add(group.getTrackFormat(index));
                                }
                            }
                            // The first video format stands for the stream in the report, but only
                            // when every listed video format is Dolby Vision according to inspect.
                            // A single non-DV track cancels the failure.
                            Format first = videoFormats.isEmpty() ? null : videoFormats.get(0);
                            if (first != null) {
                                boolean allDolbyVision = true;
                                for (Format format : videoFormats) {
                                    if (!DolbyVisionProfiles.inspect(format.sampleMimeType, format.codecs).isDolbyVision) {
                                        allDolbyVision = false;
                                        break;
                                    }
                                }
                                if (allDolbyVision) {
                                    dvFormat = first;
                                }
                            }
                        }
                    }
                    if (dvFormat != null) {
                        // The profile-specific reason from inspect is preferred. Otherwise, the
                        // reason depends on whether the display output was found to lack Dolby
                        // Vision support.
                        String reason = DolbyVisionProfiles.inspect(dvFormat.sampleMimeType, dvFormat.codecs).unsupportedReason;
                        if (reason == null) {
                            if (diagnostics.dvOutputSupport == DvOutputSupport.UNSUPPORTED) {
                                reason = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                            } else {
                                reason = "NO_COMPATIBLE_DV_DECODER";
                            }
                        }
                        diagnostics.markUnsupported(dvFormat, reason);
                        int videoGroupCount = 0;
                        for (Tracks.Group group : tracks.getGroups()) {
                            if (group.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO) {
                                videoGroupCount++;
                            }
                        }
                        diagnostics.logEvent("FAILURE",
                                "stage=TRACK_SELECTION reason=" + reason
                                        + " videoSelected=false videoSupported=false videoGroups=" + videoGroupCount + " next=STOP", false);
                        // The failure message is read back after the format is marked. If it is
                        // null, handling continues to track restoration as if no failure was
                        // found.
                        dvError = diagnostics.failureMessage;
                    }
                }
            }
            // The failure is handled in priority order. An in-flight quality switch is stopped and
            // handed to a coroutine. Otherwise, original-quality playback gets one recovery
            // attempt. Otherwise, playback stops and the failure is reported. Each branch returns,
            // so track restoration and subtitle logic are skipped.
            if (dvError != null) {
                LocalVideoPlayerFragment f = fragment;
                BaiduQualitySwitchSnapshot switchSession = f.qualityRepository;
                if (switchSession != null) {
                    String path = f.currentPath;
                    // The snapshot is cleared before the coroutine starts and passed to it
                    // directly, along with the current path. The READY handler therefore cannot
                    // also treat the switch as finished.
                    f.qualityRepository = null;
                    player.stop();
                    CoroutineLauncher.launch(
                            LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                            null, null,
                            new AsyncTaskContinuation(fragment, player, path, switchSession, null, 18),
                            3);
                    return;
                }
                LocalVideoPlayerFragment f2 = fragment;
                if (f2.isOriginalQuality && LocalVideoPlayerFragment.tryRecover(f2,
                        new PlaybackException(dvError, null, 4005))) {
                    return;
                }
                AppLog.logger.warn("[VideoDiag][epoch=%s] unsupported Dolby Vision video; stopping audio-only playback",
                        fragment.playbackStartWallTime);
                player.stop();
                fragment.hideLoading();
                LocalVideoPlayerFragment.onPlaybackFailed(fragment, dvError);
                return;
            }
            // selectedTracks maps a track type to a saved choice. Restoration waits until audio or
            // text groups appear, and the map is cleared before applying so that later track
            // changes do not reapply it.
            Map<Integer, TrackChoice> selections = fragment.selectedTracks;
            if (selections != null) {
                List<Tracks.Group> groups = tracks.getGroups();
                boolean canRestore = false;
                if (!groups.isEmpty()) {
                    for (Tracks.Group group : groups) {
                        int type = group.mediaTrackGroup.type;
                        if (type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT) {
                            canRestore = true;
                            break;
                        }
                    }
                }
                if (canRestore) {
                    fragment.selectedTracks = null;
                    TrackSelectionParameters params = player.getTrackSelectionParameters();
                    TrackSelectionParameters.Builder builder = params.buildUpon();
                    for (Map.Entry<Integer, TrackChoice> entry : selections.entrySet()) {
                        int trackType = entry.getKey();
                        TrackChoice choice = entry.getValue();
                        // Track types disabled in the current parameters are skipped, so restoring
                        // a choice never re-enables them.
                        if (!params.disabledTrackTypes.contains(trackType)) {
                            List<Tracks.Group> typeGroups = new ArrayList<>();
                            for (Tracks.Group group : tracks.getGroups()) {
                                if (group.mediaTrackGroup.type == trackType) {
                                    typeGroups.add(group);
                                }
                            }
                            // Candidates are the supported tracks of this type, flattened in group
                            // order, and choice.ordinal indexes this flat list. With group A
                            // holding two supported tracks and group B one, ordinals 0 and 1 are
                            // in A and ordinal 2 is in B.
                            List<ValuePair> candidates = new ArrayList<>();
                            for (Tracks.Group group : typeGroups) {
                                List<Integer> supportedIndices = new ArrayList<>();
                                for (int index = 0; index < group.length; index++) {
                                    if (group.isTrackSupported(index)) {
                                        supportedIndices.add(index);
                                    }
                                }
                                List<ValuePair> pairs = new ArrayList<>(supportedIndices.size());
                                for (Integer idx : supportedIndices) {
                                    pairs.add(new ValuePair(group, idx));
                                }
                                CollectionsKt.addAll(candidates, pairs);
                            }
                            String language = choice.language;
                            // Matching falls through three tiers. The track at the saved ordinal
                            // is used only if SoCrash.matches accepts it. Otherwise, the first
                            // candidate SoCrash.matches accepts is used. Otherwise, the first
                            // candidate with the same language is used. A null saved language
                            // skips the last tier.
                            ValuePair matched = CollectionsKt.getOrNull(candidates, choice.ordinal);
                            if (matched != null && !SoCrash.matches(choice, matched)) {
                                matched = null;
                            }
                            if (matched == null) {
                                for (ValuePair p : candidates) {
                                    if (SoCrash.matches(choice, p)) {
                                        matched = p;
                                        break;
                                    }
                                }
                                if (matched == null) {
                                    for (ValuePair p : candidates) {
                                        if (language != null && Objects.equals(((Tracks.Group) p.first)
                                                .getTrackFormat(((Number) p.second).intValue()).language, language)) {
                                            matched = p;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (matched != null) {
                                Tracks.Group group = (Tracks.Group) matched.first;
                                int index = ((Number) matched.second).intValue();
                                // The override selects just the matched index inside its group. A
                                // type with no match gets no override.
                                TrackSelectionOverride override = new TrackSelectionOverride(group.mediaTrackGroup, CollectionsKt.listOf(Integer.valueOf(index)));
                                builder.addOverride(override);
                                AppLog.logger.info("[BaiduQuality] track restored type=%d language=%s ordinal=%d",
                                        trackType, language, choice.ordinal);
                            }
                        }
                    }
                    // The builder started from the current parameters, so types with no match keep
                    // their existing selection, and the parameters are applied even when nothing
                    // matched.
                    player.setTrackSelectionParameters(builder.build());
                }
            }
            androidx.compose.ui.text.android.v_2 qualityPanel = fragment.qualityPanel;
            if (qualityPanel != null) {
                qualityPanel.w(tracks);
            }
            // autoSelectingSubtitle is true only around applySubtitleSelection below. While it is
            // set, the audio dump and subtitle logic are skipped, so a track change during
            // auto-selection cannot start another one.
            if (!fragment.autoSelectingSubtitle) {
                // Audio diagnostic dump
                List<Tracks.Group> audioTypeGroups = new ArrayList<>();
                for (Tracks.Group group : tracks.getGroups()) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO) {
                        audioTypeGroups.add(group);
                    }
                }
                int groupIndex = 0;
                for (Tracks.Group group : audioTypeGroups) {
                    int groupIndexVal = groupIndex++;
                    int trackCount = group.length;
                    // One log line is written per audio track, with group and track indices
                    // counted among audio groups only, plus the mime type, channel count, sample
                    // rate and support and selection flags.
                    for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                        Format format = group.getTrackFormat(trackIndex);
                        AppLog.logger.info("[AudioDiag][epoch=%s] group=%d track=%d mime=%s channels=%d sampleRate=%d supported=%s selected=%s",
                                fragment.playbackStartWallTime, groupIndexVal, trackIndex,
                                format.sampleMimeType, format.channelCount, format.sampleRate,
                                group.isTrackSupported(trackIndex), group.isTrackSelected(trackIndex));
                    }
                }

                // Audio support warning: check if any supported audio track exists
                boolean hasAnyAudioSupported = audioTypeGroups.isEmpty();
                // hasAnyAudioSupported starts true when there are no audio groups, so silent media
                // never triggers the warning. Otherwise, it becomes true on the first supported
                // audio track found.
                if (!hasAnyAudioSupported) {
                    audioSearch:
                    for (Tracks.Group group : audioTypeGroups) {
                        for (int index = 0; index < group.length; index++) {
                            if (group.isTrackSupported(index)) {
                                hasAnyAudioSupported = true;
                                break audioSearch;
                            }
                        }
                    }
                }
                // The toast is shown only while keepScreenOn is false, and it sets that field
                // true. This limits the warning to one toast until other code clears the field.
                if (!hasAnyAudioSupported && !fragment.keepScreenOn) {
                    fragment.keepScreenOn = true;
                    AppLog.logger.warn("[AudioDiag][epoch=%s] no supported audio track; notifying user",
                            fragment.playbackStartWallTime);
                    Toast.makeText(fragment.requireContext(),
                            "当前设备不支持此视频的音轨，播放可能没有声音，请更换片源", Toast.LENGTH_LONG).show();
                }

                // A non-null externalSourceKey is a pending subtitle selection. If applying it
                // clears the key, the list is refreshed and auto-selection is skipped. If the key
                // survives, auto-selection still runs.
                if (fragment.externalSourceKey != null) {
                    AppLog.logger.debug("[onTracksChanged] Found pending selection, applying...");
                    fragment.applyPendingSubtitleSelection();
                    if (fragment.externalSourceKey == null) {
                        LocalVideoPlayerFragment.refreshSubtitleList(fragment);
                        return;
                    }
                }
                // Once a subtitle selection has been applied, automatic choice no longer overrides
                // it.
                if (fragment.subtitleSelectionApplied) {
                    LocalVideoPlayerFragment.refreshSubtitleList(fragment);
                    return;
                }
                List<Tracks.Group> textTypeGroups = new ArrayList<>();
                for (Tracks.Group group : tracks.getGroups()) {
                    if (group.mediaTrackGroup.type == C.TRACK_TYPE_TEXT) {
                        textTypeGroups.add(group);
                    }
                }
                // A selected text track counts as Chinese when the first two characters of its
                // lowercased language are "zh", so "zh-Hant" and "zh-CN" both count. A null
                // language becomes an empty string and never matches.
                boolean alreadySelected = false;
                if (!textTypeGroups.isEmpty()) {
                    for (Tracks.Group group : textTypeGroups) {
                        for (int idx = 0; idx < group.length; idx++) {
                            if (group.isTrackSelected(idx)) {
                                String lang = group.getTrackFormat(idx).language;
                                String banner = "";
                                if (lang != null) {
                                    String lowercase = lang.toLowerCase(Locale.ROOT);
                                    banner = StringsKt.take(lowercase, 2);
                                }
                                if (StringsKt.equals(banner, "zh", false)) {
                                    alreadySelected = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (alreadySelected) {
                    LocalVideoPlayerFragment.refreshSubtitleList(fragment);
                    return;
                }
                AppLog.logger.debug("[Focus] No Chinese subtitle selected, attempting auto-selection...");
                // The outer loop runs over preferences, so an earlier preference beats an earlier
                // track. With tracks "zh-TW" then "zh-Hans", the "zh-hans" prefix picks the second
                // track before the bare "zh" prefix could pick the first. Matching is a lowercased
                // prefix test.
                List<String> preferences = CollectionsKt.listOf("zh-hans", "zh-cn", "chi", "zho", "zh");
                Tracks.Group targetGroup = null;
                int targetTrackIndex = -1;
                for (String pref : preferences) {
                    for (Tracks.Group group : textTypeGroups) {
                        int trackCount = group.length;
                        for (int index = 0; index < trackCount; index++) {
                            Format format = group.getTrackFormat(index);
                            String fmtLanguage = format.language;
                            if (fmtLanguage != null) {
                                fmtLanguage = fmtLanguage.toLowerCase(Locale.ROOT);
                            } else {
                                fmtLanguage = "";
                            }
                            if (StringsKt.startsWith(fmtLanguage, pref, false)) {
                                targetGroup = group;
                                targetTrackIndex = index;
                                break;
                            }
                        }
                        if (targetGroup != null) break;
                    }
                    if (targetGroup != null) break;
                }
                if (targetGroup != null && targetTrackIndex != -1) {
                    fragment.autoSelectingSubtitle = true;
                    AppLog.logger.info("[Binding] Auto-selecting target subtitle: " + targetGroup.getTrackFormat(targetTrackIndex).language);
                    try {
                        List<Tracks.Group> allGroups = tracks.getGroups();
                        // applySubtitleSelection takes a group index into the full group list, not
                        // into the filtered text groups. That is why the target's position is
                        // looked up in all groups.
                        int absoluteGroupIndex = allGroups.indexOf(targetGroup);
                        fragment.applySubtitleSelection(absoluteGroupIndex, targetTrackIndex);
                    } finally {
                        fragment.autoSelectingSubtitle = false;
                    }
                }
                // The subtitle list is refreshed on every path that reaches the end of the
                // subtitle logic, including when no preferred track is found.
                LocalVideoPlayerFragment.refreshSubtitleList(fragment);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Logger2 logger = AppLog.logger;
        long elapsed = SystemClock.elapsedRealtime() - fragment.playbackStartElapsed;
        // The failure line records the elapsed time, the Media3 error code and its name, the HTTP
        // status derived by the fragment, the recovery retry count, and whether a compatible-UA
        // trial was running.
        logger.error(playbackException,
                new StringBuilder("event=PLAYBACK attempt=")
                        .append(fragment.attemptId)
                        .append(" stage=failed elapsedMs=")
                        .append(elapsed)
                        .append(" code=")
                        .append(playbackException.errorCode)
                        .append("(")
                        .append(playbackException.getErrorCodeName())
                        .append(") httpStatus=")
                        .append(LocalVideoPlayerFragment.getErrorCode(playbackException))
                        .append(" retryCount=")
                        .append(fragment.recoveryRetries)
                        .append(" uaTrial=")
                        .append(fragment.pendingDeleteKey != null)
                        .toString());
        // A failure during a compatible-UA trial discards the temporary mode and clears the key,
        // so a later READY cannot commit a mode that failed.
        String discardKey = fragment.pendingDeleteKey;
        if (discardKey != null) {
            fragment.getProgressReporter().discardCompatibleMode(discardKey);
            fragment.pendingDeleteKey = null;
        }
        CoroutineJob2 episodeScope = fragment.episodeScope;
        // An episode scope that exists but is no longer active is treated as absent.
        CoroutineJob2 episodeScopeActive = (episodeScope != null && episodeScope.isActive()) ? episodeScope : null;
        // When an episode scope is active, the error is handed to EngineSwitchResume with the
        // media generation read now, or 0 without an engine session. The method returns before any
        // recovery or user message.
        if (episodeScopeActive != null) {
            LocalVideoPlayerFragment f = fragment;
            MpvBackend2 sessionRef = f.engineSession;
            int observedGen = sessionRef != null ? sessionRef.mediaGeneration : 0;
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(f.getViewLifecycleOwner()),
                    null, null,
                    new EngineSwitchResume(episodeScopeActive, fragment, observedGen, null),
                    3);
            return;
        }
        LocalVideoPlayerFragment f2 = fragment;
        // The quality-switch failure handler runs first. Recovery is tried only if it returns
        // false, and either success ends handling without showing an error.
        if (f2.handleQualityFailure(f2.qualityRepository)
                || LocalVideoPlayerFragment.tryRecover(fragment, playbackException)) {
            return;
        }
        fragment.hideLoading();
        // The exception followed by its cause chain
        List<Throwable> chain = new ArrayList<>();
        for (Throwable cause = playbackException; cause != null; cause = cause.getCause()) {
            chain.add(cause);
        }
        // Classification priority is: an SmbOperationException anywhere in the chain; then a
        // timeout; then the first IOException judged by its message; then an unknown error
        // wrapping the playback exception.
        Throwable smbOperation = null;
        for (Throwable check : chain) {
            if (check instanceof SmbOperationException) {
                smbOperation = check;
                break;
            }
        }
        LazyProvider err;
        if (smbOperation == null) {
            Throwable timeout = null;
            // The chain is walked once. Each link is checked for SmbTimeoutException, then for
            // "timeout" in its message ignoring case. The first link that meets either test is the
            // timeout cause.
            for (Throwable check : chain) {
                if (check instanceof SmbTimeoutException) {
                    timeout = check;
                    break;
                }
                String msg = check.getMessage();
                if (msg != null && StringsKt.contains(msg, "timeout", true)) {
                    timeout = check;
                    break;
                }
            }
            if (timeout != null) {
                err = new TimeoutError(timeout);
            } else {
                List<IOException> ioList = new ArrayList<>();
                for (Throwable item : chain) {
                    if (item instanceof IOException) {
                        ioList.add((IOException) item);
                    }
                }
                IOException top = ioList.isEmpty() ? null : ioList.get(0);
                if (top != null) {
                    String topMessage = top.getMessage();
                    String lower = topMessage != null ? topMessage.toLowerCase(Locale.ROOT) : "";
                    // Permission words are tested before network words. "access denied on host"
                    // becomes PermissionError, "failed to connect to host" becomes NetworkError,
                    // and a message with neither set, or a null message, becomes UnknownError for
                    // that IOException.
                    err = (!StringsKt.contains(lower, "permission", false) && !StringsKt.contains(lower, "denied", false) && !StringsKt.contains(lower, "access", false))
                            ? ((StringsKt.contains(lower, "connect", false) || StringsKt.contains(lower, "unreachable", false) || StringsKt.contains(lower, "host", false))
                            ? new NetworkError(top) : new UnknownError(top))
                            : new PermissionError(top);
                } else {
                    err = new UnknownError(playbackException);
                }
            }
        } else {
            err = new SmbError((SmbOperationException) smbOperation);
        }
        String message;
        // SMB subtypes are tested in this order and the first instanceof that matches wins. An
        // unlisted subtype shows its own message after the SMB prefix.
        if (err instanceof SmbError) {
            Throwable inner = ((SmbError) err).error;
            if (inner instanceof SmbNotFoundException) {
                message = "SMB 错误: 文件或共享不存在";
            } else if (inner instanceof SmbAccessDeniedException) {
                message = "SMB 错误: 无权访问文件";
            } else if (inner instanceof SmbAuthException) {
                message = "SMB 错误: 认证失败";
            } else if (inner instanceof SmbConnectException) {
                message = "SMB 错误: 连接失败";
            } else if (inner instanceof SmbFileException) {
                message = "SMB 错误: 文件访问错误";
            } else {
                message = "SMB 错误: " + inner.getMessage();
            }
        } else if (err instanceof TimeoutError) {
            message = "播放失败: 连接超时，请检查网络";
        } else if (err instanceof PermissionError) {
            message = "播放失败: 无权访问文件 (403)";
        } else if (err instanceof NetworkError) {
            message = "播放失败: 网络连接无法建立";
        } else if (err instanceof UnknownError) {
            // The unknown-error text always uses the top-level playback exception's message, even
            // when the wrapped cause is an IOException.
            message = "播放错误: " + playbackException.getMessage();
        } else {
            throw new androidx.fragment.app.e0_2();
        }
        // A failure message already recorded in the ExoPlayer's diagnostics session, such as one
        // set by the Dolby Vision check, takes precedence over the classified message.
        ExoPlayer ep = fragment.getExoPlayer();
        String reportedKey = null;
        if (ep != null) {
            PlaybackSession session;
            synchronized (PlayerSurfaceRegistry.lock) {
                session = (PlaybackSession) PlayerSurfaceRegistry.sessions.get(ep);
            }
            if (session != null) {
                reportedKey = session.diagnostics.failureMessage;
            }
        }
        String toShow = reportedKey != null ? reportedKey : message;
        LocalVideoPlayerFragment.onPlaybackFailed(fragment, toShow);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        LocalVideoPlayerFragment f = fragment;
        // Whether the screen should stay on depends on the playing state, so the flag is
        // recomputed on every change.
        LocalVideoPlayerFragment.updateKeepScreenFlag(f);
        if (!isPlaying) {
            LoadingStatusHolder lsh = f.segmentController;
            if (lsh != null) {
                lsh.analytics.track("player_not_playing");
                lsh.update();
            }
        }
        if (isPlaying) {
            // Playback resuming dismisses the up-next overlay, so a countdown started at the end
            // of an episode cannot fire after the user replays or seeks back.
            UpNextOverlay listener = f.episodeSwitchListener;
            if (listener != null) {
                listener.hide("playing_again");
            }
        }
        f.refreshControlVisibility();
        Player player = f.player;
        // A user pause is when the player is READY, not playing, and has play-when-ready false.
        // Buffering stalls and the ended state do not count. The pause job is cancelled and a
        // paused progress report goes out at once.
        if (!isPlaying && player != null
                && player.getPlaybackState() == Player.STATE_READY
                && !player.getPlayWhenReady()) {
            f.pSendMarginalEvent("user_pause");
            CoroutineJob job = f.pauseJob;
            if (job != null) {
                job.cancel(null);
            }
            f.pauseJob = null;
            // Report pause with isPaused=true immediately — "user-paused" signal
            QrServer reporter = f.embyReporter;
            if (reporter != null) {
                long pos = player.getCurrentPosition();
                AppLog.logger.info("[EmbyReport] user pause → progress(isPaused=true) positionMs=%d", pos);
                reporter.sendReport(EmbyReportType.PROGRESS, pos, true);
            }
        }
        if (isPlaying) {
            String path = f.currentPath;
            if (path != null && StringsKt.startsWith(path, "emby://", false)) {
                QrServer reporter = f.embyReporter;
                // With a reporter present, an unpaused progress report is sent at the fragment's
                // playback position, danmaku is stopped, and the method returns without starting
                // the report coroutine.
                if (reporter != null) {
                    long pos = f.getPlaybackPositionMs();
                    reporter.sendReport(EmbyReportType.PROGRESS, pos, false);
                    f.stopDanmaku();
                    return;
                }
                CoroutineJob existing = f.embyReportJob;
                // Without a reporter, the report coroutine is started only if no earlier job is
                // active, so repeated play events do not stack coroutines.
                if (existing == null || !existing.isActive()) {
                    LifecycleOwner viewLifecycleOwner = f.getViewLifecycleOwnerLiveData().getValue();
                    // The view lifecycle owner from the LiveData is null before the view is
                    // created and after it is destroyed. In that case no coroutine is started and
                    // the job field is left as it was.
                    if (viewLifecycleOwner != null) {
                        f.embyReportJob = CoroutineLauncher.launch(
                                LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner),
                                null, null,
                                new EmbyReportCoroutine(f, path, null, 0),
                                3);
                    }
                }
            }
        }
    }

}
