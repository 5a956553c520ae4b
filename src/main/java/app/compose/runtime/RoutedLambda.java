package app.compose.runtime;

import android.support.v4.media.session.h_2;
import androidx.compose.ui.layout.c2_2;
import androidx.compose.ui.layout.d2_2;
import androidx.media3.common.d1_2;
import androidx.media3.exoplayer.ExoPlayer;
import app.collection.MultiValueTable;
import app.collection.ObjectIntTable;
import app.compose.pipeline.ScrollAxis;
import app.geometry.Bounds;
import app.log.Logger2;
import app.log.Loggers;
import app.metadata2.MediaUtils;
import app.module2.EngineSwitcher;
import app.module2.Failure;
import app.module2.FallbackReason;
import app.module2.InputInfo;
import app.module2.Outcome;
import app.module2.PlayerEngineSwitcher;
import app.module2.Route;
import app.module2.RouteRule;
import app.module2.RoutingDecision;
import app.module2.RuleDecisionFactory;
import app.module2.StartRequest;
import app.module2.SwitchState;
import app.player.PlayerEngine;
import app.scroll.ScrollLayoutNode;
import app.textfield.CursorGeometry;
import app.textfield.ScrollerPosition;
import app.tasks2.TextLayoutEntry;
import app.textfield.VerticalScrollModifier;
import app.textinput.VisualTransformResult;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 whose behaviour is chosen by kind. The meaning of receiver, tag and context
 * depends on that kind: 0 prunes stale observations, 1 handles a probe outcome, 2 places a
 * vertically scrolled text field, and any other kind places clamped scroll content.
 */
