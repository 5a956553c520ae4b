/*
 * Turns media3 player callbacks into work on one LocalVideoPlayerFragment, whose public fields
 * carry the shared state: startup timing, retry flags, the one-shot seek, quality-switch requests,
 * saved track choices and report jobs. READY finishes switches, retries and user-agent trials and
 * performs the pending seek. ENDED saves progress and may open an up-next countdown for the
 * following episode. Track changes either reject video that is only DolbyVision and route into
 * recovery, or restore saved tracks and auto-select a Chinese subtitle. Errors are rolled back or
 * recovered first and otherwise become a message; per-player diagnostics are read from
 * PlayerSurfaceRegistry.controllers under its lock.
 */
package app.player2;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;
import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Job;
import kotlin.ranges.IntRange;
import java.net.SocketTimeoutException;
import app.emby.PlaybackEventType;
import app.emby.EmbyUaModeStore;
import kotlin.ranges.RangesKt;
import timber.log.Timber;
import kotlin.sequences.SequencesKt;
import app.media.util.MediaUtilsKt;
import app.module2.FallbackReason;
import app.module2.InputInfo;
import app.module2.PlayerEngineSwitcher;
import app.player.EngineType;
import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DisplaySupport;
import app.player.dolby.DolbyVisionDiagnostics;
import app.quality.QualityState;
import kotlin.collections.IntIterator;
import app.segment.store.SkipButtonController;
import app.server.QrConfigServer;
import app.settings.SuspendTaskLambda;
import app.settings.FourCaptureSuspendLambda;
import app.settings2.AppPreferences;
import app.smb.SmbAccessDeniedException;
import app.smb.SmbAuthException;
import app.smb.SmbShareNotFoundException;
import app.smb.SmbConnectException;
import app.smb.SmbException;
import app.smb.SmbListException;
import app.player2.ReadyState;
import net.DolbyVision;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import android.view.Gravity;

public final class LocalPlayerListener implements Player.Listener {
    /**
     * The listener keeps no state of its own; every callback reads and writes this fragment's
     * fields, so it sees whatever the fragment last stored.
     */
    public final LocalVideoPlayerFragment fragment;

    public LocalPlayerListener(LocalVideoPlayerFragment localVideoPlayerFragment) {
        this.fragment = localVideoPlayerFragment;
    }

    /**
     * Logs only. The +ms value counts from fragment.playbackStartElapsed on the elapsedRealtime
     * clock, and lastPosition is printed as the epoch tag that the other StartupTrace lines also
     * use.
     */
    @Override
    public final void onIsLoadingChanged(boolean z) {
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.fragment.playbackStartElapsed;
        Timber.i("[StartupTrace][+" + jElapsedRealtime + "ms][epoch=" + this.fragment.lastPosition + "] isLoading=" + z);
    }

