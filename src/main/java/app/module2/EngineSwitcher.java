/*
 * Runs the short probe that decides which playback engine gets a stream, then routes its result.
 * startProbe disables video and audio track selection on an ExoPlayer, attaches an
 * EngineProbeListener, keeps the pair in activeSession and posts an 8 s ProbeTimeout. Results come
 * back through postCallback on the main-thread handler and end in route, which applies the rules
 * R0 to R8 to the InputInfo and then starts mpv or restores ExoPlayer on the PlayerEngineSwitcher.
 * The volatile generation ties these together: invalidate bumps it and detaches the listener, so
 * late callbacks from an old probe are ignored.
 */
package app.module2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;
import app.module.ModuleDefinitions;
import app.settings.CompositeLambda;
import kotlin.Lazy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import app.metadata2.MediaUtils;
import app.player.EngineType;
import timber.log.Timber;

public final class EngineSwitcher {

    /**
     * A single background thread shared by all switchers, so probe work such as ProbeTask runs one
     * task at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(
        new PlayerThreadFactory(1)
    );
    /**
     * Compared with the value each probe listener captured at start; invalidate bumps it, and so
     * does route before the ExoPlayer path.
     */
    public volatile int generation;
    /**
     * Cached answer to whether a hardware AV1 decoder exists; it stays null until the first
     * profile 10 probe queries it.
     */
    public volatile Boolean av1Supported;
    /**
     * The probe's (player, listener) pair, or null when no probe listener is attached.
     */
    public kotlin.Pair activeSession;
    public final CompositeLambda mediaSourceFactory;
    public final ModuleDefinitions playerFactory;
    public final Lazy supportCheck;
    /**
     * Bound to the main looper, so timeouts and posted outcomes run on the main thread.
     */
    public final Handler handler;

    public EngineSwitcher(
        CompositeLambda mediaSourceFactory,
        ModuleDefinitions playerFactory,
        Lazy supportCheck
    ) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.playerFactory = playerFactory;
        this.supportCheck = supportCheck;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Re-enables track types 2 (video) and 1 (audio) after a probe; the parameters are rebuilt and
     * set only when one of them is actually disabled, so a call on a normal player changes
     * nothing.
     */
    public static void disableVideoAndTextTracks(ExoPlayer player) {
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
        com.google.common.collect.ImmutableSet disabledTypes = parameters.disabledTrackTypes;
        if (disabledTypes.contains(Integer.valueOf(2)) || disabledTypes.contains(Integer.valueOf(1))) {
            player.setTrackSelectionParameters(
                parameters
                    .buildUpon()
                    .setTrackTypeDisabled(2, false)
                    .setTrackTypeDisabled(1, false)
                    .build()
            );
        }

    }

    public static void postCallback(
        int probeGeneration,
        Function1 callback,
        Outcome routeOrFailure,
        EngineSwitcher switcher,
        kotlin.jvm.internal.Ref.ObjectRef probeToRelease
    ) {
        // Posting instead of calling directly keeps delivery on the main thread, even when this is
        // called from another thread.
        switcher.handler.post(
            new ProbeOutcomeDelivery(
                probeGeneration,
                callback,
                routeOrFailure,
                switcher,
                probeToRelease
            )
        );
    }