public final class RoutedLambda
        implements Function1 {

    public final int kind;
    public final Object receiver;
    public final int tag;
    public final Object context;

    /**
     * The parameters come in a different order from the fields. Every kind except 2 must be built
     * through this constructor.
     */
    public RoutedLambda(Object receiver, int tag, Object context, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0: {
                ObservedScope observedScope = (ObservedScope) this.receiver;
                int token = this.tag;
                ObjectIntTable trackedValues = (ObjectIntTable) this.context;
                EpisodeSlots episodeSlots = (EpisodeSlots) event;
                // Work happens only when the scope still carries this token and this same table,
                // and the event is a BrowseContinuation. In every other case nothing changes.
                if (observedScope.token == token && Intrinsics.areEqual(trackedValues, observedScope.trackedValues)
                        && episodeSlots instanceof BrowseContinuation) {
                    long[] metadata = trackedValues.metadata;
                    // Scans control words 0 through length-2. For example, a metadata array of
                    // length 3 gives groups 0 and 1.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Skips groups whose eight control bytes hold no occupied slot.
                            if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Every group before lastGroup gives 8 slots. lastGroup gives 7
                                // because ~0 >>> 31 is 1.
                                int slotsInGroup = 8 - (~(group - lastGroup) >>> 0x1F);
                                for (int slot = 0; slot < slotsInGroup; ++slot) {
                                    // A control byte below 0x80 has its high bit clear, which
                                    // marks an occupied slot.
                                    if ((0xFFL & word) < 0x80L) {
                                        int index = (group << 3) + slot;
                                        Object value = trackedValues.keys[index];
                                        // An entry is stale when the token stored with it is not
                                        // the scope's current token.
                                        boolean stale = trackedValues.values[index] != token;
                                        if (stale) {
                                            BrowseContinuation continuation = (BrowseContinuation) episodeSlots;
                                            MultiValueTable observations = continuation.observations;
                                            h_2.U(observations, value, observedScope);
                                            if (value instanceof MediaRowKind) {
                                                // This runs after h_2.U, so contains sees the table
                                                // as that call left it.
                                                if (!observations.contains((MediaRowKind) value)) {
                                                    h_2.V(continuation.derivedObservations, (MediaRowKind) value);
                                                }
                                                MultiValueTable dependencies = observedScope.dependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(value);
                                                }
                                            }
                                        }
                                        // Removal cannot change which slots are visited, because
                                        // word is a local copy of the control bits taken before
                                        // the loop.
                                        if (stale) {
                                            trackedValues.removeAt(index);
                                        }
                                    }
                                    // Moves the next slot's control byte into the low eight bits.
                                    word >>= 8;
                                }
                                // Only lastGroup has fewer than 8 slots, so the scan ends after
                                // it.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerEngineSwitcher switcher = (PlayerEngineSwitcher) this.receiver;
                int generation = this.tag;
                StartRequest startRequest = (StartRequest) this.context;
                Outcome outcome = (Outcome) event;
                Intrinsics.checkNotNullParameter(outcome, "outcome");
                // An outcome from an older media generation is ignored. So is one for a superseded
                // request, or one arriving when the switcher is not PROBING.
                if (generation == switcher.mediaGeneration) {
                    if (switcher.pendingRequest == startRequest
                            && switcher.state == SwitchState.PROBING) {
                        // A failed probe drops back to PLAYING and clears the pending position and
                        // intent. It then hands the error to the host listener.
                        if (outcome instanceof Failure) {
                            switcher.engineSession.invalidate();
                            switcher.state = SwitchState.PLAYING;
                            switcher.pendingPositionMs = null;
                            switcher.pendingIntent = null;
                            Logger2 logger = Loggers.NOP;
                            logger.tag("EngineSwitch");
                            logger.warn(
                                    "[EngineRoute] event=PROBE_FAILED code=%s",
                                    new Object[]{((Failure) outcome).error.code()});
                            switcher.host.listener()
                                    .hasLoaded(((Failure) outcome).error);
                        } else if (outcome instanceof Route) {
                            Route route = (Route) outcome;
                            InputInfo inputInfo = route.source;
                            // The two adjustments are exclusive. The size check applies only while
                            // the switcher is disabled, and the pixel check only when MPV is
                            // available.
                            if (!switcher.enabled && (inputInfo.width > 1920 || inputInfo.height > 1088)) {
                                inputInfo = InputInfo.copy(inputInfo, null, 767);
                            } else if (inputInfo.mpvAvailable) {
                                int width = inputInfo.width;
                                int height = inputInfo.height;
                                // The product is taken in long, because 50000 x 50000 = 2.5e9
                                // would overflow int. A maxMpvPixels of 0 or less turns this check
                                // off.
                                if (MediaUtils.maxMpvPixels > 0L && (long) width * height >= MediaUtils.maxMpvPixels) {
                                    inputInfo = InputInfo.copy(inputInfo, null, 511);
                                }
                            }
                            // routeInfo stores the adjusted info, which is also what every rule
                            // below is judged on.
                            switcher.routeInfo = inputInfo;
                            RuleDecisionFactory exoDecision = new RuleDecisionFactory(0);
                            RoutingDecision routingDecision;
                            // Rules are tried in this order: HLS, unknown Dolby Vision flag, not
                            // Dolby Vision, native Dolby Vision, then the profile. Profile 5, and
                            // profile 10 without a usable base layer, continue to the MPV checks.
                            decide: {
                                if (inputInfo.hls) {
                                    routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R0_HLS);
                                } else {
                                    Boolean dolbyVision = inputInfo.dolbyVision;
                                    if (dolbyVision == null) {
                                        routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R7_PROFILE_UNKNOWN);
                                    } else if (dolbyVision.equals(Boolean.FALSE)) {
                                        routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R1_NOT_DOLBY_VISION);
                                    } else {
                                        Boolean dolbyVisionOn = Boolean.TRUE;
                                        if (!dolbyVision.equals(dolbyVisionOn)) {
                                            // Any non-null Boolean not equal to FALSE equals TRUE,
                                            // so this throw is not reached.
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        if (inputInfo.nativeDolbyVision) {
                                            routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R2_NATIVE_DV);
                                        } else {
                                            Integer profile = inputInfo.dvProfile;
                                            if (profile != null) {
                                                int profileValue = profile;
                                                if (profileValue != 5) {
                                                    if (profileValue != 10) {
                                                        if (profileValue != 7 && profileValue != 8) {
                                                            routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.OTHER_PROFILE_EXO);
                                                            break decide;
                                                        }
                                                        routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R3_P7_P8_BASE_LAYER);
                                                        break decide;
                                                    }
                                                    Integer compatId = inputInfo.dvCompatId;
                                                    // Profile 10 uses the base layer only when compatId
                                                    // is null or nonzero and the base layer is
                                                    // supported.
                                                    if ((compatId == null || compatId.intValue() != 0) && inputInfo.baseLayerSupported) {
                                                        routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R4_P10_BASE_LAYER);
                                                        break decide;
                                                    }
                                                }
                                                if (!inputInfo.mpvAvailable) {
                                                    routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R6_MPV_UNAVAILABLE);
                                                } else if (inputInfo.mpvTooSlow) {
                                                    Integer currentProfile = inputInfo.dvProfile;
                                                    if (Intrinsics.areEqual(inputInfo.dolbyVision, dolbyVisionOn) && !inputInfo.nativeDolbyVision) {
                                                        if (currentProfile == null || currentProfile.intValue() != 5) {
                                                            if (currentProfile == null || currentProfile.intValue() != 10) {
                                                                routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                                                break decide;
                                                            }
                                                            Integer compatId = inputInfo.dvCompatId;
                                                            if (compatId == null || compatId.intValue() != 0) {
                                                                routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                                                break decide;
                                                            }
                                                        }
                                                        // Only R5_MPV builds its decision directly. Every
                                                        // other rule goes through exoDecision.
                                                        routingDecision = new RoutingDecision(PlayerEngine.MPV, RouteRule.R5_MPV, true, true);
                                                    } else {
                                                        routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R8_MPV_TOO_SLOW);
                                                    }
                                                } else {
                                                    // With MPV fast enough, the third argument is true
                                                    // only above 1920 wide or 1088 high.
                                                    boolean oversized = inputInfo.width > 1920 || inputInfo.height > 1088;
                                                    routingDecision = new RoutingDecision(PlayerEngine.MPV, RouteRule.R5_MPV, oversized, false);
                                                }
                                            } else {
                                                routingDecision = (RoutingDecision) exoDecision.invoke(RouteRule.R7_PROFILE_UNKNOWN);
                                            }
                                        }
                                    }
                                }
                            }
                            // Records whether a too-slow source still started on MPV or skipped
                            // it.
                            if (inputInfo.mpvTooSlow) {
                                Logger2 slowLogger = Loggers.NOP;
                                slowLogger.tag("EngineSwitch");
                                slowLogger.info(
                                        "[EngineRoute] event=%s reason=TOO_SLOW size=%dx%d",
                                        new Object[]{
                                    routingDecision.engine == PlayerEngine.MPV
                                            ? "MPV_DEGRADED_START" : "MPV_SKIPPED",
                                    inputInfo.width,
                                    inputInfo.height
                                });
                            }
                            switcher.logRouteDecision(
                                    route.textStyles,
                                    routingDecision.rule.name(),
                                    routingDecision.engine,
                                    inputInfo,
                                    routingDecision.smoothFirst,
                                    route.elapsedMs,
                                    routingDecision.lightRender);
                            RouteRule rule = routingDecision.rule;
                            // Both R6 and R8 are reported under the same fallback reason.
                            if (rule == RouteRule.R6_MPV_UNAVAILABLE || rule == RouteRule.R8_MPV_TOO_SLOW) {
                                switcher.reportFallbackReason(FallbackReason.MPV_UNAVAILABLE);
                            }
                            // exoPlayer and pendingIntent are read before the fields are cleared,
                            // because both are still needed afterwards.
                            if (routingDecision.engine == PlayerEngine.MPV) {
                                ExoPlayer exoPlayer = switcher.exoPlayer;
                                d1_2 pendingIntent = switcher.pendingIntent;
                                EngineSwitcher engineSession = switcher.engineSession;
                                engineSession.invalidate();
                                if (exoPlayer != null) {
                                    switcher.playerSettings.invoke(exoPlayer);
                                }
                                switcher.state = SwitchState.PLAYING;
                                switcher.pendingPositionMs = null;
                                switcher.pendingIntent = null;
                                Long resumePosition;
                                long startMs;
                                // A position held in the pending intent takes precedence over the
                                // request's own start position.
                                if (pendingIntent != null && (resumePosition = (Long) pendingIntent.A) != null) {
                                    startMs = resumePosition;
                                } else {
                                    startMs = startRequest.startMs;
                                }
                                boolean started = switcher.playOnMpv(
                                        startRequest,
                                        startMs,
                                        pendingIntent != null ? pendingIntent.z : startRequest.playWhenReady,
                                        routingDecision.smoothFirst,
                                        routingDecision.lightRender);
                                if (started) {
                                    return Unit.INSTANCE;
                                }
                                // If MPV did not start, PROBING and the saved intent are restored,
                                // and execution falls through to the Exo path below.
                                switcher.reportFallbackReason(FallbackReason.MPV_UNAVAILABLE);
                                switcher.state = SwitchState.PROBING;
                                switcher.pendingIntent = pendingIntent;
                            }
                            ExoPlayer currentPlayer = switcher.exoPlayer;
                            if (currentPlayer != null) {
                                EngineSwitcher engineSession1 = switcher.engineSession;
                                engineSession1.generation++;
                                engineSession1.release();
                                EngineSwitcher.disableVideoAndTextTracks(currentPlayer);
                            }
                            // This runs on the Exo path whether or not an ExoPlayer exists.
                            switcher.restoreAfterSwitch("PROBE_EXO", true);
                            return Unit.INSTANCE;
                        } else {
                            // Reached only when the outcome is neither a Failure nor a Route.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                VerticalScrollModifier scrollModifier = (VerticalScrollModifier) this.receiver;
                d2_2 placeable = (d2_2) this.context;
                int containerSize = this.tag;
                c2_2 placementScope = (c2_2) event;
                int cursorOffset = scrollModifier.cursorOffset;
                ScrollerPosition scrollerPosition = scrollModifier.scrollerPosition;
                VisualTransformResult transformedText = scrollModifier.transformedText;
                TextLayoutEntry textLayoutEntry = (TextLayoutEntry) scrollModifier.textLayoutProvider.invoke();
                // The cursor rectangle is measured before the update, so the offset read below
                // already keeps the cursor in view.
                Bounds cursorRect = CursorGeometry.cursorRect(
                        placementScope, cursorOffset, transformedText, textLayoutEntry == null ? null : textLayoutEntry.layoutResult, false, placeable.i);
                scrollerPosition.update(ScrollAxis.Vertical, cursorRect, containerSize, placeable.z);
                c2_2.z(
                        placementScope,
                        placeable,
                        0,
                        Math.round(-scrollerPosition.offset.floatValue()));
                return Unit.INSTANCE;
            }
            default: {
                ScrollLayoutNode scrollNode = (ScrollLayoutNode) this.receiver;
                int maxScroll = this.tag;
                d2_2 placeable = (d2_2) this.context;
                c2_2 placementScope = (c2_2) event;
                // The scroll is clamped to 0..maxScroll. For example, 150 with a maxScroll of 100
                // gives an offset of -100, and -5 gives 0.
                int scroll = scrollNode.state.position.getIntValue();
                if (scroll < 0) {
                    scroll = 0;
                }
                int offset = -(scroll <= maxScroll ? scroll : maxScroll);
                boolean vertical = scrollNode.vertical;
                // The negative offset goes to y when scrolling vertically and to x otherwise. The
                // other axis stays 0.
                int x = vertical ? 0 : offset;
                if (!vertical) {
                    offset = 0;
                }
                // The flag is set only for the duration of this one placement call.
                placementScope.i = true;
                c2_2.A(
                        placementScope,
                        placeable,
                        x,
                        offset);
                placementScope.i = false;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for kind 2. tag is the container size passed to the scroller update.
     */
    public RoutedLambda(VerticalScrollModifier scrollModifier, d2_2 placeable, int tag) {
        this.kind = 2;
        this.receiver = scrollModifier;
        this.context = placeable;
        this.tag = tag;
    }
}