    /**
     * Runs once per batch after the individual callbacks. containsAny matches the media3 event
     * constants for tracks (2), playback state (4), is-playing (7), player error (10), position
     * discontinuity (11) and video size (25), so logPlayerStage runs at most once per batch even
     * when several of these fire together.
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
        if (events.containsAny(4, 7, 11, 2, 10, 25)) {
            LocalVideoPlayerFragment.logPlayerStage(this.fragment, "events");
        }
    }

    /**
     * Both helpers read the player flags from the fragment, so they are re-run whenever the
     * play/pause intent changes, not only on state changes.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        LocalVideoPlayerFragment.updateKeepScreenOn(this.fragment);
        this.fragment.updateControlVisibility();
    }

    /**
     * State 3 is media3's READY and 4 is ENDED; other states only refresh keep-screen-on, the skip
     * button and the logs. READY completes pending quality switches, retries, user-agent trials
     * and the startup seek, and ENDED drives auto-next.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        SkipButtonController skipButtonController;
        LocalVideoPlayerFragment.updateKeepScreenOn(this.fragment);
        // Any state other than READY hides the segment skip button through the same
        // "player_not_playing" signal that onIsPlayingChanged sends; the signal is emitted before
        // updateButton runs.
        if (i != 3 && (skipButtonController = this.fragment.mediaResolver) != null) {
            skipButtonController.segmentFlow.emit("player_not_playing");
            skipButtonController.updateButton();
        }
        // The same elapsed value feeds both the structured PLAYBACK line and the StartupTrace
        // line, so both report the identical offset.
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.fragment.playbackStartElapsed;
        Timber.i("event=PLAYBACK attempt=%s stage=state state=%d elapsedMs=%d", this.fragment.attemptId, Integer.valueOf(i), Long.valueOf(jElapsedRealtime));
        Timber.Forest logger = Timber.Forest;
        StringBuilder sb = new StringBuilder("[StartupTrace][+");
        sb.append(jElapsedRealtime);
        sb.append("ms][epoch=");
        sb.append(this.fragment.lastPosition);
        sb.append("] playbackState=");
        sb.append(i);
        sb.append(" isLoading=");
        Player player = this.fragment.player;
        // A null player prints as "null" instead of failing, because StringBuilder.append(Object)
        // accepts null.
        sb.append(player != null ? Boolean.valueOf(player.isLoading()) : null);
        sb.append(" playWhenReady=");
        Player player2 = this.fragment.player;
        sb.append(player2 != null ? Boolean.valueOf(player2.getPlayWhenReady()) : null);
        logger.i(sb.toString());
        if (i == 3) {
            // A non-null episodePanel is a quality switch request in flight. Reaching READY means
            // the switched source has loaded, so the request and hasFallback are cleared and the
            // quality panel is redrawn.
            if (this.fragment.episodePanel != null) {
                QualityState qualityState = this.fragment.qualityState;
                Player player3 = this.fragment.player;
                // Position falls back to 0 when the player is gone; it is only used for the log
                // line.
                Long position = player3 != null ? player3.getCurrentPosition() : 0L;
                Player player4 = this.fragment.player;
                Timber.i("[BaiduQuality] switch ready selected=%s position=%d playing=%s", qualityState != null ? qualityState.selected : null, position, player4 != null ? Boolean.valueOf(player4.getPlayWhenReady()) : null);
                this.fragment.episodePanel = null;
                this.fragment.hasFallback = false;
                this.fragment.updateQualityPanel();
            }
            // Readiness ends the loading view and clears the retry flag.
            this.fragment.hideLoading();
            this.fragment.isRetrying = false;
            LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
            // A non-null currentSessionId marks a compatible user-agent trial, and reaching READY
            // shows the mode works for that source. remove returns true only when the id was still
            // in the temporary compatibleSources set, so persistCompatibleMode runs at most once
            // per trial; the id is cleared either way.
            String str = localVideoPlayerFragment.currentSessionId;
            if (str != null) {
                Timber.i("[Recovery] Compatible-UA trial succeeded, persisting for sourceId=".concat(str));
                EmbyUaModeStore playbackRepository = localVideoPlayerFragment.getPlaybackRepository();
                if (playbackRepository.compatibleSources.remove(str)) {
                    Timber.i("[EmbyUA] Temporary compatible mode COMMITTED for source: " + str);
                    playbackRepository.persistCompatibleMode(str);
                }
                localVideoPlayerFragment.currentSessionId = null;
            }
            // lastKnownPosition is a one-shot start position. It is applied on the first READY and
            // zeroed, so later READY transitions, such as the one that follows this seek, do not
            // jump back. With no player it stays set for a later READY.
            long j = this.fragment.lastKnownPosition;
            if (j > 0) {
                Player player3 = this.fragment.player;
                if (player3 != null) {
                    Timber.i("LocalVideoPlayerFragment: Seeking to startPosition=" + j + " ms");
                    player3.seekTo(this.fragment.lastKnownPosition);
                    this.fragment.lastKnownPosition = 0L;
                    return;
                }
                return;
            }
            return;
        }
        // Only ENDED continues past here; every other state stops after the bookkeeping above.
        if (i != 4) {
            return;
        }
        // Progress is saved and reported as "ended" before any auto-next check, so this happens
        // even when auto-next is off or no next episode exists.
        this.fragment.hideLoading();
        this.fragment.saveProgress("ended");
        this.fragment.reportPlaybackState("ended");
        // Without an attached context the preferences cannot be read, so auto-next is skipped.
        Context context = this.fragment.getContext();
        if (context == null) {
            return;
        }
        if (!((Boolean) new AppPreferences(context).get(AppPreferences.AUTO_NEXT_ENABLED)).booleanValue()) {
            Timber.i("[AutoNext] skip: disabled in settings");
            return;
        }
        // Auto-next needs the loaded episode list, which only a ReadyState pending request holds;
        // any other state logs its class name and stops.
        app.state.EpisodePanelState readyState = this.fragment.pendingRequest;
        if (!(readyState instanceof ReadyState)) {
            Timber.i("[AutoNext] skip: episode panel not ready state=%s", readyState.getClass().getSimpleName());
            return;
        }
        ReadyState episodeState = (ReadyState) readyState;
        String currentEpisodeId = episodeState.currentEpisodeId;
        List episodes = episodeState.episodes;
        // While a switch is in progress another episode is already loading, so no second one is
        // queued.
        if (episodeState.isSwitching) {
            Timber.i("[AutoNext] skip: switching in progress");
            return;
        }
        // pendingItem is set when the overlay is opened below. A non-null value means an up-next
        // is already pending, so the running countdown is kept and not restarted.
        UpNextOverlay upNextOverlay = this.fragment.introSkipper;
        if (upNextOverlay != null && upNextOverlay.pendingItem != null) {
            return;
        }
        // Finds the playing episode by mediaId; the first match wins when ids repeat.
        EpisodeItem current = null;
        for (Object obj : episodes) {
            if (Objects.equals(((EpisodeItem) obj).mediaId, currentEpisodeId)) {
                current = (EpisodeItem) obj;
                break;
            }
        }
        // Next episode of the same season, else the first episode of a later season
        EpisodeItem nextEpisode = null;
        // Without a current episode or its episodeNumber nothing is chosen, and the "no next
        // episode" branch logs.
        if (current != null && current.episodeNumber != null) {
            int currentNumber = current.episodeNumber;
            Integer season = current.seasonNumber;
            // Same-season candidates exclude the current mediaId. Objects.equals lets a null
            // seasonNumber match other episodes whose season is also null.
            ArrayList sameSeason = new ArrayList();
            for (Object obj : episodes) {
                EpisodeItem episode = (EpisodeItem) obj;
                if (Objects.equals(episode.seasonNumber, season) && !Objects.equals(episode.mediaId, current.mediaId)) {
                    sameSeason.add(obj);
                }
            }
            ArrayList later = new ArrayList();
            for (Object obj : sameSeason) {
                Integer number = ((EpisodeItem) obj).episodeNumber;
                // A null episodeNumber maps to Integer.MIN_VALUE, so unnumbered episodes never
                // count as later.
                if ((number != null ? number.intValue() : Integer.MIN_VALUE) > currentNumber) {
                    later.add(obj);
                }
            }
            // Keeps the lowest number above the current one, and the strict comparison keeps the
            // first of equal numbers. Example: current S1E3 with S1E5 and S1E4 in the list gives
            // later = [E5, E4], and E4 wins because 4 < 5.
            int lowestNumber = Integer.MAX_VALUE;
            for (Object obj : later) {
                Integer number = ((EpisodeItem) obj).episodeNumber;
                int value = number != null ? number.intValue() : Integer.MAX_VALUE;
                if (nextEpisode == null || lowestNumber > value) {
                    nextEpisode = (EpisodeItem) obj;
                    lowestNumber = value;
                }
            }
            // Moving to a later season is tried only when the current season is a positive number,
            // so season 0 or an unknown season stops here. Later-season candidates must have an
            // episodeNumber.
            if (nextEpisode == null && season != null && season.intValue() > 0) {
                ArrayList laterSeasons = new ArrayList();
                for (Object obj : episodes) {
                    EpisodeItem episode = (EpisodeItem) obj;
                    if (episode.seasonNumber != null && episode.seasonNumber.intValue() > season.intValue() && episode.episodeNumber != null) {
                        laterSeasons.add(obj);
                    }
                }
                // The comparator orders by SwitchLambda(5) first and by SwitchLambda(6) on ties.
                // The loop keeps the smallest element, and the first one when two compare equal.
                Comparator comparator = ComparisonsKt.compareBy(new SwitchLambda(5), new SwitchLambda(6));
                for (Object obj : laterSeasons) {
                    if (nextEpisode == null || comparator.compare(nextEpisode, obj) > 0) {
                        nextEpisode = (EpisodeItem) obj;
                    }
                }
            }
        }
        // This second lookup repeats the search for the current episode only to log its season and
        // episode numbers and the list size.
        if (nextEpisode == null) {
            EpisodeItem episodeItem = null;
            for (Object obj : episodes) {
                if (Objects.equals(((EpisodeItem) obj).mediaId, currentEpisodeId)) {
                    episodeItem = (EpisodeItem) obj;
                    break;
                }
            }
            Timber.i("[AutoNext] no next episode current=S%sE%s found=%s total=%d", episodeItem != null ? episodeItem.seasonNumber : null, episodeItem != null ? episodeItem.episodeNumber : null, Boolean.valueOf(episodeItem != null), Integer.valueOf(episodes.size()));
            return;
        }
        String mediaId = nextEpisode.mediaId;
        Integer episodeNumber = nextEpisode.episodeNumber;
        Integer seasonNumber = nextEpisode.seasonNumber;
        Timber.Forest logger2 = Timber.Forest;
        // The choice is logged even when there is no overlay; in that case nothing is shown.
        logger2.i("[AutoNext] up next shown S%sE%s mediaId=%s sourceType=%s", seasonNumber, episodeNumber, mediaId, nextEpisode.sourceType);
        UpNextOverlay overlay = this.fragment.introSkipper;
        // Any previous countdown job is cancelled first so two timers do not run at once. Then
        // pendingItem and a 5-second count are stored before the text is built from them.
        if (overlay != null) {
            Button playNowButton = overlay.playNowButton;
            Context overlayContext = overlay.context;
            View overlayView = overlay.panel;
            kotlinx.coroutines.Job countdownJob = overlay.countdownTimer;
            if (countdownJob != null) {
                countdownJob.cancel((java.util.concurrent.CancellationException) null);
            }
            overlay.pendingItem = nextEpisode;
            overlay.countdownSeconds = 5;
            // The season/episode code is built only when episodeNumber is known. A blank title is
            // dropped, and filterNotNull removes the missing parts before joining with " · ", with
            // no limit on the part count. An untitled episode therefore shows the code alone, and
            // an episode with no number shows its title alone.
            String episodeCode = episodeNumber != null ? overlayContext.getString(R.string.up_next_episode_code, seasonNumber, episodeNumber) : null;
            TextView titleView = overlay.titleView;
            String title = nextEpisode.title;
            titleView.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{episodeCode, StringsKt.isBlank(title) ? null : title}), " \u00b7 ", "", "", -1, "...", null));
            playNowButton.setText(overlayContext.getString(R.string.up_next_play_now_countdown, Integer.valueOf(overlay.countdownSeconds)));
            // The overlay is made visible, raised above sibling views, and the play-now button
            // takes focus so key input goes to it.
            overlayView.setVisibility(View.VISIBLE);
            overlayView.bringToFront();
            playNowButton.requestFocus();
            logger2.i("[AutoNext][UI] show S%sE%s mediaId=%s countdown=%ds", seasonNumber, episodeNumber, mediaId, Integer.valueOf(overlay.countdownSeconds));
            // The countdown coroutine is launched in the scope held by overlay.lifecycleOwner. Its
            // Job is stored in countdownTimer so that a later call can cancel it.
            overlay.countdownTimer = kotlinx.coroutines.BuildersKt.launch(overlay.lifecycleOwner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(overlay, null, 18));
        }
    }

    /**
     * Marks the first frame and starts the deferred subtitle scan, then handles the engine notice.
     * On the MPV engine a compatibility label is shown once; otherwise the ExoPlayer diagnostics
     * decide whether a base-layer fallback is reported.
     */
    @Override
    public final void onRenderedFirstFrame() {
        long elapsed = SystemClock.elapsedRealtime() - this.fragment.playbackStartElapsed;
        Timber.Forest logger = Timber.Forest;
        logger.i("event=PLAYBACK attempt=%s stage=first_frame elapsedMs=%d", this.fragment.attemptId, Long.valueOf(elapsed));
        logger.i(new StringBuilder("[StartupTrace][+").append(elapsed).append("ms][epoch=").append(this.fragment.lastPosition).append("] renderedFirstFrame").toString());
        // firstFrameRendered is set before the deferred subtitle scan is scheduled with the reason
        // "first_frame".
        this.fragment.firstFrameRendered = true;
        this.fragment.scheduleDeferredSubtitleScan("first_frame");
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        PlayerEngineSwitcher playerEngineSwitcher = localVideoPlayerFragment.playbackController;
        // Without a playbackController the engine checks are skipped; the first-frame flag and the
        // subtitle scan have already run.
        if (playerEngineSwitcher == null) {
            return;
        }
        if (playerEngineSwitcher.getActiveEngine() == EngineType.MPV) {
            // resumeOnRetry serves here as a shown-once flag. It is set before the label appears,
            // so later first frames on MPV return early.
            if (localVideoPlayerFragment.resumeOnRetry) {
                return;
            }
            localVideoPlayerFragment.resumeOnRetry = true;
            View view = localVideoPlayerFragment.getView();
            // The label is added directly to the fragment's root view, which must be a
            // FrameLayout. Any other root skips the label, but resumeOnRetry stays set.
            FrameLayout frameLayout = view instanceof FrameLayout ? (FrameLayout) view : null;
            if (frameLayout == null) {
                return;
            }
            FrameLayout layout = frameLayout;
            TextView textView = localVideoPlayerFragment.compatLabelView;
            TextView textView2 = textView;
            // The label view is created once and cached in compatLabelView; later calls reuse it.
            if (textView == null) {
                TextView textView3 = new TextView(layout.getContext());
                textView3.setText("\u675c\u6bd4\u89c6\u754c \u00b7 \u517c\u5bb9\u89e3\u7801");
                textView3.setTextSize(20.0f);
                // White text (-1 as ARGB) with an opaque black shadow (-16777216) keeps the label
                // readable over video.
                textView3.setTextColor(-1);
                textView3.setShadowLayer(4.0f, 0.0f, 1.0f, -16777216);
                // The padding is 24 dp converted to pixels; at a density of 2.0 that is 48 px on
                // each side.
                int i = (int) (24 * textView3.getResources().getDisplayMetrics().density);
                textView3.setPadding(i, i, i, i);
                layout.addView(textView3, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.START));
                localVideoPlayerFragment.compatLabelView = textView3;
                textView2 = textView3;
            }
            // Cancelling the running animation and resetting alpha lets a reused label fade again
            // from full opacity. It stays for 3000 ms, fades over 400 ms, and HideViewRunnable
            // runs when the fade ends.
            textView2.animate().cancel();
            textView2.setAlpha(1.0f);
            textView2.setVisibility(View.VISIBLE);
            textView2.animate().alpha(0.0f).setStartDelay(3000L).setDuration(400L).withEndAction(new HideViewRunnable(textView2, 0)).start();
            logger.i("[EngineRoute] compat decode label shown");
            return;
        }
        // On the non-MPV path nothing is reported without an ExoPlayer, registered diagnostics or
        // a known baseLayerProfile.
        ExoPlayer exoPlayer = localVideoPlayerFragment.getExoPlayer();
        if (exoPlayer == null) {
            return;
        }
        DiagnosticsHolder holder;
        // The diagnostics map is read under PlayerSurfaceRegistry.lock. Every other lookup of it in this
        // class does the same.
        synchronized (PlayerSurfaceRegistry.lock) {
            holder = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(exoPlayer);
        }
        Number profile = holder != null ? holder.diagnostics.baseLayerProfile : null;
        if (profile == null) {
            return;
        }
        int profileValue = profile.intValue();
        // A negative profile is treated as unknown and logged as "unknown".
        Integer displayId = profileValue >= 0 ? Integer.valueOf(profileValue) : null;
        // If any reason in PlayerEngineSwitcher.fallbackReasons has already been reported, the
        // event is neither logged nor reported again. An empty fallbackReasons skips the loop.
        if (!(((Iterable) PlayerEngineSwitcher.fallbackReasons) instanceof Collection) || !((Collection) PlayerEngineSwitcher.fallbackReasons).isEmpty()) {
            for (Object fallbackReason : (Iterable) PlayerEngineSwitcher.fallbackReasons) {
                if (playerEngineSwitcher.reportedReasons.contains((FallbackReason) fallbackReason)) {
                    return;
                }
            }
        }
        // The notice is shown for profile 5, or for profile 10 only when routeInfo's
        // blCompatibilityId is 0. Example: profile 10 with blCompatibilityId 1 logs notice=false
        // and reports nothing. Unknown profiles also give false.
        boolean showNotice = true;
        if (displayId == null || displayId.intValue() != 5) {
            InputInfo panelItem;
            showNotice = displayId != null && displayId.intValue() == 10 && (panelItem = playerEngineSwitcher.routeInfo) != null && panelItem.blCompatibilityId != null && panelItem.blCompatibilityId.intValue() == 0;
        }
        Timber.Forest engineLogger = Timber.Forest;
        // Timber's tag applies only to the next log call on Timber.Forest.
        engineLogger.tag("EngineSwitch");
        Object[] objArr = new Object[2];
        objArr[0] = displayId == null ? "unknown" : displayId;
        objArr[1] = Boolean.valueOf(showNotice);
        engineLogger.i("[EngineRoute] event=BASE_LAYER_FALLBACK profile=%s notice=%s", objArr);
        if (showNotice) {
            playerEngineSwitcher.reportFallbackReason(FallbackReason.MPV_UNAVAILABLE);
        }
    }

    /**
     * First decides whether the new tracks leave video unplayable. str is non-null only when every
     * video track is DolbyVision, none is selected or supported, and the diagnostics hold a
     * fallbackReason afterwards. A non-null str leads to quality rollback, recovery or stopping;
     * otherwise saved track choices are restored and the audio and subtitle checks run.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player player = this.fragment.player;
        if (player != null) {
            // Diagnostics are kept per ExoPlayer instance in PlayerSurfaceRegistry.controllers;
            // any other Player type skips the video check.
            ExoPlayer exoPlayer = player instanceof ExoPlayer ? (ExoPlayer) player : null;
            String str;
            if (exoPlayer == null) {
                str = null;
            } else {
                DiagnosticsHolder holder;
                synchronized (PlayerSurfaceRegistry.lock) {
                    holder = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(exoPlayer);
                }
                if (holder == null) {
                    str = null;
                } else {
                    DolbyVisionDiagnostics diagnostics = holder.diagnostics;
                    ImmutableList groups = tracks.getGroups();
                    ArrayList videoGroups = new ArrayList();
                    for (Object obj : groups) {
                        // Track type 2 is video in media3's track type constants; audio (1) and
                        // text (3) are used further down.
                        if (((Tracks.Group) obj).getType() == 2) {
                            videoGroups.add(obj);
                        }
                    }
                    // Video that is only Dolby Vision with no selected or supported track
                    Format rejectedFormat = null;
                    // With no video groups at all, for example audio-only media, nothing is
                    // rejected.
                    if (!videoGroups.isEmpty()) {
                        // Video counts as usable if any group is selected or, failing that, if any
                        // single track is supported by a renderer. The labelled break leaves both
                        // loops at the first supported track.
                        boolean anyUsable = false;
                        for (Object obj : videoGroups) {
                            if (((Tracks.Group) obj).isSelected()) {
                                anyUsable = true;
                                break;
                            }
                        }
                        if (!anyUsable) {
                            videoSearch:
                            for (Object obj : videoGroups) {
                                Tracks.Group group = (Tracks.Group) obj;
                                for (int t = 0; t < group.length; t++) {
                                    if (group.isTrackSupported(t)) {
                                        anyUsable = true;
                                        break videoSearch;
                                    }
                                }
                            }
                        }
                        if (!anyUsable) {
                            // Rejection requires every video track format, across all groups, to
                            // parse as DolbyVision; a single other track is enough to skip it. The
                            // first format stands for the whole set in the diagnostics.
                            ArrayList formats = new ArrayList();
                            for (Object obj : videoGroups) {
                                Tracks.Group group = (Tracks.Group) obj;
                                for (int t = 0; t < group.length; t++) {
                                    formats.add(group.getTrackFormat(t));
                                }
                            }
                            Format first = (Format) CollectionsKt.firstOrNull((List) formats);
                            if (first != null) {
                                boolean allDolbyVision = true;
                                for (Object obj : formats) {
                                    Format candidate = (Format) obj;
                                    if (!DolbyVision.parseDolbyVision(candidate.sampleMimeType, candidate.codecs).isDolbyVision) {
                                        allDolbyVision = false;
                                        break;
                                    }
                                }
                                if (allDolbyVision) {
                                    rejectedFormat = first;
                                }
                            }
                        }
                    }
                    if (rejectedFormat != null) {
                        // The reason prefers the parser's own conflict text. Otherwise it depends
                        // on outputSupport: UNSUPPORTED gives OUTPUT_DOLBY_VISION_UNSUPPORTED, and
                        // any other value gives NO_COMPATIBLE_DV_DECODER.
                        String reason = DolbyVision.parseDolbyVision(rejectedFormat.sampleMimeType, rejectedFormat.codecs).conflict;
                        if (reason == null) {
                            if (diagnostics.outputSupport == DisplaySupport.UNSUPPORTED) {
                                reason = "OUTPUT_DOLBY_VISION_UNSUPPORTED";
                            } else {
                                reason = "NO_COMPATIBLE_DV_DECODER";
                            }
                        }
                        // rejectFormat records the chosen format and reason, and logEvent writes a
                        // FAILURE line saying that track selection stops.
                        diagnostics.rejectFormat(rejectedFormat, reason);
                        ImmutableList allGroups = tracks.getGroups();
                        // Counts the video groups for the log line; the check throws if the int
                        // counter wraps below zero.
                        int videoGroupCount = 0;
                        for (Object obj : allGroups) {
                            if (((Tracks.Group) obj).getType() == 2 && ++videoGroupCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        diagnostics.logEvent("FAILURE", "stage=TRACK_SELECTION reason=" + reason + " videoSelected=false videoSupported=false videoGroups=" + videoGroupCount + " next=STOP", false);
                        // str takes the diagnostics' fallbackReason after rejectFormat, not the
                        // reason computed here. If it is still null, the normal track handling
                        // below runs.
                        str = diagnostics.fallbackReason;
                    } else {
                        str = null;
                    }
                }
            }
            if (str != null) {
                LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
                // A pending quality switch takes priority. The request is taken off the fragment,
                // playback stops, and FourCaptureSuspendLambda handles it with the current
                // sourceUrl in the view lifecycle scope; no recovery or message follows here.
                QualitySwitchRequest qualitySwitchRequest = localVideoPlayerFragment.episodePanel;
                if (qualitySwitchRequest != null) {
                    String sourceUrl = localVideoPlayerFragment.sourceUrl;
                    localVideoPlayerFragment.episodePanel = null;
                    player.stop();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new FourCaptureSuspendLambda(this.fragment, player, sourceUrl, qualitySwitchRequest, null, 21));
                    return;
                }
                // Recovery runs only when allowErrorRecovery is set, with a PlaybackException
                // whose message is the fallback reason and whose code 4005 is in media3's decoding
                // range. If recovery is not allowed or declines, playback stops, loading is hidden
                // and the reason goes to playSource with false. A successful recovery returns with
                // nothing else done.
                if (!localVideoPlayerFragment.allowErrorRecovery || !LocalVideoPlayerFragment.recoverFromPlaybackError(localVideoPlayerFragment, new PlaybackException(str, null, 4005))) {
                    Timber.w("[VideoDiag][epoch=%s] unsupported Dolby Vision video; stopping audio-only playback", this.fragment.lastPosition);
                    player.stop();
                    this.fragment.hideLoading();
                    this.fragment.playSource(str, false);
                    return;
                }
            } else {
                LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
                // requestHeaders holds saved track choices, with track types (ints) as keys and
                // TrackChoice values. They are re-applied only once audio (1) or text (3) groups
                // appear, and the map is cleared first, so the callback raised by the new
                // parameters does not restore them again.
                Map map = localVideoPlayerFragment.requestHeaders;
                if (map != null) {
                    ImmutableList groups2 = tracks.getGroups();
                    boolean z = false;
                    if (!groups2.isEmpty()) {
                        Iterator it2 = groups2.iterator();
                        while (it2.hasNext()) {
                            int type = ((Tracks.Group) it2.next()).getType();
                            if (type == 1 || type == 3) {
                                z = true;
                                break;
                            }
                        }
                    }
                    if (z) {
                        localVideoPlayerFragment.requestHeaders = null;
                        // All overrides go into one builder made from the current parameters and
                        // are applied with a single setTrackSelectionParameters call at the end.
                        TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                        TrackSelectionParameters.Builder builderBuildUpon = trackSelectionParameters.buildUpon();
                        for (Map.Entry entr : (Set<Map.Entry>) map.entrySet()) {
                            int iIntValue = ((Number) entr.getKey()).intValue();
                            TrackChoice trackChoice = (TrackChoice) entr.getValue();
                            // Types that are disabled in the current parameters are left alone.
                            if (!trackSelectionParameters.disabledTrackTypes.contains(Integer.valueOf(iIntValue))) {
                                Iterable groups3 = tracks.getGroups();
                                ArrayList arrayList = new ArrayList();
                                for (Object obj : groups3) {
                                    if (((Tracks.Group) obj).getType() == iIntValue) {
                                        arrayList.add(obj);
                                    }
                                }
                                // The candidates are every renderer-supported track of that type,
                                // flattened in group order into (group, track index) pairs.
                                // Unsupported tracks are left out, so ordinal counts supported
                                // tracks only.
                                ArrayList arrayList2 = new ArrayList();
                                Iterator it3 = arrayList.iterator();
                                while (it3.hasNext()) {
                                    Tracks.Group group = (Tracks.Group) it3.next();
                                    IntRange range = RangesKt.until(0, group.length);
                                    ArrayList arrayList3 = new ArrayList();
                                    Iterator it4 = range.iterator();
                                    while (it4.hasNext()) {
                                        Integer numValueOf = Integer.valueOf(((IntIterator) it4).nextInt());
                                        if (group.isTrackSupported(numValueOf.intValue())) {
                                            arrayList3.add(numValueOf);
                                        }
                                    }
                                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                                    Iterator it5 = arrayList3.iterator();
                                    while (it5.hasNext()) {
                                        Number number = (Number) it5.next();
                                        arrayList4.add(new Pair(group, Integer.valueOf(number.intValue())));
                                    }
                                    CollectionsKt.addAll(arrayList2, arrayList4);
                                }
                                // Match order: the candidate at trackChoice.ordinal if
                                // matchesTrackFormat accepts it, else the first candidate it
                                // accepts, else the first whose format language equals
                                // trackChoice.language. Example: candidates [(g0,0),(g0,1),(g1,0)]
                                // with ordinal 2 try (g1,0) first; an ordinal past the end gives
                                // null from getOrNull and falls through.
                                int i2 = trackChoice.ordinal;
                                String str7 = trackChoice.language;
                                Pair keyValuePair = (Pair) CollectionsKt.getOrNull(arrayList2, i2);
                                Pair keyValuePair2 = (keyValuePair == null || !MediaUtilsKt.matchesTrackFormat(trackChoice, keyValuePair)) ? null : keyValuePair;
                                if (keyValuePair2 == null) {
                                    Iterator it6 = arrayList2.iterator();
                                    while (it6.hasNext()) {
                                        Pair candidate = (Pair) it6.next();
                                        if (MediaUtilsKt.matchesTrackFormat(trackChoice, candidate)) {
                                            keyValuePair2 = candidate;
                                            break;
                                        }
                                    }
                                    // A null saved language makes this last pass match nothing.
                                    if (keyValuePair2 == null) {
                                        Iterator it7 = arrayList2.iterator();
                                        while (true) {
                                            if (it7.hasNext()) {
                                                Object next2 = it7.next();
                                                Pair keyValuePair3 = (Pair) next2;
                                                if (str7 != null && Objects.equals(((Tracks.Group) keyValuePair3.getFirst()).getTrackFormat(((Number) keyValuePair3.getSecond()).intValue()).language, str7)) {
                                                    keyValuePair2 = (Pair) next2;
                                                    break;
                                                }
                                            } else {
                                                keyValuePair2 = null;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (keyValuePair2 != null) {
                                    Tracks.Group group2 = (Tracks.Group) keyValuePair2.getFirst();
                                    int iIntValue2 = ((Number) keyValuePair2.getSecond()).intValue();
                                    // The override selects exactly the one chosen track within its
                                    // group's TrackGroup; a choice with no match adds no override.
                                    builderBuildUpon.addOverride(new TrackSelectionOverride(group2.getMediaTrackGroup(), CollectionsKt.listOf(Integer.valueOf(iIntValue2))));
                                    Timber.i("[BaiduQuality] track restored type=%d language=%s ordinal=%d", Integer.valueOf(iIntValue), str7, Integer.valueOf(trackChoice.ordinal));
                                }
                            }
                        }
                        player.setTrackSelectionParameters(builderBuildUpon.build());
                    }
                }
                // The settings panel gets every track update that reaches this point, before the
                // subtitle guard below.
                AudioTrackPanel settingsPanel = this.fragment.settingsPanel;
                if (settingsPanel != null) {
                    settingsPanel.updateTracks(tracks);
                }
                // autoSelectingSubtitle is true while selectSubtitleTrack runs below. Any
                // onTracksChanged that arrives during that call skips the diagnostics and subtitle
                // logic, so the logic does not recurse.
                if (!this.fragment.autoSelectingSubtitle) {
                    Iterable groups4 = tracks.getGroups();
                    ArrayList arrayList5 = new ArrayList();
                    for (Object obj2 : groups4) {
                        // Despite the arrayList5 name these are the audio groups (type 1). Each of
                        // their tracks is logged with its format and its support and selection
                        // flags.
                        if (((Tracks.Group) obj2).getType() == 1) {
                            arrayList5.add(obj2);
                        }
                    }
                    LocalVideoPlayerFragment localVideoPlayerFragment2 = this.fragment;
                    Iterator it8 = arrayList5.iterator();
                    int i3 = 0;
                    while (it8.hasNext()) {
                        Object next3 = it8.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Tracks.Group group4 = (Tracks.Group) next3;
                        int i5 = group4.length;
                        int i6 = 0;
                        while (i6 < i5) {
                            Format trackFormat = group4.getTrackFormat(i6);
                            Timber.Forest logger = Timber.Forest;
                            Object[] objArr = new Object[8];
                            objArr[0] = localVideoPlayerFragment2.lastPosition;
                            objArr[1] = Integer.valueOf(i3);
                            objArr[2] = Integer.valueOf(i6);
                            objArr[3] = trackFormat.sampleMimeType;
                            objArr[4] = trackFormat.channelCount;
                            objArr[5] = trackFormat.sampleRate;
                            objArr[6] = Boolean.valueOf(group4.isTrackSupported(i6));
                            objArr[7] = Boolean.valueOf(group4.isTrackSelected(i6));
                            logger.i("[AudioDiag][epoch=%s] group=%d track=%d mime=%s channels=%d sampleRate=%d supported=%s selected=%s", objArr);
                            i6++;
                        }
                        i3 = i4;
                    }
                    // When audio groups exist but no track in any of them is supported, a long
                    // toast with a fixed message warns the user. isBuffering is reused as a
                    // once-only guard: the toast appears only while it is false, and it is set
                    // here.
                    if (!arrayList5.isEmpty()) {
                        boolean anySupported = false;
                        audioSearch:
                        for (Object obj : arrayList5) {
                            Tracks.Group group5 = (Tracks.Group) obj;
                            for (int t = 0; t < group5.length; t++) {
                                if (group5.isTrackSupported(t)) {
                                    anySupported = true;
                                    break audioSearch;
                                }
                            }
                        }
                        if (!anySupported) {
                            LocalVideoPlayerFragment localVideoPlayerFragment3 = this.fragment;
                            if (!localVideoPlayerFragment3.isBuffering) {
                                localVideoPlayerFragment3.isBuffering = true;
                                Timber.w("[AudioDiag][epoch=%s] no supported audio track; notifying user", localVideoPlayerFragment3.lastPosition);
                                Toast.makeText(this.fragment.requireContext(), "当前设备不支持此视频的音轨，播放可能没有声音，请更换片源", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // A pending external subtitle choice is applied first. If applying it clears
                    // pendingExternalTrackId, the menu is refreshed and auto-selection is skipped;
                    // otherwise the auto-selection below still runs.
                    if (this.fragment.pendingExternalTrackId != null) {
                        Timber.d("[onTracksChanged] Found pending selection, applying...");
                        this.fragment.applyPendingSubtitleSelection();
                        if (this.fragment.pendingExternalTrackId == null) {
                            LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment);
                            return;
                        }
                    }
                    // autoPlayPending also skips auto-selection and only refreshes the menu.
                    if (this.fragment.autoPlayPending) {
                        LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment);
                        return;
                    }
                    // Collects the text groups (type 3). If any selected text track has a language
                    // whose first two lowercase letters are "zh", the current choice is kept.
                    // Example: "zh-Hant" gives "zh" and stops here; "chi" gives "ch" and does not.
                    Iterable groups5 = tracks.getGroups();
                    ArrayList arrayList6 = new ArrayList();
                    Iterator it11 = groups5.iterator();
                    while (it11.hasNext()) {
                        Object next5 = it11.next();
                        if (((Tracks.Group) next5).getType() == 3) {
                            arrayList6.add(next5);
                        }
                    }
                    if (!arrayList6.isEmpty()) {
                        Iterator it12 = arrayList6.iterator();
                        while (it12.hasNext()) {
                            Tracks.Group group6 = (Tracks.Group) it12.next();
                            IntRange range3 = RangesKt.until(0, group6.length);
                            if (!(((Object) range3) instanceof Collection) || !((Collection) (Object) range3).isEmpty()) {
                                Iterator it13 = range3.iterator();
                                while (it13.hasNext()) {
                                    int iNextInt = ((IntIterator) it13).nextInt();
                                    if (group6.isTrackSelected(iNextInt)) {
                                        String str9 = group6.getTrackFormat(iNextInt).language;
                                        String prefix;
                                        if (str9 != null) {
                                            String lowerCase = str9.toLowerCase(Locale.ROOT);
                                            prefix = StringsKt.take(lowerCase, 2);
                                        } else {
                                            prefix = "";
                                        }
                                        if (prefix.equals("zh")) {
                                            LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Timber.d("[Focus] No Chinese subtitle selected, attempting auto-selection...");
                    // The preference order matters: each code is tried against every text track
                    // before the next code, so a "zh-hans" track anywhere wins over an earlier
                    // "zh-cn" track. Matching is a prefix test on the lowercased language, so
                    // "zh-CN" matches "zh-cn"; a null language becomes empty and matches nothing.
                    List listOf = CollectionsKt.listOf((Object[]) new String[]{"zh-hans", "zh-cn", "chi", "zho", "zh"});
                    Tracks.Group group7 = null;
                    int trackIndex = -1;
                    subtitleSearch:
                    for (Object code : listOf) {
                        String str10 = (String) code;
                        Iterator it15 = arrayList6.iterator();
                        while (it15.hasNext()) {
                            Tracks.Group group8 = (Tracks.Group) it15.next();
                            int i7 = group8.length;
                            for (int i8 = 0; i8 < i7; i8++) {
                                String str11 = group8.getTrackFormat(i8).language;
                                String lowerCase;
                                if (str11 != null) {
                                    lowerCase = str11.toLowerCase(Locale.ROOT);
                                } else {
                                    lowerCase = "";
                                }
                                if (StringsKt.startsWith(lowerCase, str10, false)) {
                                    group7 = group8;
                                    trackIndex = i8;
                                    break subtitleSearch;
                                }
                            }
                        }
                    }
                    // selectSubtitleTrack takes the group's index among all track groups, not
                    // among the text groups, hence indexOf on tracks.getGroups(). The flag is
                    // reset in finally, so a failing selection does not leave the guard set.
                    if (group7 != null && trackIndex != -1) {
                        this.fragment.autoSelectingSubtitle = true;
                        Timber.i(("[Binding] Auto-selecting target subtitle: " + group7.getTrackFormat(trackIndex).language));
                        try {
                            this.fragment.selectSubtitleTrack(tracks.getGroups().indexOf(group7), trackIndex);
                        } finally {
                            this.fragment.autoSelectingSubtitle = false;
                        }
                    }
                    // The menu is refreshed whether or not a track was found.
                    LocalVideoPlayerFragment.refreshSubtitleMenu(this.fragment);
                }
            }
        }
    }

    /**
     * Ends any user-agent trial first. Then it tries, in order, the stale-engine path, a manual
     * quality rollback and generic recovery; only when all of them decline is the cause chain
     * classified into a message.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Timber.e(playbackException, "event=PLAYBACK attempt=" + this.fragment.attemptId + " stage=failed elapsedMs=" + (SystemClock.elapsedRealtime() - this.fragment.playbackStartElapsed) + " code=" + playbackException.errorCode + '(' + playbackException.getErrorCodeName() + ") httpStatus=" + LocalVideoPlayerFragment.extractHttpStatus(playbackException) + " retryCount=" + this.fragment.retryCount + " uaTrial=" + (this.fragment.currentSessionId != null));
        String str = this.fragment.currentSessionId;
        // A failure during a compatible user-agent trial clears that source's trial mode, the
        // opposite of the commit on READY.
        if (str != null) {
            this.fragment.getPlaybackRepository().clearCompatibleMode(str);
            this.fragment.currentSessionId = null;
        }
        Job loadJob = this.fragment.positionJob;
        // While positionJob is still active, the error is handed to StaleEngineErrorHandler,
        // launched in the view lifecycle scope with that job, the fragment and the switcher's
        // mediaGeneration (0 without a switcher). Nothing else runs now.
        if (loadJob != null && loadJob.isActive()) {
            LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
            PlayerEngineSwitcher playerEngineSwitcher = localVideoPlayerFragment.playbackController;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(localVideoPlayerFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StaleEngineErrorHandler(loadJob, this.fragment, playerEngineSwitcher != null ? playerEngineSwitcher.mediaGeneration : 0, null));
            return;
        }
        LocalVideoPlayerFragment localVideoPlayerFragment2 = this.fragment;
        // rollBackManualQuality is tried with the pending quality request before generic recovery;
        // if either returns true, handling ends here.
        if (localVideoPlayerFragment2.rollBackManualQuality(localVideoPlayerFragment2.episodePanel) || LocalVideoPlayerFragment.recoverFromPlaybackError(this.fragment, playbackException)) {
            return;
        }
        this.fragment.hideLoading();
        // causes is the list that generateSequence builds from the error with SwitchLambda(4),
        // starting at playbackException. Each classification below takes the first match in that
        // order.
        Iterable causes = SequencesKt.toList(SequencesKt.generateSequence(playbackException, new SwitchLambda(4)));
        Object smbCause = null;
        // An SmbException anywhere in the list wins over every other classification.
        for (Object cause : causes) {
            if (((Throwable) cause) instanceof SmbException) {
                smbCause = cause;
                break;
            }
        }
        PlaybackFailure smbErrorResult;
        if (smbCause == null) {
            Object obj2 = null;
            // Timeout comes next: a SocketTimeoutException, or any throwable whose message
            // contains "timeout" ignoring case. The first such entry is kept.
            for (Object next : causes) {
                Throwable cause = (Throwable) next;
                if (cause instanceof SocketTimeoutException) {
                    obj2 = next;
                    break;
                }
                String message2 = cause.getMessage();
                if (message2 != null && StringsKt.contains(message2, "timeout", true)) {
                    obj2 = next;
                    break;
                }
            }
            Throwable th = (Throwable) obj2;
            if (th != null) {
                smbErrorResult = new Timeout(th);
            } else {
                // Otherwise the first IOException decides by its lowercased message. "permission",
                // "denied" or "access" give PermissionError; after that, "connect", "unreachable"
                // or "host" give NetworkError; anything else gives Unknown. Example: "access to
                // host refused" contains "access", so it is a PermissionError even though "host"
                // also appears. A null message gives Unknown.
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : causes) {
                    if (obj3 instanceof IOException) {
                        arrayList.add(obj3);
                    }
                }
                IOException th2 = (IOException) CollectionsKt.firstOrNull((List) arrayList);
                if (th2 != null) {
                    CharSequence charSequence = "";
                    String message3 = th2.getMessage();
                    if (message3 != null) {
                        String lowerCase = message3.toLowerCase(Locale.ROOT);
                        charSequence = lowerCase;
                    }
                    smbErrorResult = (StringsKt.contains(charSequence, "permission", false) || StringsKt.contains(charSequence, "denied", false) || StringsKt.contains(charSequence, "access", false)) ? new PermissionError(th2) : (StringsKt.contains(charSequence, "connect", false) || StringsKt.contains(charSequence, "unreachable", false) || StringsKt.contains(charSequence, "host", false)) ? new NetworkError(th2) : new Unknown(th2);
                } else {
                    // With no IOException in the list, Unknown wraps the original error.
                    smbErrorResult = new Unknown(playbackException);
                }
            }
        } else {
            smbErrorResult = new SmbErrorResult((SmbException) smbCause);
        }
        String message;
        // Each result type maps to a fixed user message. For SMB errors the subclass picks the
        // text, and any other SmbException appends its own message. The final else throws
        // NoWhenBranchMatchedException for a PlaybackFailure that is not listed.
        if (smbErrorResult instanceof SmbErrorResult) {
            Throwable th3 = ((SmbErrorResult) smbErrorResult).error;
            message = th3 instanceof SmbShareNotFoundException ? "SMB 错误: 文件或共享不存在" : th3 instanceof SmbAccessDeniedException ? "SMB 错误: 无权访问文件" : th3 instanceof SmbAuthException ? "SMB 错误: 认证失败" : th3 instanceof SmbConnectException ? "SMB 错误: 连接失败" : th3 instanceof SmbListException ? "SMB 错误: 文件访问错误" : ("SMB 错误: " + th3.getMessage());
        } else if (smbErrorResult instanceof Timeout) {
            message = "播放失败: 连接超时，请检查网络";
        } else if (smbErrorResult instanceof PermissionError) {
            message = "播放失败: 无权访问文件 (403)";
        } else if (smbErrorResult instanceof NetworkError) {
            message = "播放失败: 网络连接无法建立";
        } else {
            if (!(smbErrorResult instanceof Unknown)) {
                throw new NoWhenBranchMatchedException();
            }
            message = ("播放错误: " + playbackException.getMessage());
        }
        // A fallback reason recorded in the player's diagnostics replaces the classified message.
        String failureMessage = null;
        ExoPlayer exoPlayer = this.fragment.getExoPlayer();
        if (exoPlayer != null) {
            DiagnosticsHolder holder;
            synchronized (PlayerSurfaceRegistry.lock) {
                holder = (DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(exoPlayer);
            }
            if (holder != null) {
                failureMessage = holder.diagnostics.fallbackReason;
            }
        }
        // The text goes to playSource with false, the same call used on the rejected-video path in
        // onTracksChanged.
        this.fragment.playSource(failureMessage != null ? failureMessage : message, false);
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        LocalVideoPlayerFragment.updateKeepScreenOn(this.fragment);
        if (!z) {
            SkipButtonController skipButtonController = this.fragment.mediaResolver;
            if (skipButtonController != null) {
                skipButtonController.segmentFlow.emit("player_not_playing");
                skipButtonController.updateButton();
            }
        }
        // Playing again cancels a pending up-next countdown with the reason "playing_again".
        if (z) {
            UpNextOverlay upNextOverlay = this.fragment.introSkipper;
            if (upNextOverlay != null) {
                upNextOverlay.cancel("playing_again");
            }
        }
        this.fragment.updateControlVisibility();
        Player player = this.fragment.player;
        // A user pause is told apart from buffering or the end of playback by three conditions:
        // not playing, state READY (3) and playWhenReady false. Only then is progress saved and
        // any pauseReportJob cancelled and cleared.
        if (!z && player != null && player.getPlaybackState() == 3 && !player.getPlayWhenReady()) {
            this.fragment.saveProgress("user_pause");
            Job activeJob = this.fragment.pauseReportJob;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            this.fragment.pauseReportJob = null;
            QrConfigServer qrConfigServer = this.fragment.embyReporter;
            if (qrConfigServer != null) {
                long currentPosition = player.getCurrentPosition();
                Timber.i("[EmbyReport] user pause → progress(isPaused=true) positionMs=%d", Long.valueOf(currentPosition));
                // The reporter gets a PROGRESS event with isPaused true and the current position.
                qrConfigServer.enqueueReport(PlaybackEventType.PROGRESS, currentPosition, true);
            }
        }
        if (z) {
            String str = this.fragment.sourceUrl;
            if (str != null && StringsKt.startsWith(str, "emby://", false)) {
                QrConfigServer qrConfigServer2 = this.fragment.embyReporter;
                if (qrConfigServer2 != null) {
                    qrConfigServer2.enqueueReport(PlaybackEventType.PROGRESS, this.fragment.getPlaybackPosition(), false);
                    this.fragment.stopEmbyReporting();
                    return;
                }
                Job embyReportJob = this.fragment.embyReportJob;
                if (embyReportJob == null || !embyReportJob.isActive()) {
                    // The view lifecycle owner is absent while the fragment has no view; then no
                    // job is started.
                    LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwnerLiveData().getValue();
                    if (lifecycleOwner != null) {
                        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
                        localVideoPlayerFragment.embyReportJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmbyReportStarter(localVideoPlayerFragment, str, 0));
                    }
                }
            }
        }
    }
}