    /**
     * The probe start (written from its listener, timeout and router): the player reads the source's
     * tracks with video and audio off; EngineProbeListener routes them, ProbeTimeout answers after 8 s.
     */
    public final void startProbe(PlayerEngineSwitcher switcher, StartRequest request, ExoPlayer player) {
        // Both generations are captured now: the listener checks this one, and route compares
        // mediaGeneration so that a result for media that has since changed is ignored.
        int probeGeneration = this.generation;
        int mediaGeneration = switcher.mediaGeneration;
        long startedAt = SystemClock.elapsedRealtime();
        Ref.ObjectRef dvConfig = new Ref.ObjectRef();
        Ref.ObjectRef timeout = new Ref.ObjectRef();
        // The router binds the switcher, the captured mediaGeneration and this exact request
        // object.
        Function1<Object, Object> router = outcome -> route(switcher, mediaGeneration, request, outcome);
        EngineProbeListener listener = new EngineProbeListener(probeGeneration, this, startedAt, request.hls, player, dvConfig, timeout, router, request.url);
        // Track types 2 and 1 (video and audio) are disabled for the probe;
        // disableVideoAndTextTracks turns them back on later.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(2, true).setTrackTypeDisabled(1, true).build());
        player.addListener(listener);
        // Recorded so that release and invalidate can later remove this listener from this player.
        this.activeSession = new kotlin.Pair(player, listener);
        // Created after the listener, which reads timeout.element only when tracks arrive;
        // EngineProbeListener uses the same 8000 ms when it posts the timeout again.
        timeout.element = new ProbeTimeout(probeGeneration, this, dvConfig, startedAt, request.hls, timeout, router);
        this.handler.postDelayed((Runnable) timeout.element, 8000L);
    }

    /**
     * The router (app/compose/runtime/RoutedLambda kind 1, moved here): picks the engine for the probed
     * request by the rules R0-R8 and starts it.
     */
    public static Object route(PlayerEngineSwitcher switcher, int generation, StartRequest startRequest, Object event) {
        Outcome outcome = (Outcome) event;
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        // An outcome is acted on only if the media generation is unchanged, the pending request is
        // this same object (compared by reference) and the switcher is still PROBING; otherwise
        // the method returns Unit with no effect.
        if (generation == switcher.mediaGeneration) {
            if (switcher.getPendingRequest() == startRequest
                    && switcher.state == MediaConverters.PROBING) {
                if (outcome instanceof Failure) {
                    // On Failure, the probe is torn down, the switcher goes back to PLAYING with
                    // the pending position and intent cleared, and the host listener receives the
                    // error.
                    switcher.getEngineSession().invalidate();
                    switcher.state = MediaConverters.PLAYING;
                    switcher.setPendingPositionMs(null);
                    switcher.setPendingIntent(null);
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("EngineSwitch");
                    logger.w(
                            "[EngineRoute] event=PROBE_FAILED code=%s",
                            new Object[]{((Failure) outcome).error.getErrorCodeName()});
                    switcher.host.getPlaybackListener()
                            .onPlayerError(((Failure) outcome).error);
                } else if (outcome instanceof Route) {
                    Route route = (Route) outcome;
                    InputInfo inputInfo = route.input;
                    // When getEnabled() is false, input above 1920x1088 is replaced by a copy
                    // before routing; a 3840x2160 stream takes this branch and skips the mpv
                    // slowness check below.
                    if (!switcher.getEnabled() && (inputInfo.width > 1920 || inputInfo.height > 1088)) {
                        inputInfo = InputInfo.copy$default(inputInfo, null, 767);
                    } else if (inputInfo.mpvAvailable) {
                        int width = inputInfo.width;
                        int height = inputInfo.height;
                        // The product is taken in long, because 50000 x 50000 = 2.5e9
                        // would overflow int. A cachedTimestamp (the smallest size mpv was too slow for) of 0 or less turns this check
                        // off.
                        if (MediaUtils.cachedTimestamp > 0L && (long) width * height >= MediaUtils.cachedTimestamp) {
                            inputInfo = InputInfo.copy$default(inputInfo, null, 511);
                        }
                    }
                    // The adjusted info is saved on the switcher before any rule is chosen.
                    switcher.routeInfo = inputInfo;
                    KoinModuleFactory exoDecision = new KoinModuleFactory(0);
                    SwitchResult routingDecision;
                    decide: {
                        // The rules are checked in this order: HLS first, then unknown or absent
                        // Dolby Vision, then native support, then profile. For example, profile 10
                        // with blCompatibilityId 1 and an AV1 decoder gives R4_P10_BASE_LAYER, and
                        // profile 8 gives R3_P7_P8_BASE_LAYER.
                        if (inputInfo.hls) {
                            routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R0_HLS);
                        } else {
                            Boolean dolbyVision = inputInfo.isDolbyVision;
                            if (dolbyVision == null) {
                                routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R7_PROFILE_UNKNOWN);
                            } else if (dolbyVision.equals(Boolean.FALSE)) {
                                routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R1_NOT_DOLBY_VISION);
                            } else {
                                Boolean dolbyVisionOn = Boolean.TRUE;
                                if (!dolbyVision.equals(dolbyVisionOn)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                if (inputInfo.nativeDvSupported) {
                                    routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R2_NATIVE_DV);
                                } else {
                                    Integer profile = inputInfo.profile;
                                    if (profile != null) {
                                        int profileValue = profile;
                                        // Profile 5, and any profile 10 that did not qualify for
                                        // R4, continue to the mpv checks below.
                                        if (profileValue != 5) {
                                            if (profileValue != 10) {
                                                if (profileValue != 7 && profileValue != 8) {
                                                    routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.OTHER_PROFILE_EXO);
                                                    break decide;
                                                }
                                                routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R3_P7_P8_BASE_LAYER);
                                                break decide;
                                            }
                                            Integer compatId = inputInfo.blCompatibilityId;
                                            // A null blCompatibilityId counts as non-zero here.
                                            if ((compatId == null || compatId.intValue() != 0) && inputInfo.av1DecoderAvailable) {
                                                routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R4_P10_BASE_LAYER);
                                                break decide;
                                            }
                                        }
                                        // If mpv is flagged too slow, only profile 5, or profile
                                        // 10 with blCompatibilityId 0, still starts mpv, with both
                                        // SwitchResult flags true; every other case gets
                                        // R8_MPV_TOO_SLOW.
                                        if (!inputInfo.mpvAvailable) {
                                            routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R6_MPV_UNAVAILABLE);
                                        } else if (inputInfo.mpvTooSlow) {
                                            Integer currentProfile = inputInfo.profile;
                                            if (Intrinsics.areEqual(inputInfo.isDolbyVision, dolbyVisionOn) && !inputInfo.nativeDvSupported) {
                                                if (currentProfile == null || currentProfile.intValue() != 5) {
                                                    if (currentProfile == null || currentProfile.intValue() != 10) {
                                                        routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                                        break decide;
                                                    }
                                                    Integer compatId = inputInfo.blCompatibilityId;
                                                    if (compatId == null || compatId.intValue() != 0) {
                                                        routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                                        break decide;
                                                    }
                                                }
                                                routingDecision = new SwitchResult(EngineType.MPV, RouteRule.R5_MPV, true, true);
                                            } else {
                                                routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                            }
                                        } else {
                                            // Without the slowness flag, the third SwitchResult
                                            // argument is true only above 1920x1088: 3840x2160
                                            // gives true and 1920x1080 gives false.
                                            boolean oversized = inputInfo.width > 1920 || inputInfo.height > 1088;
                                            routingDecision = new SwitchResult(EngineType.MPV, RouteRule.R5_MPV, oversized, false);
                                        }
                                    } else {
                                        routingDecision = (SwitchResult) exoDecision.invoke(RouteRule.R7_PROFILE_UNKNOWN);
                                    }
                                }
                            }
                        }
                    }
                    // Logged only for too-slow input, and records whether mpv still starts in a
                    // degraded mode or is skipped.
                    if (inputInfo.mpvTooSlow) {
                        Timber.Forest slowLogger = Timber.Forest;
                        slowLogger.tag("EngineSwitch");
                        slowLogger.i(
                                "[EngineRoute] event=%s reason=TOO_SLOW size=%dx%d",
                                new Object[]{
                            routingDecision.engine == EngineType.MPV
                                    ? "MPV_DEGRADED_START" : "MPV_SKIPPED",
                            inputInfo.width,
                            inputInfo.height
                        });
                    }
                    switcher.logRouteDecision(
                            route.source,
                            routingDecision.rule.name(),
                            routingDecision.engine,
                            inputInfo,
                            routingDecision.smoothFirst,
                            route.elapsedMs,
                            routingDecision.lightRender);
                    RouteRule rule = routingDecision.rule;
                    // Both R6 and R8 are reported as MPV_UNAVAILABLE.
                    if (rule == RouteRule.R6_MPV_UNAVAILABLE || rule == RouteRule.R8_MPV_TOO_SLOW) {
                        switcher.reportFallbackReason(FallbackReason.MPV_UNAVAILABLE);
                    }
                    // The probe session is invalidated and the pending state cleared before
                    // playOnMpv, so stray probe callbacks cannot route the stream again.
                    if (routingDecision.engine == EngineType.MPV) {
                        ExoPlayer exoPlayer = switcher.exoPlayer;
                        SwitchIntent pendingIntent = switcher.getPendingIntent();
                        EngineSwitcher engineSession = switcher.getEngineSession();
                        engineSession.invalidate();
                        if (exoPlayer != null) {
                            switcher.getPlayerSettings().invoke(exoPlayer);
                        }
                        switcher.state = MediaConverters.PLAYING;
                        switcher.setPendingPositionMs(null);
                        switcher.setPendingIntent(null);
                        Long resumePosition;
                        long startMs;
                        // A pending intent's seekMs overrides the request's startMs, and its play
                        // flag overrides playWhenReady.
                        if (pendingIntent != null && (resumePosition = pendingIntent.seekMs) != null) {
                            startMs = resumePosition;
                        } else {
                            startMs = startRequest.startMs;
                        }
                        boolean started = switcher.playOnMpv(
                                startRequest,
                                startMs,
                                pendingIntent != null ? pendingIntent.play : startRequest.playWhenReady,
                                routingDecision.smoothFirst,
                                routingDecision.lightRender);
                        if (started) {
                            return Unit.INSTANCE;
                        }
                        // If mpv did not start, the state goes back to PROBING and the pending
                        // intent is restored, and control falls through to the ExoPlayer path
                        // below.
                        switcher.reportFallbackReason(FallbackReason.MPV_UNAVAILABLE);
                        switcher.state = MediaConverters.PROBING;
                        switcher.setPendingIntent(pendingIntent);
                    }
                    // On the ExoPlayer path, the probe generation is bumped and its listener
                    // removed, and video and audio are re-enabled on switcher.exoPlayer before
                    // restoreAfterSwitch is called with PROBE_EXO.
                    ExoPlayer currentPlayer = switcher.exoPlayer;
                    if (currentPlayer != null) {
                        EngineSwitcher engineSession1 = switcher.getEngineSession();
                        engineSession1.generation++;
                        engineSession1.release();
                        EngineSwitcher.disableVideoAndTextTracks(currentPlayer);
                    }
                    switcher.restoreAfterSwitch("PROBE_EXO", true);
                    return Unit.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bumping generation first makes any callback still queued for the old listener see a
     * mismatch; the player is read before release because release clears activeSession.
     */
    public final void invalidate() {
        this.generation++;
        ExoPlayer activePlayer = null;
        kotlin.Pair currentSession = this.activeSession;
        if (currentSession != null) {
            activePlayer = (ExoPlayer) currentSession.getFirst();
        }
        release();
        if (activePlayer != null) {
            disableVideoAndTextTracks(activePlayer);
        }

    }

    /**
     * Detaches the probe listener and forgets the session; a second call finds null and only
     * writes null again.
     */
    public final void release() {
        kotlin.Pair currentSession = this.activeSession;
        if (currentSession != null) {
            ((ExoPlayer) currentSession.getFirst()).removeListener((Player.Listener) currentSession.getSecond());
        }
        this.activeSession = null;

    }

}
